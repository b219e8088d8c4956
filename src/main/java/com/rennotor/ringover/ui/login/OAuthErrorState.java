/*
 * OAuthLoginState subtype holding an error message string that is fixed at construction.
 */
package com.rennotor.ringover.ui.login;

import e7.Intrinsics;

public final class OAuthErrorState
extends OAuthLoginState {
    public final String message;

    public OAuthErrorState(String string) {
        Intrinsics.l(string, "message");
        this.message = string;
    }
}
