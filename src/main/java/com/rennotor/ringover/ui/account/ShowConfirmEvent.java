/*
 * Account event that carries a message string and an enabled flag, both fixed at construction and
 * read as public fields.
 */
package com.rennotor.ringover.ui.account;

public final class ShowConfirmEvent extends AccountEvent {
    public final boolean enabled;
    public final String message;

    public ShowConfirmEvent(String message, boolean enabled) {
        this.enabled = enabled;
        this.message = message;
    }

}
