/*
 * Produces an unread-count response for channel conversations whose count is always 0, whatever
 * kind was passed in.
 */
package com.rennotor.ringover.ui.conversations;

import com.rennotor.appcore.network.RingoverApiResponse;

import java.util.concurrent.Callable;

public final class ChannelUnreadCountCallable implements Callable {
    public final int kind;

    public ChannelUnreadCountCallable(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object call() {
        // Boxed once and shared by every branch. All five branches, default included, build the
        // same response, so kind never changes the result.
        Integer count = 0;
        switch (this.kind) {
            case 0:
                return new RingoverApiResponse.ChannelConversationsUnreadResponse(count);
            case 1:
                return new RingoverApiResponse.ChannelConversationsUnreadResponse(count);
            case 2:
                return new RingoverApiResponse.ChannelConversationsUnreadResponse(count);
            case 3:
                return new RingoverApiResponse.ChannelConversationsUnreadResponse(count);
            default:
                return new RingoverApiResponse.ChannelConversationsUnreadResponse(count);
        }
    }
}
