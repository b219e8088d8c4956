/*
 * Pairs a team's social services response with an optional list of external contacts, with value
 * equality over both fields.
 */
package com.rennotor.ringover.ui.conversations.omnichannel;

import com.rennotor.appcore.network.RingoverApiResponse;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class TeamSocialData {
    public final RingoverApiResponse.TeamSocialServicesResponse teamSocialServices;
    /**
     * May be null; equals treats two nulls as equal, and hashCode counts null as 0.
     */
    public final List<RingoverApiResponse.ContactResponse> externalContacts;

    /**
     * Only teamSocialServices is checked for null. The contacts list is stored by reference, as
     * passed.
     */
    public TeamSocialData(@NotNull RingoverApiResponse.TeamSocialServicesResponse teamSocialServices, @Nullable List<RingoverApiResponse.ContactResponse> externalContacts) {
        super();
        Intrinsics.checkNotNullParameter(teamSocialServices, "teamSocialServices");
        this.teamSocialServices = teamSocialServices;
        this.externalContacts = externalContacts;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof TeamSocialData) {
                TeamSocialData otherData = (TeamSocialData)other;
                if (!Intrinsics.areEqual(this.teamSocialServices, otherData.teamSocialServices)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.externalContacts, otherData.externalContacts)) {
                    return false;
                }

                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Cannot be null here because the constructor rejects it, so no null guard is needed.
        int servicesHash = this.teamSocialServices.hashCode();
        int contactsHash = this.externalContacts == null ? 0 : this.externalContacts.hashCode();
        // Combines the two hashes as servicesHash * 31 + contactsHash. With a null contacts list,
        // the result is just 31 times the services hash.
        return servicesHash * 31 + contactsHash;
    }

    @Override
    @NotNull
    public final String toString() {
        return "Data(teamSocialServices=" + this.teamSocialServices + ", externalContacts=" + this.externalContacts + ')';
    }
}
