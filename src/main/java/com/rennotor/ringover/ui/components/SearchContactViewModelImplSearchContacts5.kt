/*
 * Success handler for a contact search: logs each source in the ContactsBundleResult, merges IVR,
 * phone and team contacts into one list, and passes it to onSearchContactsResult together with the
 * external contacts, the social services and the query.
 */
package com.rennotor.ringover.ui.components

import app.logging.Loggers
import kotlin.jvm.internal.Ref

internal class SearchContactViewModelImplSearchContacts5(
    private val viewModel: SearchContactViewModelImpl,
    private val query: Ref.ObjectRef<String>,
) : (Any) -> Any {
    override fun invoke(result: Any): Any {
    
	val localResult =
	result as com.rennotor.ringover.ui.components.ContactsBundleResult
	Loggers.multiLogger.debug("searchContacts => team contacts: ${localResult.teamContacts}")
    Loggers.multiLogger.debug("searchContacts => external contacts: ${localResult.externalContacts}")
    Loggers.multiLogger.debug("searchContacts => phone contact: ${localResult.phoneContacts}")
    Loggers.multiLogger.debug("searchContacts => ivr contact: ${localResult.ivrContacts}")
    val contacts = ArrayList<com.rennotor.appcore.network.RingoverApiResponse.ContactResponse>()
    // The order is IVR, then phone, then team: with 2 IVR, 3 phone and 1 team entry, the team
    // contact ends up at index 5.
    contacts.addAll(localResult.ivrContacts.filterIsInstance<com.rennotor.appcore.network.RingoverApiResponse.ContactResponse>())
    contacts.addAll(localResult.phoneContacts.filterIsInstance<com.rennotor.appcore.network.RingoverApiResponse.ContactResponse>())
    contacts.addAll(localResult.teamContacts.filterIsInstance<com.rennotor.appcore.network.RingoverApiResponse.ContactResponse>())

    val extContacts = localResult.externalContacts.contacts

	// query is a shared holder read at this point, so the value passed is whatever it holds when
	// the search completes.
	viewModel.onSearchContactsResult(contacts, extContacts, localResult.teamSocialServices, query.element)
	return Unit
	}
}
