/*
 * Closes the dialog on any button press; the which argument is ignored, so the positive, negative
 * and neutral buttons all just dismiss.
 */
package com.rennotor.ringover.ui.conversations.external;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
