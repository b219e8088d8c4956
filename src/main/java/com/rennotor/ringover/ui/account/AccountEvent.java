package com.rennotor.ringover.ui.account;

/**
 * Base type for the one-off events published on the view model's state LiveData.
 */
public abstract class AccountEvent {
}
