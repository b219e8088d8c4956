/*
 * Call event with no data, shared through INSTANCE; equals accepts any OnPowerDialerCampaignArcep
 * instance, hashCode is a fixed constant and toString gives the name.
 */
package com.rennotor.ringover.business;

public final class OnPowerDialerCampaignArcep extends ContactCallEvent {
  public static final OnPowerDialerCampaignArcep INSTANCE = new OnPowerDialerCampaignArcep();
  
  public final boolean equals(Object other) {
    return (this == other || other instanceof OnPowerDialerCampaignArcep);
  }
  
  public final int hashCode() {
    return 507241577;
  }
  
  public final String toString() {
    return "OnPowerDialerCampaignArcep";
  }
}
