/*
 * Member-less interface; the blacklist view casts it to BlackListViewModel.
 */
package com.rennotor.ringover.ui.account.settings.blacklist.components;

public interface BlackListActions {
}
