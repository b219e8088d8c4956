/*
 * Dialer event carrying one string value, which, unlike the UUID event, may be null.
 */
package com.rennotor.ringover.ui.navigation.dialer;

public final class SelectedCampaignEvent extends PowerDialerEvent {
    public final String value;

    public SelectedCampaignEvent(final String value) {
        super();
        this.value = value;
    }
}
