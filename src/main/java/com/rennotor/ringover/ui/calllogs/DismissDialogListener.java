/*
 * Closes the clicked dialog and nothing else. Every type value, inside or outside 0 to 3, ends in
 * the same dismiss call, so the type chosen at construction never changes the result.
 */
package com.rennotor.ringover.ui.calllogs;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {

    /**
     * Any int works, and values other than 0 to 3 take the default branch.
     */
    public final int type;

    public DismissDialogListener(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.type) {
            case 0:
                dialogInterface.dismiss();
                return;
            case 1:
                int requestCode = CallLogDetailActivity.REQUEST_CODE;
                dialogInterface.dismiss();
                return;
            case 2:
                int defaultPosition = CallLogDetailsInfoFragment.defaultPosition;
                dialogInterface.dismiss();
                return;
            case 3:
                int initialPage = CallLogsFragment.INITIAL_PAGE;
                dialogInterface.dismiss();
                return;
            default:
                int initialPage2 = CallLogsFragment.INITIAL_PAGE;
                dialogInterface.dismiss();
                return;
        }
    }
}
