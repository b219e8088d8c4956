package com.rennotor.ringover.ui.conversations;

/**
 * UI event that carries a phone number string, set once at construction.
 */
public final class PhoneNumberAction extends UiEvent {
    public final String number;

    public PhoneNumberAction(String number) {
        this.number = number;
    }
}
