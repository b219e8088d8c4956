/*
 * Call event with no data, shared through INSTANCE; equals accepts any
 * OnSipManagerRegistrationFailed instance, hashCode is a fixed constant and toString gives the
 * name.
 */
package com.rennotor.ringover.business;

public final class OnSipManagerRegistrationFailed extends ContactCallEvent {
  public static final OnSipManagerRegistrationFailed INSTANCE = new OnSipManagerRegistrationFailed();
  
  public final boolean equals(Object other) {
    return (this == other || other instanceof OnSipManagerRegistrationFailed);
  }
  
  public final int hashCode() {
    return -1395037785;
  }
  
  public final String toString() {
    return "OnSipManagerRegistrationFailed";
  }
}
