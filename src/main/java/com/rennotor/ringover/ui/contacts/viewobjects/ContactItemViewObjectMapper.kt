/*
 * Turns network ContactResponse records into the view objects shown in contact lists and search
 * results. The contact's flags pick the target subclass: team, IVR, local phone, team user group,
 * or external as the fallback. Two lookup chains that run in the same order give each contact its
 * presence label and presence icon. The search path builds one view object for each matching phone
 * number. A rejected contact is logged through Loggers.multiLogger and returned as null, while an
 * empty list means no match. The external mapping also reads the signed-in user's permissions from
 * a MeViewModel that Koin supplies.
 */
package com.rennotor.ringover.ui.contacts.viewobjects

import android.content.Context
import app.logging.Loggers
import com.rennotor.appcore.network.RingoverApiResponse.ContactPresenceResponse
import com.rennotor.appcore.network.RingoverApiResponse.ContactPresenceResponse.ContactPresenceSnoozeType
import com.rennotor.appcore.network.RingoverApiResponse.ContactResponse
import com.rennotor.appcore.network.RingoverApiResponse.PhoneNumberResponse.PhoneNumberType
import com.rennotor.ringover.R
import com.rennotor.ringover.business.MeViewModel
import utils.ToastUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

object ContactItemViewObjectMapper : KoinComponent {

    /**
     * Koin resolves this when the object is first initialised, so a MeViewModel must already be
     * registered before any mapper here is used.
     */
    val userSession: MeViewModel = get()

    /**
     * Conditions are checked top-down and the first match wins. With currentCalls = 1 and
     * connectedDevices = 0 the result is in_call, not disconnected. A null presence counts as
     * disconnected.
     */
    fun getPresenceStringRes(contactPresence: ContactPresenceResponse?): Int {
        val presenceStringRes = when {
            contactPresence == null -> R.string.disconnected
            contactPresence.currentCalls > 0 -> R.string.in_call
            contactPresence.snoozeType == ContactPresenceSnoozeType.AfterCall -> R.string.aftercall
            contactPresence.connectedDevices == 0 -> R.string.disconnected
            contactPresence.isSnoozed || contactPresence.isPlannedSnoozed -> R.string.snoozed
            else -> R.string.connected
        }
        return presenceStringRes
    }

    /**
     * Uses the same order as getPresenceStringRes so the icon matches the label. An AfterCall
     * snooze shows the in-call dot while its label reads aftercall.
     */
    fun getPresenceDrawableRes(contactPresence: ContactPresenceResponse?): Int =
        when {
            contactPresence == null -> R.drawable.round_disconnected
            contactPresence.currentCalls > 0 -> R.drawable.round_in_call
            contactPresence.snoozeType == ContactPresenceSnoozeType.AfterCall -> R.drawable.round_in_call
            contactPresence.connectedDevices == 0 -> R.drawable.round_disconnected
            contactPresence.isSnoozed || contactPresence.isPlannedSnoozed -> R.drawable.round_in_snoozed
            else -> R.drawable.round_connected
        }

    /**
     * The flags are tested in this order, so a contact with several flags set takes the first
     * branch that matches; for example, isRingover together with isLocal produces a team object. A
     * null context leaves the presence text null. The result is null when the chosen branch
     * rejects the contact.
     */
    fun toContactItemViewObject(context: Context?, contact: ContactResponse): ContactItemViewObject? {
        return when {
            contact.isRingover ->
                TeamContactItemViewObject(
                    contact.id,
                    contact.name?.formatted,
                    context?.getString(getPresenceStringRes(contact.presence)),
                    null,
                    false,
                    contact.profilePicture,
                    getPresenceDrawableRes(contact.presence))
            // The IVR mapping only requires at least one phone number; the object it builds
            // carries no number text.
            contact.isIvr -> mapContactIvrItemViewObject(contact)
            contact.isLocal -> {
                // The first Mobile number is preferred. Its e164 form fills both number fields and
                // is null when the number has no format.
                val firstMobilePhoneNumber = contact.phoneNumbers.find {
                    it.type == PhoneNumberType.Mobile
                }
                if (firstMobilePhoneNumber != null) {
                    PhoneContactItemViewObject(
                        contact.id,
                        contact.name?.formatted,
                        firstMobilePhoneNumber.format?.e164,
                        firstMobilePhoneNumber.format?.e164,
                        contact.profilePicture,
                        firstMobilePhoneNumber.type)
                } else {
                    // Reached only when no phone number has type Mobile; returns null if the list
                    // is empty, rejecting the contact the way the other mappers do.
                    val firstPhoneNumber = contact.phoneNumbers.firstOrNull() ?: return null
                    PhoneContactItemViewObject(
                        contact.id,
                        contact.name?.formatted,
                        firstPhoneNumber.format?.e164,
                        firstPhoneNumber.format?.e164,
                        contact.profilePicture,
                        firstPhoneNumber.type)
                }
            }
            // Team user groups are built without numbers, picture or presence, and no phone-number
            // check is made.
            contact.isTeamUserGroup -> TeamUserGroupContactItemViewObject(
                contact.id,
                contact.name?.formatted,
                null,
                null,
                false,
                null,
                null,
                false)
            else -> mapExternalContact(contact)
        }
    }

    /**
     * A null response gives null and never reaches mapExternalContact.
     */
    fun toExternalContactItemViewObject(contactResponse: ContactResponse?): ExternalContactItemViewObject? {
        return contactResponse?.let { mapExternalContact(it) }
    }

    /**
     * Team user groups and external contacts always give an empty list here, so null means the
     * contact was rejected, not that nothing matched.
     */
    fun searchContactItemViewObjects(contact: ContactResponse, query: String): List<ContactItemViewObject>? =
        when {
            contact.isRingover -> searchOtherContactItemViewObject(contact, query)
            contact.isIvr -> searchContactIvrItemViewObject(contact, query)
            contact.isLocal -> searchPhoneContactItemViewObject(contact, query)
            else -> emptyList()
        }

    private fun mapContactIvrItemViewObject(
        contact: ContactResponse
    ): IvrContactItemViewObject? {
        if (contact.phoneNumbers.isEmpty()) {
            val errorMessage = "mapContactIvrItemViewObject => reject contact, no phone numbers: $contact"
            Loggers.multiLogger.log(errorMessage)
            return null
        }

        return IvrContactItemViewObject(
            contact.id,
            contact.name?.formatted,
            null,
            null,
            false,
            null,
            contact.color,
            false)
    }

    private fun searchPhoneContactItemViewObject(
        contact: ContactResponse,
        query: String
    ): List<ContactItemViewObject>? {
        if (contact.phoneNumbers.isEmpty()) {
            val errorMessage = "searchPhoneContactItemViewObject => reject phone contact, no phone numbers: $contact"
            Loggers.multiLogger.log(errorMessage)
            return null
        }

        // Untyped and Fax numbers cannot be listed. If every number is one of these, the contact
        // is rejected even though its list is not empty.
        if (!contact.phoneNumbers.any { it.type != null && it.type != PhoneNumberType.Fax }) {
            val errorMessage = "searchPhoneContactItemViewObject => reject phone contact, no phone numbers: $contact"
            Loggers.multiLogger.log(errorMessage)
            return null
        }

        val list: ArrayList<ContactItemViewObject> = arrayListOf()
        // A number matches when its e164 text starts with the query exactly as typed, or when the
        // display name contains the query in any letter case. For example, "+3361" matches
        // "+33612345678", and "ann" matches the name "Joanna", which lists every typed non-fax
        // number of that contact. A missing e164 is treated as empty, and an empty query matches
        // every qualifying number.
        contact.phoneNumbers.filter {
            it.type != null && it.type != PhoneNumberType.Fax &&
                    (it.format?.e164.orEmpty().startsWith(query) ||
                            contact.name?.formatted?.lowercase()?.contains(query.lowercase()) == true)
        }.forEach { phone ->
            list.add(PhoneContactItemViewObject(
                contact.id,
                contact.name?.formatted,
                phone.format?.e164,
                phone.format?.e164,
                contact.profilePicture,
                phone.type)
            )
        }
        return list
    }

    private fun searchOtherContactItemViewObject(
        contact: ContactResponse,
        query: String
    ): List<ContactItemViewObject>? {
        if (contact.phoneNumbers.isEmpty()) {
            val errorMessage = "searchOtherContactItemViewObject => reject contact, no phone numbers: $contact"
            Loggers.multiLogger.log(errorMessage)
            return null
        }

        if (!contact.phoneNumbers.any { it.type != null && it.type != PhoneNumberType.Fax }) {
            val errorMessage = "searchOtherContactItemViewObject => reject contact, no phone numbers: $contact"
            Loggers.multiLogger.log(errorMessage)
            return null
        }

        // The presence icon and picture are computed once and shared by every row built for this
        // contact.
        val presenceRes = getPresenceDrawableRes(contact.presence)
        ToastUtils.getAppContext().getString(getPresenceStringRes(contact.presence))
        val pictureUrl = contact.profilePicture

        val list: ArrayList<ContactItemViewObject> = arrayListOf()
        // Uses the same type and query rules as the phone-contact search, but builds team objects
        // that carry the contact's presence icon.
        contact.phoneNumbers.filter {
            it.type != null && it.type != PhoneNumberType.Fax &&
                    (it.format?.e164.orEmpty().startsWith(query) ||
                            contact.name?.formatted?.lowercase()?.contains(query.lowercase()) == true)
        }.forEach { phone ->
            list.add(TeamContactItemViewObject(
                contact.id,
                contact.name?.formatted,
                phone.format?.e164,
                phone.format?.e164,
                false,
                pictureUrl,
                presenceRes)
            )
        }

        return list
    }

    private fun searchContactIvrItemViewObject(
        contact: ContactResponse,
        query: String
    ): List<ContactItemViewObject>? {
        if (contact.phoneNumbers.isEmpty()) {
            val errorMessage = "searchContactIvrItemViewObject => reject contact, no phone numbers: $contact"
            Loggers.multiLogger.log(errorMessage)
            return null
        }

        val list: ArrayList<ContactItemViewObject> = arrayListOf()
        // IVR search has no type filter, so Fax and untyped numbers can be listed. Each row also
        // carries the contact's colour and toggleRecord.
        contact.phoneNumbers.filter {
            it.format?.e164.orEmpty().startsWith(query) ||
                    contact.name?.formatted?.lowercase()?.contains(query.lowercase()) == true
        }.forEach { phone ->
            list.add(IvrContactItemViewObject(
                contact.id,
                contact.name?.formatted,
                phone.format?.e164,
                phone.format?.e164,
                false,
                null,
                contact.color,
                contact.toggleRecord)
            )
        }
        return list
    }

    fun mapExternalContact(
        contact: ContactResponse
    ): ExternalContactItemViewObject? {
        // The name check and the type check in the next block must both pass before anything is
        // built.
        if (contact.phoneNumbers == null || contact.phoneNumbers.isEmpty()) {
            val errorMessage = "mapExternalContactV3ItemViewObject => reject contact, no phone numbers: $contact"
            Loggers.multiLogger.log(errorMessage)
            return null
        }

        if (!contact.phoneNumbers.any { it.type != null && it.type != PhoneNumberType.Fax }) {
            val errorMessage = "mapExternalContactV3ItemViewObject => reject contact, no phone numbers: $contact"
            Loggers.multiLogger.log(errorMessage)
            return null
        }

        // Joins the names with one space only when both are present: "Ana" and "Lee" give "Ana
        // Lee", and only "Lee" gives "Lee". A blank result becomes null when the object is built.
        val sb = StringBuilder("")
        contact.firstName?.let {
            sb.append(it)
        }
        contact.lastName?.let {
            if (sb.isNotEmpty()) {
                sb.append(" $it")
            } else {
                sb.append(it)
            }
        }
        // The first number is taken as listed, without the type filter used above. Its e164 form
        // fills both number fields and its type is passed along.
        val phone = contact.phoneNumbers.firstOrNull()
        val e164PhoneNumber = phone?.format?.e164

        var socialImg: String? = null
        // A social image is set only when a social service exists and the image path ends in
        // ".svg"; in every other case it stays null.
        if (contact.socialService != null) {
            contact.socialImg?.let {
                if (it.endsWith(".svg")) {
                    // Swap the ".svg" extension for the PNG variant
                    val extIgPos = it.length - 4
                    // For "x/facebook.svg" (length 14), extIgPos is 10 and the substring is
                    // "x/facebook", giving the CDN base plus
                    // "/img/socialservices/png/x/facebook.png".
                    val substring = it.substring(0, extIgPos)
                    socialImg = "${com.rennotor.appcore.network.ServerUrls.cdn}/img/socialservices/png/$substring.png"
                }
            }
        }

        // The admin flag comes from the current value of eventsLiveData read as a UserResponse. A
        // null value or missing permissions gives false.
        return ExternalContactItemViewObject(
            contact.id,
            if (sb.isEmpty() || sb.isBlank()) null else sb.toString(),
            e164PhoneNumber,
            e164PhoneNumber,
            socialImg,
            phone?.type,
            contact.company.let {
                // An empty or whitespace-only company name becomes null, so the view receives
                // either real text or nothing.
                if (it.isNullOrEmpty() || it.isBlank()) {
                    null
                } else {
                    it
                }
            },
            contact.socialService,
            contact.socialData,
            contact.imOwner,
            (userSession.eventsLiveData.value as com.rennotor.appcore.network.RingoverApiResponse.UserResponse?)?.permissions?.isContactAdmin ?: false,
            contact.isShared)
    }

}
