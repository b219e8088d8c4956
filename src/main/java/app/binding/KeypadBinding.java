/*
 * Holds fourteen child views or bindings from one of six keypad-like layouts under fixed field
 * names, and variant records which constructor filled them. Each constructor routes its arguments
 * to the fields in its own order, so the real type of a field depends on the variant. bind builds
 * the variant 3 form from an inflated ConstraintLayout keypad by looking up its thirteen keys. The
 * two getters cast rootView and succeed only for variants whose root has the matching type.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.rennotor.ringover.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import appbar.AppBarBinding;
import com.rennotor.ringover.databinding.ProgressBarBinding;
import androidx.viewbinding.ViewBindings;

public final class KeypadBinding {

    /**
     * The six constructors set this to a value from 0 to 5. The getters switch on it, but every
     * branch of each getter performs the same cast.
     */
    public final int variant;

    /**
     * This is not always the layout root: variant 2 stores its first RadioButton here and puts the
     * LinearLayout in eightKey.
     */
    public final View rootView;

    /**
     * The field is typed LinearLayout, so every constructor must pass a LinearLayout for it. Which
     * argument that is differs by variant: the first in variant 2, the second in variant 3 and the
     * fourth in variant 4.
     */
    public final LinearLayout eightKey;

    public final View fiveKey;

    public final View flowKey;

    public final View fourKey;

    public final View hashKey;

    public final View nineKey;

    public final View oneKey;

    public final View sevenKey;

    public final View sixKey;

    /**
     * Held as Object, like zeroKey, because some variants store bindings here rather than views.
     * For example, variant 0 puts an AppBarBinding in starKey and a ProgressBarBinding in zeroKey.
     */
    public final Object starKey;

    public final View threeKey;

    public final View twoKey;

    public final Object zeroKey;

    /**
     * Variant 2 takes a LinearLayout, twelve RadioButtons and a RadioGroup. The LinearLayout goes
     * to eightKey and the first RadioButton to rootView. The other RadioButtons fill fiveKey
     * through twoKey in field-declaration order, and the RadioGroup lands in zeroKey.
     */
    public KeypadBinding(LinearLayout fab_wechat, RadioButton Viewline, RadioButton Viewline1, RadioButton recyclerView, RadioButton fab_skype, RadioButton fab_call, RadioButton message_container, RadioButton statusView, RadioButton fab_line, RadioButton fab_google, RadioButton textInputEnvelope, RadioButton statusView2, RadioButton fab_line2, RadioGroup fab_google2) {
        this.variant = 2;
        this.eightKey = fab_wechat;
        this.rootView = Viewline;
        this.fiveKey = Viewline1;
        this.flowKey = recyclerView;
        this.fourKey = fab_skype;
        this.hashKey = fab_call;
        this.nineKey = message_container;
        this.oneKey = statusView;
        this.sevenKey = fab_line;
        this.sixKey = fab_google;
        this.starKey = textInputEnvelope;
        this.threeKey = statusView2;
        this.twoKey = fab_line2;
        this.zeroKey = fab_google2;
    }

    /**
     * Variant 3 is the form bind produces: a ConstraintLayout root, the Flow helper in flowKey and
     * one LinearLayout per key, each stored in the field named for that key.
     */
    public KeypadBinding(ConstraintLayout fab_wechat, LinearLayout Viewline, LinearLayout Viewline1, Flow recyclerView, LinearLayout fab_skype, LinearLayout fab_call, LinearLayout message_container, LinearLayout statusView, LinearLayout fab_line, LinearLayout fab_google, LinearLayout textInputEnvelope, LinearLayout statusView2, LinearLayout fab_line2, LinearLayout fab_google2) {
        this.variant = 3;
        this.rootView = fab_wechat;
        this.eightKey = Viewline;
        this.fiveKey = Viewline1;
        this.flowKey = recyclerView;
        this.fourKey = fab_skype;
        this.hashKey = fab_call;
        this.nineKey = message_container;
        this.oneKey = statusView;
        this.sevenKey = fab_line;
        this.sixKey = fab_google;
        this.starKey = textInputEnvelope;
        this.threeKey = statusView2;
        this.twoKey = fab_line2;
        this.zeroKey = fab_google2;
    }

    /**
     * Variant 4 takes a ConstraintLayout root. Two MaterialButtons go to flowKey and fourKey, a
     * LinearLayout to eightKey and a RadioGroup to hashKey. Eight RadioButtons fill nineKey,
     * oneKey, sevenKey, sixKey, starKey, threeKey, twoKey and zeroKey, and the trailing text view
     * goes to fiveKey.
     */
    public KeypadBinding(ConstraintLayout fab_wechat, MaterialButton Viewline, MaterialButton Viewline1, LinearLayout recyclerView, RadioGroup fab_skype, RadioButton fab_call, RadioButton message_container, RadioButton statusView, RadioButton fab_line, RadioButton fab_google, RadioButton textInputEnvelope, RadioButton statusView2, RadioButton fab_line2, AppCompatTextView fab_google2) {
        this.variant = 4;
        this.rootView = fab_wechat;
        this.flowKey = Viewline;
        this.fourKey = Viewline1;
        this.eightKey = recyclerView;
        this.hashKey = fab_skype;
        this.nineKey = fab_call;
        this.oneKey = message_container;
        this.sevenKey = statusView;
        this.sixKey = fab_line;
        this.starKey = fab_google;
        this.threeKey = textInputEnvelope;
        this.twoKey = statusView2;
        this.zeroKey = fab_line2;
        this.fiveKey = fab_google2;
    }

    /**
     * Variant 0 takes a CoordinatorLayout root. The LinearLayout in tenth position becomes
     * eightKey, and the AppBarBinding and ProgressBarBinding go to starKey and zeroKey.
     */
    public KeypadBinding(CoordinatorLayout fab_wechat, AppCompatTextView Viewline, AppCompatEditText Viewline1, AppCompatImageButton recyclerView, AppCompatImageButton fab_skype, AppBarBinding fab_call, CardView message_container, AppCompatTextView statusView, AppCompatTextView fab_line, LinearLayout fab_google, CardView textInputEnvelope, AppCompatTextView statusView2, AppCompatTextView fab_line2, ProgressBarBinding fab_google2) {
        this.variant = 0;
        this.rootView = fab_wechat;
        this.fiveKey = Viewline;
        this.oneKey = Viewline1;
        this.sevenKey = recyclerView;
        this.sixKey = fab_skype;
        this.starKey = fab_call;
        this.threeKey = message_container;
        this.flowKey = statusView;
        this.fourKey = fab_line;
        this.eightKey = fab_google;
        this.twoKey = textInputEnvelope;
        this.hashKey = statusView2;
        this.nineKey = fab_line2;
        this.zeroKey = fab_google2;
    }

    /**
     * Variant 5 takes a CoordinatorLayout root, with the AppBarLayout in fourKey, the RecyclerView
     * in twoKey and the SwipeRefreshLayout in zeroKey. Its third argument, a LinearLayout, fills
     * eightKey.
     */
    public KeypadBinding(CoordinatorLayout fab_wechat, AppBarLayout Viewline, LinearLayout Viewline1, AppCompatImageView recyclerView, AppCompatTextView fab_skype, AppCompatImageButton fab_call, AppCompatTextView message_container, RelativeLayout statusView, AppCompatImageView fab_line, MaterialButton fab_google, AppCompatImageButton textInputEnvelope, FrameLayout statusView2, RecyclerView fab_line2, SwipeRefreshLayout fab_google2) {
        this.variant = 5;
        this.rootView = fab_wechat;
        this.fourKey = Viewline;
        this.eightKey = Viewline1;
        this.hashKey = recyclerView;
        this.fiveKey = fab_skype;
        this.sevenKey = fab_call;
        this.flowKey = message_container;
        this.nineKey = statusView;
        this.oneKey = fab_line;
        this.starKey = fab_google;
        this.sixKey = textInputEnvelope;
        this.threeKey = statusView2;
        this.twoKey = fab_line2;
        this.zeroKey = fab_google2;
    }

    /**
     * Variant 1 takes a CoordinatorLayout root, with the AppBarLayout in oneKey, the sixth
     * argument (a LinearLayout) in eightKey and the ProgressBarBinding in zeroKey.
     */
    public KeypadBinding(CoordinatorLayout fab_wechat, AppBarLayout Viewline, AppCompatImageButton Viewline1, AppCompatImageButton recyclerView, AppCompatTextView fab_skype, LinearLayout fab_call, AppCompatTextView message_container, AppCompatTextView statusView, AppCompatTextView fab_line, ProgressBarBinding fab_google, AppCompatImageButton textInputEnvelope, AppCompatImageView statusView2, AppCompatTextView fab_line2, AppCompatTextView fab_google2) {
        this.variant = 1;
        this.rootView = fab_wechat;
        this.oneKey = Viewline;
        this.sevenKey = Viewline1;
        this.sixKey = recyclerView;
        this.fiveKey = fab_skype;
        this.eightKey = fab_call;
        this.flowKey = message_container;
        this.fourKey = statusView;
        this.hashKey = fab_line;
        this.zeroKey = fab_google;
        this.starKey = textInputEnvelope;
        this.threeKey = statusView2;
        this.nineKey = fab_line2;
        this.twoKey = fab_google2;
    }

    /**
     * Every branch casts rootView to CoordinatorLayout. The call succeeds for variants 0, 1 and 5
     * and throws ClassCastException for the others, whose roots are a RadioButton or a
     * ConstraintLayout.
     */
    public final CoordinatorLayout getRootCoordinator() {
        int variant = this.variant;
        View rootView = this.rootView;
        switch (variant) {
            case 0:
                return (CoordinatorLayout) rootView;
            case 1:
                return (CoordinatorLayout) rootView;
            default:
                return (CoordinatorLayout) rootView;
        }
    }

    /**
     * Every branch casts rootView to ConstraintLayout, which fits variants 3 and 4, including any
     * binding returned by bind. Variants 0, 1 and 5 hold a CoordinatorLayout there and variant 2
     * holds a RadioButton, so for them the cast throws.
     */
    public final ConstraintLayout getRootConstraint() {
        int variant = this.variant;
        View rootView = this.rootView;
        switch (variant) {
            case 3:
            default:
                return (ConstraintLayout) rootView;
            case 4:
                return (ConstraintLayout) rootView;
        }
    }

    /**
     * Builds the variant 3 binding for an already inflated keypad. The root must be a
     * ConstraintLayout, or the final cast throws ClassCastException. The children are looked up in
     * a fixed order: eight, five, flow, four, hash, nine, one, seven, six, star, three, two, zero.
     * Each must be non-null before the next is tried, and each result is cast to its widget type,
     * so a child of another class throws instead.
     */
    public static KeypadBinding bind(View view) {
        // missingId moves to each ID just before that ID is looked up. For example, if eight and
        // five are found but flow is absent, missingId still holds R.id.flow when control leaves
        // the nest.
        int missingId = R.id.eight;
        LinearLayout keypadItem8 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.eight);
        if (keypadItem8 != null) {
            missingId = R.id.five;
            LinearLayout keypadItem5 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.five);
            if (keypadItem5 != null) {
                missingId = R.id.flow;
                Flow flow = (Flow) ViewBindings.findChildViewById(view, R.id.flow);
                if (flow != null) {
                    missingId = R.id.four;
                    LinearLayout keypadItem4 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.four);
                if (keypadItem4 != null) {
                    missingId = R.id.hash;
                    LinearLayout keypadItemHash = (LinearLayout) ViewBindings.findChildViewById(view, R.id.hash);
                    if (keypadItemHash != null) {
                        missingId = R.id.nine;
                        LinearLayout keypadItem9 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.nine);
                        if (keypadItem9 != null) {
                            missingId = R.id.one;
                            LinearLayout keypadItem1 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.one);
                            if (keypadItem1 != null) {
                                missingId = R.id.seven;
                                LinearLayout keypadItem7 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.seven);
                                if (keypadItem7 != null) {
                                    missingId = R.id.six;
                                    LinearLayout keypadItem6 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.six);
                                    if (keypadItem6 != null) {
                                        missingId = R.id.star;
                                        LinearLayout keypadItemStar = (LinearLayout) ViewBindings.findChildViewById(view, R.id.star);
                                        if (keypadItemStar != null) {
                                            missingId = R.id.three;
                                            LinearLayout keypadItem3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.three);
                                            if (keypadItem3 != null) {
                                                missingId = R.id.two;
                                                LinearLayout keypadItem2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.two);
                                                if (keypadItem2 != null) {
                                                    missingId = R.id.zero;
                                                    LinearLayout keypadItem0 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.zero);
                                                    if (keypadItem0 != null) {
                                                        return new KeypadBinding((ConstraintLayout) view, keypadItem8, keypadItem5, flow, keypadItem4, keypadItemHash, keypadItem9, keypadItem1, keypadItem7, keypadItem6, keypadItemStar, keypadItem3, keypadItem2, keypadItem0);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName gives the full
        // package:id/name string, which is appended to the NullPointerException message.
        String string = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(string));
    }
}
