/*
 * Event used through its shared INSTANCE when the sender choice is opened with no brands.
 */
package com.rennotor.ringover.ui.conversations.pushsms;

public final class NoBrandsEvent extends PushSmsEvent {
   public static final NoBrandsEvent INSTANCE = new NoBrandsEvent();
}
