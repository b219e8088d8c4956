/*
 * Success handler for loading contacts: logs the ContactsResult, merges its phone and team
 * contacts into one list and passes it to onSearchContactsResult with no external contacts and no
 * social services.
 */
package com.rennotor.ringover.ui.components

import app.logging.Loggers

internal class SearchContactViewModelImplGetContacts6(
    private val hasPermissionReadContact: Boolean,
    private val viewModel: SearchContactViewModelImpl,
) : (Any) -> Any {
    private val query :String = ""
    override fun invoke(result: Any): Any {
    
	val localResult =
	result as com.rennotor.ringover.ui.components.ContactsResult

	Loggers.multiLogger.debug("initContacts => completed: hasPermissionReadContact: ${hasPermissionReadContact}")
    Loggers.multiLogger.debug("initContacts => team contacts: ${localResult.teamContacts}")
    Loggers.multiLogger.debug("initContacts => phone contact: ${localResult.phoneContacts}")
    val contacts = ArrayList<com.rennotor.appcore.network.RingoverApiResponse.ContactResponse>()
    // Phone contacts go in before team contacts, so with 3 phone and 2 team entries the phone ones
    // take indices 0 to 2; filterIsInstance drops any element that is not a ContactResponse.
    contacts.addAll(localResult.phoneContacts.filterIsInstance<com.rennotor.appcore.network.RingoverApiResponse.ContactResponse>())
    contacts.addAll(localResult.teamContacts.filterIsInstance<com.rennotor.appcore.network.RingoverApiResponse.ContactResponse>())
	viewModel.onSearchContactsResult(contacts, listOf(), null, query)

	return Unit
	}
}
