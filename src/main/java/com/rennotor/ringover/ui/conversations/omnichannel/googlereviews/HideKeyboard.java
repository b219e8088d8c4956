/*
 * Shared stateless instance of an event that carries no data.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.googlereviews;

public final class HideKeyboard extends GoogleReviewsEvent {

    public static final HideKeyboard instance = new HideKeyboard();
}
