/*
 * A SipEvent carrying one call id; the constructor rejects a null id.
 */
package com.rennotor.ringover.business;

import kotlin.jvm.internal.Intrinsics;

public final class CallIdEvent extends SipEvent {
    public final String id;

    public CallIdEvent(final String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
    }
}
