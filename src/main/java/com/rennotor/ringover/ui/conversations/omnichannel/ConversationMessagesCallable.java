/*
 * Wraps a ChannelConversationMessagesResponse that is already held in a Callable, so it can be
 * given to code that takes one, such as a fromCallable source. call returns the stored response
 * unchanged. Every branch first null-checks it, so a null response fails when call runs, not at
 * construction.
 */
package com.rennotor.ringover.ui.conversations.omnichannel;

import com.rennotor.appcore.network.RingoverApiResponse;

import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

public final class ConversationMessagesCallable implements Callable<RingoverApiResponse.ChannelConversationMessagesResponse> {
    /**
     * Only picks a switch branch, and all four branches do the same thing, so any int gives the
     * same result.
     */
    public final int index;
    public final RingoverApiResponse.ChannelConversationMessagesResponse response;

    public ConversationMessagesCallable(RingoverApiResponse.ChannelConversationMessagesResponse it, int index) {
        this.index = index;
        this.response = it;
    }

    @Override
    public final RingoverApiResponse.ChannelConversationMessagesResponse call() {
        switch (index) {
          case 0: {
            RingoverApiResponse.ChannelConversationMessagesResponse it = response;
            Intrinsics.checkNotNullParameter(it, "$it");
            return it;
          }
          case 1: {
            RingoverApiResponse.ChannelConversationMessagesResponse it = response;
            Intrinsics.checkNotNullParameter(it, "$it");
            return it;
          }
          case 2: {
            RingoverApiResponse.ChannelConversationMessagesResponse it = response;
            Intrinsics.checkNotNullParameter(it, "$it");
            return it;
          }
          default: {
            RingoverApiResponse.ChannelConversationMessagesResponse it = response;
            Intrinsics.checkNotNullParameter(it, "$it");
            return it;
          }
        }
    }
}
