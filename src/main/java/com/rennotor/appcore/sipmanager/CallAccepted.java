/*
 * Immutable ColorStateListResolver subclass that carries one call id; the constructor rejects a
 * null id.
 */
package com.rennotor.appcore.sipmanager;

import callevents.ColorStateListResolver;

import kotlin.jvm.internal.Intrinsics;

public final class CallAccepted extends ColorStateListResolver {
    public final String callId;

    public CallAccepted(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.callId = id;
    }
}
