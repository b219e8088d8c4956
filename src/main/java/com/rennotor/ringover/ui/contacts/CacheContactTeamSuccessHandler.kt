/*
 * Publishes a ContactState for the team member whose id equals contactId, taken from a cached
 * TeamMembersResponse. Presence maps to both a drawable and a tooltip string resource, and the
 * date, team and call sections are switched on. A null response, a null member list or no match
 * publishes nothing and calls viewModel.getContactTeam(contactId) instead.
 */
package com.rennotor.ringover.ui.contacts

import com.rennotor.appcore.network.RingoverApiResponse.TeamMembersResponse
import com.rennotor.ringover.ui.contacts.viewobjects.ContactItemViewObjectMapper
import app.logging.Loggers

internal class CacheContactTeamSuccessHandler(
    private val viewModel: ContactDetailsViewModelImpl,
    private val contactId: Long
) : (TeamMembersResponse?) -> Unit {

    override fun invoke(value: TeamMembersResponse?) {
        val result = value
        Loggers.multiLogger.debug("getContact => completed: $result")
        // Either null level in the chain yields null and so falls through to the fallback call.
        val contact = result?.teamMembers?.find { it.id == contactId }
        if (contact != null) {
            Loggers.multiLogger.debug("getContact => contact: $contact")
            // The mapper gets null as its first argument here, while ContactTeamSuccessHandler
            // passes viewModel.context.
            viewModel.contactState.value = ContactState(
                contactId = contact.id,
                contact = ContactItemViewObjectMapper.toContactItemViewObject(null, contact),
                displayName = contact.name?.formatted,
                jobTitle = contact.jobTitle,
                pictureId = contact.profilePicture,
                presenceResId = ContactItemViewObjectMapper.getPresenceDrawableRes(contact.presence),
                presenceTooltipResId = ContactItemViewObjectMapper.getPresenceStringRes(contact.presence),
                showDate = true,
                showTeam = true,
                showCall = true,
                phoneNumbers = contact.phoneNumbers
            )
        } else {
            viewModel.getContactTeam(contactId)
        }
    }

}
