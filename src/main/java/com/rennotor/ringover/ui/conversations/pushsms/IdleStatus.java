/*
 * Field-less PushSmsState; the shared INSTANCE stands for the idle state.
 */
package com.rennotor.ringover.ui.conversations.pushsms;

public final class IdleStatus extends PushSmsState {
    public static final IdleStatus INSTANCE = new IdleStatus();
}
