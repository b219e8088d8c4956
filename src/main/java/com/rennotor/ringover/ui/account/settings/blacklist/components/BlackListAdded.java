/*
 * Stateless marker posted on addSuccessEvent once adding a number completes.
 */
package com.rennotor.ringover.ui.account.settings.blacklist.components;

public final class BlackListAdded extends BlackListState {
    public static final BlackListAdded instance = new BlackListAdded();
}
