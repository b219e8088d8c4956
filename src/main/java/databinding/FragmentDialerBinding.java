/*
 * Keeps the dialer tab's views as the caller found them; nothing is looked up or checked here, so
 * whatever is passed, null included, is stored as is. The fields are final, so a re-created view
 * needs a new binding. The keypad is held as a nested KeypadBinding rather than a view, and
 * getRoot hands back the CoordinatorLayout root.
 */
package databinding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.binding.KeypadBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * View binding of the dialer tab (fragment_dialer), built by the dialer from the views it found:
 * the number field with its hint, country, price and output number, the keypad, the contacts
 * found for the number, the call-with row and the power dialer button.
 */
public final class FragmentDialerBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final LinearLayout callWithLayout;
    public final KeypadBinding containerTouchButtons;
    public final TextView country;
    public final AppCompatImageButton deleteInput;
    public final LinearLayout dialpad;
    public final AppCompatImageButton displayKeyboard;
    public final EditText edtNumber;
    public final TextView hintEdtNumber;
    public final TextView outputNumber;
    public final AppCompatTextView outputNumberStandard;
    public final FrameLayout outputNumberStandardContainer;
    public final FloatingActionButton powerDialerBtn;
    public final TextView price;
    public final RecyclerView recyclerView;

    /**
     * Arguments follow root and then the field names in alphabetical order. country,
     * hintEdtNumber, outputNumber and price are all TextView, and deleteInput and displayKeyboard
     * are both AppCompatImageButton, so swapping two of them still compiles and silently binds the
     * wrong view.
     */
    public FragmentDialerBinding(CoordinatorLayout root, LinearLayout callWithLayout, KeypadBinding containerTouchButtons, TextView country, AppCompatImageButton deleteInput, LinearLayout dialpad, AppCompatImageButton displayKeyboard, EditText edtNumber, TextView hintEdtNumber, TextView outputNumber, AppCompatTextView outputNumberStandard, FrameLayout outputNumberStandardContainer, FloatingActionButton powerDialerBtn, TextView price, RecyclerView recyclerView) {
        this.root = root;
        this.callWithLayout = callWithLayout;
        this.containerTouchButtons = containerTouchButtons;
        this.country = country;
        this.deleteInput = deleteInput;
        this.dialpad = dialpad;
        this.displayKeyboard = displayKeyboard;
        this.edtNumber = edtNumber;
        this.hintEdtNumber = hintEdtNumber;
        this.outputNumber = outputNumber;
        this.outputNumberStandard = outputNumberStandard;
        this.outputNumberStandardContainer = outputNumberStandardContainer;
        this.powerDialerBtn = powerDialerBtn;
        this.price = price;
        this.recyclerView = recyclerView;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }
}
