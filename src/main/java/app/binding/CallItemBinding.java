/*
 * Binds a call list item's child views by resource ID into one object whose final fields hold
 * them. bind(View) looks up each required child through ViewBindings.findChildView in a fixed
 * order, stops at the first one that comes back null and throws with that ID's resource name. When
 * all of them are found, bind passes them to the constructor. The avatars child is not stored as a
 * plain view but passed through g4_2.g, and the root view itself becomes rootLayout.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.g4_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rennotor.ringover.R;
import com.google.android.material.button.MaterialButton;

import views.ViewBindings;

public final class CallItemBinding {
    public final g4_2 avatarsBinding;
    public final AppCompatTextView durationText;
    public final AppCompatTextView leftNameText;
    public final AppCompatTextView leftNumberText;
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView rightCallDirIcon;
    public final AppCompatTextView rightNumberText;
    public final AppCompatImageView rightPrivacyIcon;
    public final MaterialButton scriptButton;

    /**
     * Parameter order differs from field declaration order (scriptButton comes fourth,
     * rightNumberText last), so callers must follow this signature rather than the field list.
     */
    public CallItemBinding(ConstraintLayout rootLayout, g4_2 avatarsBinding, AppCompatTextView durationText, MaterialButton scriptButton, AppCompatTextView leftNameText, AppCompatTextView leftNumberText, AppCompatImageView rightCallDirIcon, AppCompatImageView rightPrivacyIcon, AppCompatTextView rightNumberText) {
        this.rootLayout = rootLayout;
        this.avatarsBinding = avatarsBinding;
        this.durationText = durationText;
        this.scriptButton = scriptButton;
        this.leftNameText = leftNameText;
        this.leftNumberText = leftNumberText;
        this.rightCallDirIcon = rightCallDirIcon;
        this.rightPrivacyIcon = rightPrivacyIcon;
        this.rightNumberText = rightNumberText;
    }

    public static CallItemBinding bind(View view) {
        // i records the ID of the first absent child. The nested checks run in the order avatars,
        // duration, incall_script_btn, left_name, left_number, right_ic_call_dir,
        // right_ic_call_privacy, right_number, so only the earliest gap is reported.
        int i;
        View avatarsView = ViewBindings.findChildView(R.id.avatars, view);
        if (avatarsView != null) {
            g4_2 avatars = g4_2.g(avatarsView);
            AppCompatTextView durationText = (AppCompatTextView)ViewBindings.findChildView(R.id.duration, view);
            if (durationText != null) {
                // The root is cast only after avatars and duration are found, so a root that is
                // not a ConstraintLayout throws ClassCastException only in that case. The child
                // casts likewise throw if a found view has another type.
                ConstraintLayout rootLayout = (ConstraintLayout)view;
                MaterialButton scriptButton = (MaterialButton)ViewBindings.findChildView(R.id.incall_script_btn, view);
                if (scriptButton != null) {
                    AppCompatTextView leftNameText = (AppCompatTextView)ViewBindings.findChildView(R.id.left_name, view);
                    if (leftNameText != null) {
                        AppCompatTextView leftNumberText = (AppCompatTextView)ViewBindings.findChildView(R.id.left_number, view);
                        if (leftNumberText != null) {
                            AppCompatImageView rightCallDirIcon = (AppCompatImageView)ViewBindings.findChildView(R.id.right_ic_call_dir, view);
                            if (rightCallDirIcon != null) {
                                AppCompatImageView rightPrivacyIcon = (AppCompatImageView)ViewBindings.findChildView(R.id.right_ic_call_privacy, view);
                                if (rightPrivacyIcon != null) {
                                    AppCompatTextView rightNumberText = (AppCompatTextView)ViewBindings.findChildView(R.id.right_number, view);
                                    if (rightNumberText != null) {
                                        return new CallItemBinding(rootLayout, avatars, durationText, scriptButton, leftNameText, leftNumberText, rightCallDirIcon, rightPrivacyIcon, rightNumberText);
                                    }
                                    else {
                                        i = R.id.right_number;
                                    }
                                }
                                else {
                                    i = R.id.right_ic_call_privacy;
                                }
                            }
                            else {
                                i = R.id.right_ic_call_dir;
                            }
                        }
                        else {
                            i = R.id.left_number;
                        }
                    }
                    else {
                        i = R.id.left_name;
                    }
                }
                else {
                    i = R.id.incall_script_btn;
                }
            }
            else {
                i = R.id.duration;
            }
        }
        else {
            i = R.id.avatars;
        }
        // Reached only through one of the else branches. Example: with avatars and duration
        // present but no incall_script_btn, i is R.id.incall_script_btn and the message ends with
        // that resource's full name from getResourceName.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(i));
    }
}
