/*
 * Event used through its shared INSTANCE; clickOnTo posts it whenever the recipient field is
 * tapped.
 */
package com.rennotor.ringover.ui.conversations.pushsms;

public final class OpenToPickerEvent extends PushSmsEvent {
   public static final OpenToPickerEvent INSTANCE = new OpenToPickerEvent();
}
