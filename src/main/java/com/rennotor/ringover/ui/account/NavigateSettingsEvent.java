/*
 * Data-free account event offered as one shared instance, INSTANCE.
 */
package com.rennotor.ringover.ui.account;

public final class NavigateSettingsEvent extends AccountEvent {
    public static final NavigateSettingsEvent INSTANCE = new NavigateSettingsEvent();
}
