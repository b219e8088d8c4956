/*
 * An abstract base type shared by the notifications settings events.
 */
package com.rennotor.ringover.ui.account.settings.notifications;

public abstract class NotificationsEvent {
}
