/*
 * Stateless event with one shared instance, since it carries no data.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.googlereviews;

public final class ClosePostLayout extends GoogleReviewsEvent {

    public static final ClosePostLayout instance = new ClosePostLayout();
}
