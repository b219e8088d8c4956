package com.rennotor.ringover.ui.conversations.external;

/**
 * Common base type of OnSearchExternal, OnResetExternalSearch and OnResetOneWaySearch; it declares
 * no members.
 */
public abstract class ExternalSearchAction {
}
