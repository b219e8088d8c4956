/*
 * Call event carrying informational text; unlike its siblings, a null text is accepted.
 */
package com.rennotor.ringover.business;

public final class InfoMessage extends ContactCallEvent {
  public final String text;
  
  public InfoMessage(String text) {
    this.text = text;
  }
}
