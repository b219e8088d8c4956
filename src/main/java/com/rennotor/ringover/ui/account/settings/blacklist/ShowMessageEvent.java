package com.rennotor.ringover.ui.account.settings.blacklist;

/**
 * {@link BlackListViewEvent} carrying a message to show.
 */
public final class ShowMessageEvent extends BlackListViewEvent {
    /**
     * Text to display; may hold a line break.
     */
    public final String message;

    public ShowMessageEvent(String message) {
        this.message = message;
    }
}
