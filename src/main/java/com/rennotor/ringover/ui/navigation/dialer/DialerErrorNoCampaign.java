/*
 * Error event carrying a fixed message. PowerDialerViewModel.setSubtitle posts it when no campaign
 * list is cached.
 */
package com.rennotor.ringover.ui.navigation.dialer;

public final class DialerErrorNoCampaign extends PowerDialerEvent {
  public final String message;

  public DialerErrorNoCampaign() {
    this.message = "Ringover error\ngetCampaign => No find campaignCallListUuId in cache!";
  }
}
