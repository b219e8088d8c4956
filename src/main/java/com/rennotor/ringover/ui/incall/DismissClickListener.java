/*
 * Dialog button handler that only dismisses the dialog, whatever button was pressed.
 */
package com.rennotor.ringover.ui.incall;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
