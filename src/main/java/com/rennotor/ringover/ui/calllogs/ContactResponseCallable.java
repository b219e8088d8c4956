/*
 * Callable that returns the contact response it was built with, unchanged. The kind value picks a
 * switch branch, but both branches return the same object.
 */
package com.rennotor.ringover.ui.calllogs;

import com.rennotor.appcore.network.RingoverApiResponse;

import e7.Intrinsics;

import java.util.concurrent.Callable;

public final class ContactResponseCallable implements Callable {
    public final int kind;
    public final RingoverApiResponse.ContactResponse response;

    public ContactResponseCallable(RingoverApiResponse.ContactResponse contactResponse, int i) {
        this.kind = i;
        this.response = contactResponse;
    }

    @Override
    public final Object call() {
        int i = this.kind;
        RingoverApiResponse.ContactResponse contactResponse = this.response;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(contactResponse, "$it");
                return contactResponse;
            default:
                Intrinsics.checkNotNullParameter(contactResponse, "$it");
                return contactResponse;
        }
    }
}
