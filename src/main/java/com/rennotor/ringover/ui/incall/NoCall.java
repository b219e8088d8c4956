/*
 * CallState with no data, shared through one instance.
 */
package com.rennotor.ringover.ui.incall;

public final class NoCall extends CallState {
    public static final NoCall instance = new NoCall();
}
