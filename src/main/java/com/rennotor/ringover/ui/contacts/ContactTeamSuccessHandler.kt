/*
 * Publishes a ContactState for a single loaded team contact, with no id check. Presence maps to a
 * drawable and a tooltip string resource, and the date, team and call sections are enabled.
 */
package com.rennotor.ringover.ui.contacts

import com.rennotor.appcore.network.RingoverApiResponse.ContactResponse
import com.rennotor.ringover.ui.contacts.viewobjects.ContactItemViewObjectMapper
import app.logging.Loggers

internal class ContactTeamSuccessHandler(
    private val viewModel: ContactDetailsViewModelImpl
) : (ContactResponse) -> Unit {

    override fun invoke(value: ContactResponse) {
        val result = value
        Loggers.multiLogger.debug("getContactTeam => completed: $result")
        // The mapper receives viewModel.context here, while the cached team handler passes null.
        viewModel.contactState.value =
            ContactState(
                contactId = result.id,
                contact = ContactItemViewObjectMapper.toContactItemViewObject(viewModel.context, result),
                displayName = result.name?.formatted,
                jobTitle = result.jobTitle,
                pictureId = result.profilePicture,
                presenceResId = ContactItemViewObjectMapper.getPresenceDrawableRes(result.presence),
                presenceTooltipResId = ContactItemViewObjectMapper.getPresenceStringRes(result.presence),
                showDate = true,
                showTeam = true,
                showCall = true,
                phoneNumbers = result.phoneNumbers
            )
    }

}
