/*
 * Event holding a text string and a Kotlin Pair, both stored without checks.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.googlereviews;

import kotlin.Pair;

public final class ShowMessagePair extends GoogleReviewsEvent
{
    public final String text;
    public final Pair pair;

    public ShowMessagePair(String text, Pair pair)
    {
        this.text = text;
        this.pair = pair;
    }
}
