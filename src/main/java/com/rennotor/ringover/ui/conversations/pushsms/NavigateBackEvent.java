/*
 * Event used through its shared INSTANCE; clickOnBack posts it so the view goes back.
 */
package com.rennotor.ringover.ui.conversations.pushsms;

public final class NavigateBackEvent extends PushSmsEvent {
   public static final NavigateBackEvent INSTANCE = new NavigateBackEvent();
}
