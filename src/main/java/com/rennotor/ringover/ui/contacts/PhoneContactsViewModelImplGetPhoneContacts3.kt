/*
 * Success handler for fetched phone contacts: logs them, caches the raw list under the
 * CONTACTS_PHONE key, then either reapplies the search query or finalizes the list.
 */
package com.rennotor.ringover.ui.contacts

import com.rennotor.appcore.CacheHelper
import com.rennotor.appcore.network.RingoverApiResponse.ContactResponse
import app.logging.Loggers as MultiLoggers

internal class PhoneContactsViewModelImplGetPhoneContacts3(
    private val query: String?,
    private val viewModel: PhoneContactsViewModelImpl
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        val success = it as List<ContactResponse>
        MultiLoggers.multiLogger.log("getPhoneContacts => completed: $success")
        CacheHelper.instance.persistObjectToPath(success, "CONTACTS_PHONE")
        // A non-null query reruns filterContacts with false; only a null query passes the fresh
        // list to finalize.
        query?.let { viewModel.filterContacts(it, false) } ?: viewModel.finalize(success)
    }
}
