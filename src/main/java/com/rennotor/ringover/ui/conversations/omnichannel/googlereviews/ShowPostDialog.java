/*
 * Stateless event reused through one static instance.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.googlereviews;

public final class ShowPostDialog extends GoogleReviewsEvent {
    public static final ShowPostDialog instance = new ShowPostDialog();
}
