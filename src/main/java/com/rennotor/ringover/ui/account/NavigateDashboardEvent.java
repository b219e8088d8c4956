/*
 * Data-free account event offered as one shared instance, INSTANCE.
 */
package com.rennotor.ringover.ui.account;

public final class NavigateDashboardEvent extends AccountEvent {
    public static final NavigateDashboardEvent INSTANCE = new NavigateDashboardEvent();
}
