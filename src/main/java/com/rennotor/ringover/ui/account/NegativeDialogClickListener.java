/*
 * Dismisses the dialog for every type; only type 0 first writes a debug line about the logout
 * confirmation's negative button. The which argument is ignored, so any dialog can use this
 * listener just to close itself.
 */
package com.rennotor.ringover.ui.account;

import android.content.DialogInterface;

import app.logging.Loggers;

public final class NegativeDialogClickListener implements DialogInterface.OnClickListener {
    public final int type;

    public NegativeDialogClickListener(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Types 1 to 6 and default all run the same dismiss; the type only decides whether a log
        // line is written.
        switch (this.type) {
            case 0:
                Loggers.multiLogger.debug("showConfirmLogout => click on negative button");
                dialogInterface.dismiss();
                return;
            case 1:
                dialogInterface.dismiss();
                return;
            case 2:
                dialogInterface.dismiss();
                return;
            case 3:
                dialogInterface.dismiss();
                return;
            case 4:
                dialogInterface.dismiss();
                return;
            case 5:
                dialogInterface.dismiss();
                return;
            case 6:
                dialogInterface.dismiss();
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
