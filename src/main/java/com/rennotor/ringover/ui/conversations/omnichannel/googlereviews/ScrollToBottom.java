/*
 * Dataless event exposed through one static shared instance.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.googlereviews;

public final class ScrollToBottom extends GoogleReviewsEvent {

    public static final ScrollToBottom instance = new ScrollToBottom();
}
