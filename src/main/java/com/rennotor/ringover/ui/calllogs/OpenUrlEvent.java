/*
 * A ValueEvent carrying a URL string; the constructor throws if url is null.
 */
package com.rennotor.ringover.ui.calllogs;

import kotlin.jvm.internal.Intrinsics;

public final class OpenUrlEvent extends ValueEvent {
    public final String url;

    public OpenUrlEvent(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
    }
}
