package com.rennotor.ringover.ui.account;

/**
 * Base type for all events raised by the account screen.
 */
public abstract class AccountEvent {
}
