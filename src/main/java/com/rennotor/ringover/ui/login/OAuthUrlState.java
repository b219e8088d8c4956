/*
 * Login state carrying the built OAuth authorize URL, published by loadSigningPage.
 */
package com.rennotor.ringover.ui.login;

import e7.Intrinsics;

public final class OAuthUrlState
extends OAuthLoginState {
    public final String url;

    public OAuthUrlState(String string) {
        Intrinsics.l(string, "url");
        this.url = string;
    }
}
