/*
 * Stateless marker for a blacklist with no numbers; one shared instance serves everywhere.
 */
package com.rennotor.ringover.ui.account.settings.blacklist.components;

public final class BlackListEmpty extends BlackListState {
    public static final BlackListEmpty instance = new BlackListEmpty();
}
