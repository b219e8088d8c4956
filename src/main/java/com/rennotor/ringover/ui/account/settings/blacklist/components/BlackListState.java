/*
 * Empty base type for the loading, empty, added and error blacklist states.
 */
package com.rennotor.ringover.ui.account.settings.blacklist.components;

public abstract class BlackListState {
}
