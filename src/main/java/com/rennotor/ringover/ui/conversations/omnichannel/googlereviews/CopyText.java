/*
 * Event carrying one string value, stored as given without a null check.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.googlereviews;

public final class CopyText extends GoogleReviewsEvent {
    public final String value;

    public CopyText(String value) {
        this.value = value;
    }

}
