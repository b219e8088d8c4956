package com.rennotor.ringover.ui.contacts

import com.rennotor.appcore.network.RingoverApiResponse.PhoneNumberResponse
import com.rennotor.ringover.ui.contacts.viewobjects.ContactItemViewObject

/**
 * The details screen's contact state under the names its loaders give (Kotlin names no argument of
 * the Java constructor): the profile picture, the social service's icon and default art, the
 * presence shown for team mates, the team flag, and what may be done with the contact.
 */
internal fun ContactState(
    contactId: Long,
    contact: ContactItemViewObject?,
    displayName: String? = null,
    jobTitle: String? = null,
    pictureId: String? = null,
    pictureLink: String? = null,
    defaultResource: Int? = null,
    socialData: String? = null,
    presenceResId: Int? = null,
    presenceTooltipResId: Int? = null,
    showDate: Boolean = false,
    showTeam: Boolean = false,
    showCall: Boolean = false,
    showMessage: Boolean = false,
    showEdit: Boolean = false,
    phoneNumbers: List<PhoneNumberResponse>
): ContactState = ContactState(
    contactId, contact, displayName, jobTitle, pictureId, null, pictureLink, defaultResource, socialData,
    showDate, presenceResId, presenceTooltipResId, showTeam, showMessage, showCall, showEdit, phoneNumbers
)
