/*
 * Carries a phone number string as a CallLogState3 subtype.
 */
package com.rennotor.ringover.ui.calllogs;

public final class PhoneNumberState extends CallLogState3 {

    public final String number;

    public PhoneNumberState(String number) {
        this.number = number;
    }
}
