/*
 * A stateless call log event for loading, exposed through a shared INSTANCE.
 */
package com.rennotor.ringover.ui.calllogs;

public final class LoadingState extends CallLogEvent {
    public static final LoadingState INSTANCE = new LoadingState();
}
