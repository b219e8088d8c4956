/*
 * Stateless event that openSearch sends through events, always as the shared INSTANCE.
 */
package com.rennotor.ringover.ui.calllogs;

public final class OnSearch extends CallLogEvent {
    public static final OnSearch INSTANCE = new OnSearch();
}
