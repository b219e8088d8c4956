/*
 * Stateless marker for the blacklist while it loads; one shared instance serves everywhere.
 */
package com.rennotor.ringover.ui.account.settings.blacklist.components;

public final class BlackListLoading extends BlackListState {
    public static final BlackListLoading instance = new BlackListLoading();
}
