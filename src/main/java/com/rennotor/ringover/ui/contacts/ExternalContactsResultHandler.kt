/*
 * Turns one page of external contacts into list items and appends them to the view model. Each API
 * contact is mapped, given its social service icon and click callbacks, and then the lists are
 * extended, cached and published as a CallLogListState. Lists are appended rather than replaced,
 * so repeated calls accumulate pages until the error handler clears them. needStoreSocialServices
 * is a shared Ref read on each call, so its owner can change it between calls.
 */
package com.rennotor.ringover.ui.contacts

import app.logging.Loggers
import com.rennotor.appcore.CacheHelper
import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.ringover.AppUtils
import com.rennotor.ringover.R
import com.rennotor.ringover.ui.contacts.viewobjects.ContactItemViewObject
import com.rennotor.ringover.ui.contacts.viewobjects.ContactItemViewObjectMapper
import kotlin.jvm.internal.Ref

class ExternalContactsResultHandler(
        private val viewModel: ExternalContactsViewModelImpl,
        private val needStoreSocialServices: Ref.BooleanRef
) : (TeamExternalContactsData) -> Unit {

    override fun invoke(result: TeamExternalContactsData) {
        Loggers.multiLogger.debug("getExternalContacts => completed: $result")
        Loggers.multiLogger.debug("getExternalContacts => result size: ${result.externalContacts.contacts.size}")

        Loggers.multiLogger.debug("getExternalContacts => contacts size: ${viewModel.contacts.size}")
        val newContacts: MutableList<ContactItemViewObject> = mutableListOf()

        val externalContacts: RingoverApiResponse.ExternalContactsResponse = result.externalContacts
        // Overwritten by every response, so the latest page sets the count.
        viewModel.totalContactCount = externalContacts.totalContactCount

        for (apiResponse: RingoverApiResponse.ContactResponse in externalContacts.contacts) {
            // The match ignores case, so socialService "Google" finds a service named "google". A
            // contact with no social service matches the first service whose name is also null,
            // because null == null.
            val pictureSocialResponse: RingoverApiResponse.SocialServiceResponse? = result.teamSocialServices.socialServices.find { service ->
                service.name?.lowercase() == apiResponse.socialService?.lowercase()
            }

            // Contacts the mapper returns null for are skipped here but still reach
            // filteredContacts below, so the two lists can differ in size.
            ContactItemViewObjectMapper.toExternalContactItemViewObject(apiResponse)?.apply {
                pictureSocialResponse?.apply {
                    picture = this.iconPng
                }

                // Both callbacks capture the item and publish its id through errorState: a plain
                // click as ContactsUiStateSelected and an edit as ContactIdAction.
                onClickItem = {
                    Loggers.multiLogger.debug(AppUtils.concatContactItem("onClickContactItem => contact: ", this))
                    viewModel.errorState.value = ContactsUiStateSelected(this.id)
                }

                onClickEditItem = {
                    Loggers.multiLogger.debug(AppUtils.concatContactItem("onClickEditContact => contact: ", this))
                    viewModel.errorState.value = ContactIdAction(id)
                }

                newContacts.add(this)
            }
        }

        Loggers.multiLogger.debug("getExternalContacts => viewObjects size: ${newContacts.size}")

        viewModel.apply {
            contacts.addAll(newContacts)
            // filteredContacts keeps raw API responses, while contacts keeps view objects.
            filteredContacts.addAll(externalContacts.contacts)
        }

        CacheHelper.instance.apply {
            // Persists the whole accumulated list, not just this page.
            persistObjectToPath(viewModel.filteredContacts, "CONTACTS_EXTERNAL")
            if (needStoreSocialServices.element)
                persistObjectToPath(result.teamSocialServices, "SOCIAL_SERVICES")
        }

        Loggers.multiLogger.debug("getExternalContacts => new contacts size: ${viewModel.contacts.size}")

        viewModel.contactsResult.setValue(
                // a user id of -408 marks a failed search
                if (externalContacts.userId != -408L) {
                    // Checked after this page is appended: if an earlier page loaded items, an
                    // empty page still gives a null message and false.
                    val isEmpty = viewModel.contacts.isEmpty()
                    CallLogListState(
                            if (viewModel.contacts.isEmpty()) {
                                viewModel.context.getString(R.string.contacts_search_empty)
                            } else {
                                null
                            },
                            viewModel.contacts,
                            isEmpty
                    )
                } else {
                    CallLogListState(
                            viewModel.context.getString(R.string.contacts_search_error),
                            viewModel.contacts,
                            true
                    )
                }
        )
    }
}
