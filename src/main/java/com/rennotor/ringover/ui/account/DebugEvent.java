/*
 * Data-free account event; AccountViewModel.showDebugFragment emits its shared INSTANCE.
 */
package com.rennotor.ringover.ui.account;

public final class DebugEvent extends AccountEvent {
    public static final DebugEvent INSTANCE = new DebugEvent();
}
