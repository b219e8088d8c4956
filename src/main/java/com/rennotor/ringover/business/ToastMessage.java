package com.rennotor.ringover.business;

/**
 * Event that signals a toast without holding its text.
 */
public final class ToastMessage extends ContactCallEvent {
  // The message text is not kept.
  public ToastMessage(String message) {}
}
