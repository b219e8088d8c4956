/*
 * Stateless AccountEvent subclass with no fields, used through its shared INSTANCE.
 */
package com.rennotor.ringover.ui.account;

public final class ShowSettingsEvent extends AccountEvent {
    public static final ShowSettingsEvent INSTANCE = new ShowSettingsEvent();
}
