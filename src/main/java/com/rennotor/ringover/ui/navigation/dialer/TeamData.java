/*
 * Immutable bundle of a team contact list with two network responses, team social services and
 * team standards. The constructor requires all three to be non-null. equals, hashCode and toString
 * all cover the three fields in declaration order.
 */
package com.rennotor.ringover.ui.navigation.dialer;

import com.rennotor.appcore.network.RingoverApiResponse;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TeamData {
    public final List teamContacts;
    public final RingoverApiResponse.TeamSocialServicesResponse teamSocialServices;
    public final RingoverApiResponse.TeamStandardsResponse teamStandards;

    public TeamData(List list, RingoverApiResponse.TeamSocialServicesResponse teamSocialServicesResponse, RingoverApiResponse.TeamStandardsResponse teamStandardsResponse) {
        // The checks throw before any field is assigned, so no instance with a null field is ever
        // built.
        Intrinsics.checkNotNullParameter(list, "teamContacts");
        Intrinsics.checkNotNullParameter(teamSocialServicesResponse, "teamSocialServices");
        Intrinsics.checkNotNullParameter(teamStandardsResponse, "teamStandards");
        this.teamContacts = list;
        this.teamSocialServices = teamSocialServicesResponse;
        this.teamStandards = teamStandardsResponse;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TeamData)) {
            return false;
        }
        TeamData teamData = (TeamData) obj;
        return Intrinsics.areEqual(this.teamContacts, teamData.teamContacts) && Intrinsics.areEqual(this.teamSocialServices, teamData.teamSocialServices) && Intrinsics.areEqual(this.teamStandards, teamData.teamStandards);
    }

    @Override
    public final int hashCode() {
        // Expands to 31 × (31 × contacts + social) + standards. With hashes 1, 2 and 3 that gives
        // 31 × 33 + 3 = 1026. The fields are non-null by construction, so no null checks are
        // needed.
        return this.teamStandards.hashCode() + ((this.teamSocialServices.hashCode() + (this.teamContacts.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        // The label reads Data rather than the class name.
        return "Data(teamContacts=" + this.teamContacts + ", teamSocialServices=" + this.teamSocialServices + ", teamStandards=" + this.teamStandards + ")";
    }
}
