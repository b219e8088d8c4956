/*
 * ContactsCommand that takes no arguments, so every instance carries the same fixed error text.
 */
package com.rennotor.ringover.ui.contacts;

public final class InvalidContactFormatEvent extends ContactsCommand {
    public final String message;

    public InvalidContactFormatEvent() {
        this.message = "Error, contact not contains format.";
    }
}
