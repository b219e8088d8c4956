/*
 * Combines a team social services response and a list of external contacts into one
 * SocialContactsData, the value the external contact handler searches by id.
 */
package com.rennotor.ringover.ui.conversations.pushsms

import cc.c_2
import com.rennotor.appcore.network.RingoverApiResponse

internal object SocialContactsZipper : Function2<RingoverApiResponse.TeamSocialServicesResponse, List<RingoverApiResponse.ContactResponse>, SocialContactsData> {
  override fun invoke(socialServices: RingoverApiResponse.TeamSocialServicesResponse, externalContacts: List<RingoverApiResponse.ContactResponse>): SocialContactsData {
    c_2.a.a("getExternalContacts => socialServices: $socialServices")
    c_2.a.a("getExternalContacts => externalContacts: $externalContacts")
    // Both inputs are passed on as given, with no filtering.
    return SocialContactsData(socialServices, externalContacts)
  }
}
