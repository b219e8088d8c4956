/*
 * Singleton event posted after setSubtitle has persisted the chosen campaign.
 */
package com.rennotor.ringover.ui.navigation.dialer;

public final class DialerStateCampaignSelected extends PowerDialerEvent {
  public static final DialerStateCampaignSelected INSTANCE = new DialerStateCampaignSelected();
}
