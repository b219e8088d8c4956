/*
 * Recolours an AlertDialog's buttons once it is shown: the negative button gets R.color.red and
 * the positive one R.color.greenblue. The context used for the colours comes from the target,
 * whose class depends on type. Type 0 casts the target to MainSettingsFragment, and every other
 * type casts it to ContactDetailsActivity. A target of the wrong class throws ClassCastException
 * when the dialog appears.
 */
package com.rennotor.ringover.ui.account;

import android.content.DialogInterface;
import android.widget.TextView;

import com.rennotor.ringover.R;
import com.rennotor.ringover.ui.contacts.ContactDetailsActivity;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final int type;
    public final androidx.appcompat.app.AlertDialog dialog;
    public final Object target;

    public DialogShowListener(androidx.appcompat.app.AlertDialog dialog, Object target, int type) {
        this.type = type;
        this.dialog = dialog;
        this.target = target;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (this.type) {
            case 0: {
                MainSettingsFragment fragment = (MainSettingsFragment) this.target;
                // -2 is the negative button, -1 the positive one
                TextView negativeButton = this.dialog.getButton(-2);
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached when the dialog is shown.
                negativeButton.setTextColor(f0.d_2.a(fragment.requireContext(), R.color.red));
                this.dialog.getButton(-1).setTextColor(f0.d_2.a(fragment.requireContext(), R.color.greenblue));
                return;
            }
            default: {
                ContactDetailsActivity activity = (ContactDetailsActivity) this.target;
                TextView negativeButton = this.dialog.getButton(-2);
                negativeButton.setTextColor(f0.d_2.a(activity, R.color.red));
                this.dialog.getButton(-1).setTextColor(f0.d_2.a(activity, R.color.greenblue));
                return;
            }
        }
    }
}
