/*
 * Stateless AccountEvent subclass with no fields, used through its shared INSTANCE.
 */
package com.rennotor.ringover.ui.account;

public final class ShowSecurityEvent extends AccountEvent {
    public static final ShowSecurityEvent INSTANCE = new ShowSecurityEvent();
}
