/*
 * Immutable ColorStateListResolver subclass that holds one call id; the constructor rejects a null
 * id.
 */
package com.rennotor.appcore.sipmanager;

import callevents.ColorStateListResolver;

import kotlin.jvm.internal.Intrinsics;

public final class CallHungUp extends ColorStateListResolver {
    public final String callId;

    public CallHungUp(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.callId = id;
    }
}
