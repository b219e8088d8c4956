/*
 * Call event with no data, shared through INSTANCE; equals accepts any
 * OnSipManagerRegistrationSuccess instance, hashCode is a fixed constant and toString gives the
 * name.
 */
package com.rennotor.ringover.business;

public final class OnSipManagerRegistrationSuccess extends ContactCallEvent {
  public static final OnSipManagerRegistrationSuccess INSTANCE = new OnSipManagerRegistrationSuccess();
  
  public final boolean equals(Object other) {
    return (this == other || other instanceof OnSipManagerRegistrationSuccess);
  }
  
  public final int hashCode() {
    return -1077078055;
  }
  
  public final String toString() {
    return "OnSipManagerRegistrationSuccess";
  }
}
