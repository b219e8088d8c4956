/*
 * Field-less PushSmsEvent; callers can reuse the shared INSTANCE rather than creating new ones.
 */
package com.rennotor.ringover.ui.conversations.pushsms;

public final class ClearEvent extends PushSmsEvent {
    public static final ClearEvent INSTANCE = new ClearEvent();
}
