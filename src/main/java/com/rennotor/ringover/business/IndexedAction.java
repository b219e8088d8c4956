/*
 * Runs as a ResetAction whose effect depends only on the id fixed at construction, so one instance
 * does the same thing on every run.
 */
package com.rennotor.ringover.business;

import actions.ResetAction;
import app.logging.Loggers;

/**
 * The finally and completion steps of the Google reviews messages view model, told apart by id.
 * Only id 27, the end of marking a conversation read, logs; the others have nothing to do.
 */
public final class IndexedAction implements ResetAction {
    public final int id;

    public IndexedAction(int id) {
        this.id = id;
    }

    @Override
    public final void run() {
        // For example, an action built with 27 writes one log line per run, while one built with 5
        // returns at once.
        if (this.id == 27) {
            Loggers.multiLogger.log("markChannelConversationAsRead => completed");
        }
    }
}
