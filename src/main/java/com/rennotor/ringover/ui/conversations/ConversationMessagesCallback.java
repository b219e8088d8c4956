/*
 * Relays two dialog results to the activity's view model. The chosen outgoing number id becomes a
 * string for callWith, and the attached files go with their message to
 * clickOnPostMessageWithAttachedFiles. The view model is read through the activity on every call,
 * so this object sees whichever instance the activity holds.
 */
package com.rennotor.ringover.ui.conversations;

import java.util.List;

import app.logging.Loggers;
import com.rennotor.ringover.ui.dialogs.ValueCallback;

/**
 * Hands the messages screen's dialog choices to its view model: the number to call from, and the
 * files to post with a message.
 */
public final class ConversationMessagesCallback implements ValueCallback {
    public final ConversationMessagesActivity activity;

    public ConversationMessagesCallback(ConversationMessagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onValue(Long outNumberId) {
        Loggers.multiLogger.debug("showCallWithDialog => onChooseOutNumber: " + outNumberId);
        // A null choice is passed on as null rather than the text "null".
        activity.getViewModel().callWith(outNumberId != null ? outNumberId.toString() : null);
    }

    /** The files (pairs of file and name) to post, with the message typed beside them. */
    public final void onPostFiles(String message, List attachedFiles) {
        // The list is passed on unchanged. The view model reads each pair as a File and a MIME
        // type string.
        activity.getViewModel().clickOnPostMessageWithAttachedFiles(message, attachedFiles);
    }
}
