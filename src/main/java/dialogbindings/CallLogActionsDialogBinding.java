/*
 * Holds the actions sheet's views exactly as the caller passes them; no lookup or check happens
 * here, and getRoot returns the root LinearLayout. btnCall is a LinearLayout, not a MaterialButton
 * like the block, delete and share buttons.
 */
package dialogbindings;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * View binding of the call log actions sheet (dialog_call_log_actions), filled by
 * CallLogActionsDialog once every view is found.
 */
public final class CallLogActionsDialogBinding implements ViewBinding {
    public final LinearLayout root;
    public final MaterialButton btnBlock;
    public final LinearLayout btnCall;
    public final AppCompatTextView btnCallNumber;
    public final AppCompatTextView btnCallStandard;
    public final MaterialButton btnDelete;
    public final MaterialButton btnShare;
    public final AppCompatTextView subtitle;
    public final AppCompatTextView title;
    public final LinearLayout titleContainer;

    /**
     * Arguments follow root, then the field names in alphabetical order. btnCallNumber and
     * btnCallStandard are both AppCompatTextView, as are subtitle and title, and btnDelete and
     * btnShare are both MaterialButton. So swapping same-typed neighbours compiles silently.
     */
    public CallLogActionsDialogBinding(LinearLayout root, MaterialButton btnBlock, LinearLayout btnCall, AppCompatTextView btnCallNumber, AppCompatTextView btnCallStandard, MaterialButton btnDelete, MaterialButton btnShare, AppCompatTextView subtitle, AppCompatTextView title, LinearLayout titleContainer) {
        this.root = root;
        this.btnBlock = btnBlock;
        this.btnCall = btnCall;
        this.btnCallNumber = btnCallNumber;
        this.btnCallStandard = btnCallStandard;
        this.btnDelete = btnDelete;
        this.btnShare = btnShare;
        this.subtitle = subtitle;
        this.title = title;
        this.titleContainer = titleContainer;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
