/*
 * Single shared instance of an event without fields.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.googlereviews;

public final class RetryLoad extends GoogleReviewsEvent
{

    public static final RetryLoad instance = new RetryLoad();

}
