/*
 * Dispatches a click to one action chosen by kind and casts target to the type that action needs,
 * so kind and target type must be paired at construction or the cast throws ClassCastException.
 * The actions include forwarding to a debounced listener, dismissing a dialog, backspacing in two
 * dialer inputs, calling view models, completing an app update, clearing a text field, signalling
 * touch-up to a playback controller and toggling password visibility. Any kind outside 0 to 9
 * falls through to the password toggle.
 */
package android.view;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import android.app.Dialog;

import com.rennotor.ringover.ui.components.EmbeddedDialerFragment;
import com.rennotor.ringover.ui.contacts.NewAddEditContactActivity;
import com.rennotor.ringover.ui.dialogs.DialerBottomSheetDialog;
import com.rennotor.ringover.ui.login.OnBoardingActivity;
import com.rennotor.ringover.ui.navigation.NavigationActivity;
import com.google.android.material.datepicker.k_2;

import com.google.android.play.core.appupdate.AppUpdateManager;

import e7.t0_2;

import inputs.ClearTextHolder;
import inputs.PasswordFieldHolder;
import a6.PlaybackController;

import app.binding.ContactBinding;

public final class SwitchClickListener implements View.OnClickListener {
    // Selects which action this listener performs on its target
    public final int kind;
    /**
     * Final together with kind, so each instance performs the same action on the same object for
     * its whole life.
     */
    public final Object target;

    public SwitchClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                {
                    DebouncedClickListener listener = (DebouncedClickListener) target;
                    t0_2.l(listener, "$listener");
                    t0_2.j(view);
                    // Passes the clicked view rather than a stored one, so the debounce timestamp
                    // is keyed by whichever view was tapped.
                    listener.handleClick(view);
                    return;
                }
            case 1:
                {
                    Dialog dialog = (Dialog) target;
                    dialog.dismiss();
                    return;
                }
            case 2:
                {
                    EmbeddedDialerFragment fragment = (EmbeddedDialerFragment) target;
                    t0_2.l(fragment, "this$0");
                    ContactBinding binding = fragment.binding;
                    // The binding is read again before each use; a null binding ends in a throw
                    // instead of skipping the click.
                    if (binding == null) {
                        t0_2.J("binding");
                        throw null;
                    }
                    int selectionStart = binding.input.getSelectionStart();
                    ContactBinding binding1 = fragment.binding;
                    if (binding1 == null) {
                        t0_2.J("binding");
                        throw null;
                    }
                    int selectionEnd = binding1.input.getSelectionEnd();
                    // Without a selection, delete the character before the cursor
                    if (selectionStart == selectionEnd) {
                        // A caret at position 0 has nothing before it, so the click is ignored.
                        if (selectionStart == 0) {
                            return;
                        }
                        // Example: a caret at 5 gives start 4 and end 5, so the single character
                        // at index 4 is deleted.
                        selectionStart--;
                    }
                    ContactBinding binding2 = fragment.binding;
                    if (binding2 == null) {
                        t0_2.J("binding");
                        throw null;
                    }
                    // min and max order the bounds because a selection dragged backwards reports
                    // start after end; selecting from 6 back to 2 deletes indices 2 to 5.
                    binding2.input.getEditableText().delete(Math.min(selectionStart, selectionEnd), Math.max(selectionStart, selectionEnd));
                    return;
                }
            case 3:
                {
                    NewAddEditContactActivity activity = (NewAddEditContactActivity) target;
                    t0_2.l(activity, "this$0");
                    activity.getViewModel().onButtonClicked();
                    return;
                }
            case 4:
                {
                    // Same backspace logic as kind 2, applied to the bottom sheet dialer's own
                    // binding.
                    DialerBottomSheetDialog dialog = (DialerBottomSheetDialog) target;
                    t0_2.l(dialog, "this$0");
                    ContactBinding binding = dialog.binding;
                    if (binding == null) {
                        t0_2.J("binding");
                        throw null;
                    }
                    int selectionStart = binding.input.getSelectionStart();
                    ContactBinding binding1 = dialog.binding;
                    if (binding1 == null) {
                        t0_2.J("binding");
                        throw null;
                    }
                    int selectionEnd = binding1.input.getSelectionEnd();
                    // Without a selection, delete the character before the cursor
                    if (selectionStart == selectionEnd) {
                        if (selectionStart == 0) {
                            return;
                        }
                        selectionStart--;
                    }
                    ContactBinding binding2 = dialog.binding;
                    if (binding2 == null) {
                        t0_2.J("binding");
                        throw null;
                    }
                    binding2.input.getEditableText().delete(Math.min(selectionStart, selectionEnd), Math.max(selectionStart, selectionEnd));
                    return;
                }
            case 5:
                {
                    OnBoardingActivity activity = (OnBoardingActivity) target;
                    t0_2.l(activity, "this$0");
                    activity.getViewModel().onSkip();
                    return;
                }
            case 6:
                {
                    NavigationActivity activity = (NavigationActivity) target;
                    t0_2.l(activity, "this$0");
                    AppUpdateManager updateManager = activity.getAppUpdateManager();
                    // No update manager means the click does nothing; the library completes the
                    // downloaded update (restarting the app).
                    if (updateManager != null) {
                        updateManager.completeUpdate();
                    }
                    return;
                }
            case 7:
                {
                    k_2 picker = (k_2) target;
                    picker.k();
                    throw null;
                }
            case 8:
                {
                    ClearTextHolder holder = (ClearTextHolder) target;
                    EditText editText = holder.editText;
                    // With no attached field nothing happens, not even an icon refresh; clearing
                    // keeps the same Editable, and the end icon is then refreshed to match the
                    // empty text.
                    if (editText != null) {
                        Editable text = editText.getText();
                        if (text != null) {
                            text.clear();
                        }
                        holder.refreshEndIcon();
                    }
                    return;
                }
            case 9:
                ((PlaybackController) target).onTouchUp();
                return;
            // Reached by any kind not matched above, including negative values.
            default:
                {
                    PasswordFieldHolder holder = (PasswordFieldHolder) target;
                    EditText field = holder.passwordField;
                    if (field != null) {
                        // The caret end is saved before the swap because changing the
                        // transformation method re-sets the displayed text, which can move the
                        // caret; it is restored afterwards only when it is non-negative.
                        int selectionEnd = field.getSelectionEnd();
                        EditText current = holder.passwordField;
                        // Toggle between hidden and visible password text
                        if (current != null && current.getTransformationMethod() instanceof PasswordTransformationMethod) {
                            // A null transformation shows the characters as typed.
                            holder.passwordField.setTransformationMethod(null);
                        } else {
                            holder.passwordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        }
                        if (selectionEnd >= 0) {
                            holder.passwordField.setSelection(selectionEnd);
                        }
                        // Runs after the swap so the icon reflects the new visibility.
                        holder.refreshToggleIcon();
                    }
                    return;
                }
        }
    }
}
