/*
 * Stateless AccountEvent subclass with no fields, used through its shared INSTANCE.
 */
package com.rennotor.ringover.ui.account;

public final class ShowNumbersEvent extends AccountEvent {
    public static final ShowNumbersEvent INSTANCE = new ShowNumbersEvent();
}
