/*
 * Handles a dialog button for a recorded voice file. Type 0 posts the file as a voice message. Any
 * other value passes the file to the view model's cancel handler.
 */
package com.rennotor.ringover.ui.conversations.omnichannel;

import android.content.DialogInterface;
import e7.Intrinsics;

import java.io.File;

public final class FileDialogClickListener implements DialogInterface.OnClickListener {

    // 0 sends the file, any other value discards it
    public final int type;
    public final ChannelConversationMessagesActivity activity;
    public final File outputFile;

    public FileDialogClickListener(ChannelConversationMessagesActivity activity, File outputFile, int type) {
        this.type = type;
        this.activity = activity;
        this.outputFile = outputFile;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (type) {
            case 0: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(outputFile, "$outputFile");
                // The dialog is dismissed before the view model call, so it closes whatever that
                // call does.
                dialogInterface.dismiss();
                activity.getViewModel().clickOnPostMessageVocal(outputFile);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(outputFile, "$outputFile");
                dialogInterface.dismiss();
                activity.getViewModel().clickOnCancelMessageVocal(outputFile);
                return;
            }
        }
    }
}
