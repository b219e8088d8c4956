/*
 * Wraps an already available channel conversation response in a Callable, so code that expects a
 * Callable can receive it.
 */
package com.rennotor.ringover.ui.conversations.omnichannel;

import com.rennotor.appcore.network.RingoverApiResponse;
import e7.Intrinsics;

import java.util.concurrent.Callable;

public final class ResponseCallable implements Callable {
    // Every variant returns the same response
    public final int type;
    public final RingoverApiResponse.ChannelConversationResponse response;

    public ResponseCallable(RingoverApiResponse.ChannelConversationResponse channelConversationResponse, int type) {
        this.type = type;
        this.response = channelConversationResponse;
    }

    @Override
    public final Object call() {
        // The null check runs on each call, so a null response fails when call runs, not at
        // construction.
        Intrinsics.checkNotNullParameter(response, "$it");
        return response;
    }
}
