/*
 * Event carrying a URL string; a null URL throws at construction.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.googlereviews;

import kotlin.jvm.internal.Intrinsics;

public final class OpenUrl extends GoogleReviewsEvent {

    public final String url;

    public OpenUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
    }
}
