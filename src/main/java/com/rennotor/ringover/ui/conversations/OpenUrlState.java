package com.rennotor.ringover.ui.conversations;

/**
 * Asks the screen to open a link of a message.
 */
public final class OpenUrlState extends UiEvent {
    public final String url;

    public OpenUrlState(String url) {
        this.url = url;
    }
}
