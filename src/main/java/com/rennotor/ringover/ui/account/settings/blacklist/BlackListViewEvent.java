package com.rennotor.ringover.ui.account.settings.blacklist;

/**
 * Event emitted by the black list settings screen.
 */
public abstract class BlackListViewEvent {}
