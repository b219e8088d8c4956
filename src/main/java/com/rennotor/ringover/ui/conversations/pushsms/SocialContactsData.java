/*
 * Value holder that pairs a team social services response with an optional list of external
 * contacts. The constructor rejects a null services response, while the list may be null. equals,
 * hashCode and toString compare, hash and print both fields, so two holders with equal parts are
 * interchangeable as map keys or in comparisons.
 */
package com.rennotor.ringover.ui.conversations.pushsms;

import com.rennotor.appcore.network.RingoverApiResponse;

import kotlin.jvm.internal.Intrinsics;

public final class SocialContactsData {

  public final RingoverApiResponse.TeamSocialServicesResponse teamSocialServices;

  public final java.util.List<RingoverApiResponse.ContactResponse> externalContacts;

  public SocialContactsData(RingoverApiResponse.TeamSocialServicesResponse teamSocialServices, java.util.List externalContacts) {
    // The null check is why hashCode can call hashCode on the services field without a guard.
    Intrinsics.checkNotNullParameter(teamSocialServices, "teamSocialServices");
    this.teamSocialServices = teamSocialServices;
    this.externalContacts = externalContacts;
  }

  @Override()
  public final boolean equals(java.lang.Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof SocialContactsData)) {
      return false;
    }
    SocialContactsData data = (SocialContactsData) other;
    RingoverApiResponse.TeamSocialServicesResponse otherServices = data.teamSocialServices;
    if (!Intrinsics.areEqual(this.teamSocialServices, otherServices)) {
      return false;
    }
    // areEqual tolerates null, so two holders whose lists are both null still compare equal.
    if (!Intrinsics.areEqual(externalContacts, data.externalContacts)) {
      return false;
    }
    return true;
  }

  @Override()
  public final int hashCode() {
    // The hash is services hash times 31 plus the list's hash; a null list adds 0, so a services
    // hash of 7 with no list gives 217.
    int result = teamSocialServices.hashCode() * 31;
    java.util.List externalContacts = this.externalContacts;
    return result + (externalContacts == null ? 0 : externalContacts.hashCode());
  }

  @Override()
  public final java.lang.String toString() {
    // The printed form starts with "Data(" rather than the class name.
    return "Data(teamSocialServices=" + teamSocialServices + ", externalContacts=" + externalContacts + ")";
  }
}
