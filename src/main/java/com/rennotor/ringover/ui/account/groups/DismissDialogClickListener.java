/*
 * Dialog button listener that dismisses the dialog whichever button was pressed.
 */
package com.rennotor.ringover.ui.account.groups;

import android.content.DialogInterface;

public final class DismissDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
