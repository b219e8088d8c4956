/*
 * Error state holding a message, which the constructor requires to be non-null and throws on
 * otherwise.
 */
package com.rennotor.ringover.ui.account.settings.blacklist.components;

import kotlin.jvm.internal.Intrinsics;

public final class BlackListErrorState extends BlackListState {
    public final String message;

    public BlackListErrorState(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        this.message = str;
    }
}
