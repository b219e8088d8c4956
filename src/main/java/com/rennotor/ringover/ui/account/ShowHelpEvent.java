/*
 * Stateless AccountEvent subclass with no fields, used through its shared INSTANCE.
 */
package com.rennotor.ringover.ui.account;

public final class ShowHelpEvent extends AccountEvent {
    public static final ShowHelpEvent INSTANCE = new ShowHelpEvent();
}
