/*
 * An RxJava Action whose type decides whether running it does nothing or logs that marking a
 * channel conversation as read has completed.
 */
package com.rennotor.ringover.ui.conversations.omnichannel;

import app.logging.Loggers;
import io.reactivex.functions.Action;

public final class MarkAsReadRunnable implements Action {
    // Variants 0 to 6 do nothing; any other value logs completion
    public final int type;

    public MarkAsReadRunnable(int type) {
        this.type = type;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                return;
            // For example, type 7 logs the completion message, while type 3 returns at once.
            default:
                Loggers.multiLogger.log("markChannelConversationAsRead => completed");
                return;
        }
    }
}
