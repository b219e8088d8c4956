/*
 * A Callable that hands back a stored conversations response; kind only selects the label passed
 * to e7.t0_2.l before returning.
 */
package com.rennotor.ringover.ui.conversations.components;

import com.rennotor.appcore.network.RingoverApiResponse;

import java.util.concurrent.Callable;

public final class ResponseCallable implements Callable {

    public final int kind;

    public final RingoverApiResponse.ConversationsResponse response;

    public ResponseCallable(RingoverApiResponse.ConversationsResponse response, int kind) {
        this.kind = kind;
        this.response = response;
    }

    @Override
    public final Object call() {
        // Kind 0 uses the label $request; every other value falls to default and uses $it, and
        // both branches return the same response object.
        switch (this.kind) {
            case 0:
                RingoverApiResponse.ConversationsResponse conversationsResponse = this.response;
                e7.t0_2.l(conversationsResponse, "$request");
                return conversationsResponse;
            default:
                RingoverApiResponse.ConversationsResponse conversationsResponse2 = this.response;
                e7.t0_2.l(conversationsResponse2, "$it");
                return conversationsResponse2;
        }
    }
}
