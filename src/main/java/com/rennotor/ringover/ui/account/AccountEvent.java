package com.rennotor.ringover.ui.account;

/**
 * Base type for the one-off events published on the view model's state LiveData.
 * Base type for all events raised by the account screen.
 */
public abstract class AccountEvent {
}
