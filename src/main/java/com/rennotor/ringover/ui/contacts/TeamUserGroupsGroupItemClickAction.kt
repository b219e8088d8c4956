/*
 * Handles a tap on a group item by logging it and publishing a state change that carries the
 * contact's id.
 */
package com.rennotor.ringover.ui.contacts

import com.rennotor.ringover.ui.contacts.viewobjects.ContactItemViewObject
import app.logging.Loggers

internal class TeamUserGroupsGroupItemClickAction(
    private val viewModel: TeamUserGroupsViewModelImpl,
    private val contact: ContactItemViewObject
) : () -> Unit {
    override fun invoke() {
        Loggers.multiLogger.debug("onClickGroupItem => contact: $contact")
        // ContactsUiStateChanged is the state the state observer turns into onContactClick with
        // this id.
        viewModel.error.i(ContactsUiStateChanged(contact.id))
    }
}
