/*
 * Fills the edit form from a contact fetched directly, which is the path taken when the cache has
 * no match. Formatted phone numbers become form items. The form state is published, followed by an
 * ErrorState with last name, first name and company.
 */
package com.rennotor.ringover.ui.contacts

import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.ringover.AppUtils
import app.logging.Loggers.multiLogger

internal class ContactExternalResultHandler(
    private val viewModel: AddEditContactViewModel
) : (Any?) -> Unit {
    override fun invoke(res: Any?) {
        val data = res as ExternalContactData

        val numbers: MutableList<PhoneNumberState> =
            AppUtils.logAndNewList(
                multiLogger,
                """getContact => data: $data""",
                arrayOf<Any?>()
            ) as MutableList<PhoneNumberState>

        val contact = data.externalContact

        // Entries with a null format are dropped, type defaults to Other and e164 to an empty
        // string. A null from newItemNumber adds nothing.
        contact.phoneNumbers
            .forEach { pn ->
                val f = pn.format
                if (f != null) {
                    multiLogger.debug("getCacheContactExternal => phoneNumberResponse format: $f")

                    viewModel.newItemNumber(
                        pn.type ?: RingoverApiResponse.PhoneNumberResponse.PhoneNumberType.Other,
                        f.e164 ?: "",
                        false
                    )
                        ?.let { item: PhoneNumberState -> numbers.add(item) }
                }
            }

        viewModel.contactState.value = ContactFormState(
            isNewContact = false,
            shareWithTeam = contact.isShared,
            numbers = numbers
        )

        viewModel.eventState.value = ErrorState(
            contact.lastName,
            contact.firstName,
            contact.company
        )
    }
}
