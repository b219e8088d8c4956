/*
 * Runs a completion action chosen by index. Only index 5 logs that marking a conversation as read
 * completed; any other index does nothing.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.email;

import app.logging.Loggers;
import actions.ResetAction;

public final class MarkReadRunnable implements ResetAction {

    public final int index;

    @Override
    public final void run() {
        switch (this.index) {
            case 5:
                Loggers.multiLogger.log("markChannelConversationAsRead => completed");
                return;
            default:
                return;
        }
    }

    public MarkReadRunnable(int i) {
        this.index = i;
    }
}
