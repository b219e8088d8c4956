/*
 * Bundles four contact lists and a team social services response into one value, with
 * field-by-field equals, hashCode and toString; ivrContacts is the only field that may be null.
 */
package com.rennotor.ringover.business;

import com.rennotor.appcore.network.RingoverApiResponse;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ContactsResult {
    public final List externalContacts;
    /**
     * May be null, because the constructor does not check it; equals compares it with the
     * null-aware areEqual.
     */
    public final List ivrContacts;
    public final List phoneContacts;
    public final List teamContacts;
    public final RingoverApiResponse.TeamSocialServicesResponse teamSocialServices;

    /**
     * ivrContacts is typed ArrayList here but stored as a List, so callers must pass an ArrayList;
     * the other four arguments fail fast on null.
     */
    public ContactsResult(final List teamContacts, final List externalContacts, final List phoneContacts, final ArrayList ivrContacts, final RingoverApiResponse.TeamSocialServicesResponse teamSocialServices) {
        Intrinsics.checkNotNullParameter(teamContacts, "teamContacts");
        Intrinsics.checkNotNullParameter(externalContacts, "externalContacts");
        Intrinsics.checkNotNullParameter(phoneContacts, "phoneContacts");
        Intrinsics.checkNotNullParameter(teamSocialServices, "teamSocialServices");
        this.teamContacts = teamContacts;
        this.externalContacts = externalContacts;
        this.phoneContacts = phoneContacts;
        this.ivrContacts = ivrContacts;
        this.teamSocialServices = teamSocialServices;
    }

    @Override
    public final int hashCode() {
        // Starts from teamContacts' hash times 31, combines each later list with the running value
        // through the helper, then adds teamSocialServices' hash last without a multiply. Keep
        // this in step with equals, so that equal results hash alike when a field is added.
        final int hashCode = this.teamContacts.hashCode() * 31;
        final int externalHash = android.support.v4.media.c_2.b(this.externalContacts, hashCode, 31);
        final int phoneHash = android.support.v4.media.c_2.b(this.phoneContacts, externalHash, 31);
        final int ivrHash = android.support.v4.media.c_2.b(this.ivrContacts, phoneHash, 31);
        return this.teamSocialServices.hashCode() + ivrHash;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ContactsResult)) {
            return false;
        } else {
            final ContactsResult contactsResult = (ContactsResult) other;
            final List teamContacts = contactsResult.teamContacts;
            final List teamContacts2 = this.teamContacts;
            // Two results are equal only when all five fields match; with areEqual, a null
            // ivrContacts equals another null one.
            return Intrinsics.areEqual(teamContacts2, teamContacts) && Intrinsics.areEqual(this.externalContacts, contactsResult.externalContacts) && Intrinsics.areEqual(this.phoneContacts, contactsResult.phoneContacts) && Intrinsics.areEqual(this.ivrContacts, contactsResult.ivrContacts) && Intrinsics.areEqual(this.teamSocialServices, contactsResult.teamSocialServices);
        }
    }

    @Override
    public final String toString() {
        final List teamContacts = this.teamContacts;
        final List externalContacts = this.externalContacts;
        final List phoneContacts = this.phoneContacts;
        final List ivrContacts = this.ivrContacts;
        final RingoverApiResponse.TeamSocialServicesResponse teamSocialServices = this.teamSocialServices;
        // Labels the output Result and prints each list through its own toString, so large lists
        // give long text.
        return "Result(teamContacts=" + teamContacts + ", externalContacts=" + externalContacts + ", phoneContacts=" + phoneContacts + ", ivrContacts=" + ivrContacts + ", teamSocialServices=" + teamSocialServices + ")";
    }
}
