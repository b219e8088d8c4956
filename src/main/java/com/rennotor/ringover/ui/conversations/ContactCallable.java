/*
 * Wraps a contact response in a Callable that hands that same object back when called. Both switch
 * branches in call do identical work, so kind never changes the result.
 */
package com.rennotor.ringover.ui.conversations;

import com.rennotor.appcore.network.RingoverApiResponse;

import e7.Intrinsics;

import java.util.concurrent.Callable;

public final class ContactCallable implements Callable {
    public final int kind;
    public final RingoverApiResponse.ContactResponse response;

    public ContactCallable(RingoverApiResponse.ContactResponse contactResponse, int i) {
        this.kind = i;
        this.response = contactResponse;
    }

    /**
     * Returns the stored response reference itself rather than a copy, so callers see any later
     * changes made to that object.
     */
    public final Object call() {
        int i = this.kind;
        RingoverApiResponse.ContactResponse response2 = this.response;
        switch (i) {
            case 0:
                Intrinsics.l(response2, "$it");
                return response2;
            default:
                Intrinsics.l(response2, "$it");
                return response2;
        }
    }
}
