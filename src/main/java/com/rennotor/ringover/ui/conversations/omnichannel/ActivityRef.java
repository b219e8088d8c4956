/*
 * Holds a reference to a NewChannelConversationActivity so other code can reach that screen
 * through one object.
 */
package com.rennotor.ringover.ui.conversations.omnichannel;

public final class ActivityRef {
    public final NewChannelConversationActivity activity;

    public ActivityRef(NewChannelConversationActivity activity2) {
        this.activity = activity2;
    }
}
