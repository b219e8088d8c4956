/*
 * Dialog button listener that dismisses its dialog, whichever button was pressed.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.email;

import android.content.DialogInterface;

public final class DismissDialogClickListener implements DialogInterface.OnClickListener
{

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
