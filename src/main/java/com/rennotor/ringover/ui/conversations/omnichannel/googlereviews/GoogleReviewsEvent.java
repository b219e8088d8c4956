/*
 * Empty common supertype for the screen events declared alongside it; it holds no state.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.googlereviews;

public abstract class GoogleReviewsEvent
{
}
