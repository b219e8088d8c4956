/*
 * Shared, data-free event that AccountViewModel.onChildBack emits for a child back request.
 */
package com.rennotor.ringover.ui.account;

public final class ChildBackEvent extends AccountEvent {
    public static final ChildBackEvent INSTANCE = new ChildBackEvent();
}
