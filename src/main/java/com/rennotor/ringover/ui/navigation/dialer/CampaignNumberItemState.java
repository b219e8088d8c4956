/*
 * Immutable value holder for one campaign number row: a name, a number, a flag for whether the row
 * is enabled and a flag for whether it is the call now in progress. Equality and hashing cover all
 * four fields, so two instances built from the same values compare equal and hash alike.
 */
package com.rennotor.ringover.ui.navigation.dialer;

import kotlin.jvm.internal.Intrinsics;
import com.rennotor.ringover.AppUtils;

public final class CampaignNumberItemState {
    public final String name;
    public final String number;
    public final boolean enabled;
    public final boolean isCurrentCall;

    /**
     * Name and number are not null-checked; equals and hashCode both accept null for either.
     */
    public CampaignNumberItemState(final String name, final String number, final boolean enabled, final boolean isCurrentCall) {
        this.name = name;
        this.number = number;
        this.enabled = enabled;
        this.isCurrentCall = isCurrentCall;
    }

    @Override
    public final String toString() {
        return format.MessageFormatter.appendAndBuild(new StringBuilder("ItemState(name=").append(this.name).append(", number=")
                .append(this.number).append(", enabled=").append(this.enabled).append(", isCurrentCall="), this.isCurrentCall, ")");
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CampaignNumberItemState)) {
            return false;
        }
        final CampaignNumberItemState campaignNumberItemState = (CampaignNumberItemState) o;
        if (!Intrinsics.areEqual(this.name, campaignNumberItemState.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.number, campaignNumberItemState.number)) {
            return false;
        }
        if (this.enabled != campaignNumberItemState.enabled) {
            return false;
        }
        return this.isCurrentCall == campaignNumberItemState.isCurrentCall;
    }

    /**
     * Uses the usual 31-multiplier hash, with 0 for a null string and 1 or 0 for each flag; with
     * both strings null, enabled true and isCurrentCall false it works out as ((0*31+0)*31+1)*31+0
     * = 31.
     */
    @Override
    public final int hashCode() {
        final String name = this.name;
        final int n = 0;
        int hashCode;
        if (name != null) {
            hashCode = name.hashCode();
        } else {
            hashCode = 0;
        }
        final int n2 = hashCode * 31;
        final String number = this.number;
        int hashCode2 = n;
        if (number != null) {
            hashCode2 = number.hashCode();
        }
        final int n3 = (n2 + hashCode2) * 31;
        final int n4 = this.enabled ? 1 : 0;
        final int b2 = (n3 + n4) * 31;
        final int b = this.isCurrentCall ? 1 : 0;
        return b2 + b;
    }
}
