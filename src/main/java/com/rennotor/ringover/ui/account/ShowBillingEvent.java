/*
 * Stateless AccountEvent subclass with no fields, used through its shared INSTANCE.
 */
package com.rennotor.ringover.ui.account;

public final class ShowBillingEvent extends AccountEvent {
    public static final ShowBillingEvent INSTANCE = new ShowBillingEvent();
}
