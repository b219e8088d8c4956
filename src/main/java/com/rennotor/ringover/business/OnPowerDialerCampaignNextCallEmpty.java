/*
 * Call event with no data, shared through INSTANCE; equals accepts any
 * OnPowerDialerCampaignNextCallEmpty instance, hashCode is a fixed constant and toString gives the
 * name.
 */
package com.rennotor.ringover.business;

public final class OnPowerDialerCampaignNextCallEmpty extends ContactCallEvent {
  public static final OnPowerDialerCampaignNextCallEmpty INSTANCE = new OnPowerDialerCampaignNextCallEmpty();
  
  public final boolean equals(Object other) {
    return (this == other || other instanceof OnPowerDialerCampaignNextCallEmpty);
  }
  
  public final int hashCode() {
    return 261233096;
  }
  
  public final String toString() {
    return "OnPowerDialerCampaignNextCallEmpty";
  }
}
