/*
 * Call event carrying an error message text; a null message throws at construction.
 */
package com.rennotor.ringover.business;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorMessage extends ContactCallEvent {
  public final String message;
  
  public ErrorMessage(String message) {
    Intrinsics.checkNotNullParameter(message, "message");
    this.message = message;
  }
}
