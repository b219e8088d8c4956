/*
 * Fills the edit form from the cached contact list. It looks in the merged ContactsData for the
 * contact whose id equals contactId and turns its formatted phone numbers into form items. It then
 * publishes the form state, followed by an ErrorState carrying last name, first name and company.
 * If the list is null or has no such id, it falls back to getContactExternal to load the contact
 * directly.
 */
package com.rennotor.ringover.ui.contacts

import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.ringover.AppUtils
import app.logging.Loggers.multiLogger

internal class CacheContactResultHandler(
    private val viewModel: AddEditContactViewModel,
    private val contactId: Long
) : (Any?) -> Unit {
    override fun invoke(res: Any?) {
        val data = res as ContactsData
        multiLogger.debug("getCacheContactExternal => completed: $data")

        val contactResponse = data.externalContacts?.firstOrNull { c -> c.id == contactId }
        if (contactResponse != null) {
            // logAndNewList logs the contact, and its return value is cast to the list that
            // collects the form's number items.
            val numbers: MutableList<PhoneNumberState> =
                AppUtils.logAndNewList(
                    multiLogger,
                    AppUtils.concatContactResponse(
                        "getCacheContactExternal => contact: ",
                        contactResponse
                    ),
                    arrayOf<Any?>()
                ) as MutableList<PhoneNumberState>

            contactResponse.phoneNumbers
                .forEach { pn ->
                    val f = pn.format
                    // Numbers without a format are skipped; a missing type becomes Other and a
                    // missing e164 becomes an empty string.
                    if (f != null) {
                        multiLogger.debug("getCacheContactExternal => phoneNumberResponse format: $f")

                        // newItemNumber may return null, and then nothing is added for that
                        // number.
                        viewModel.newItemNumber(
                            pn.type ?: RingoverApiResponse.PhoneNumberResponse.PhoneNumberType.Other,
                            f.e164 ?: "",
                            false
                        )
                            ?.let { item: PhoneNumberState -> numbers.add(item) }
                    }
                }

            // isNewContact is false because the form is filled from an existing contact.
            viewModel.contactState.value = ContactFormState(
                isNewContact = false,
                shareWithTeam = contactResponse.isShared,
                numbers = numbers
            )

            viewModel.eventState.value = ErrorState(
                contactResponse.lastName,
                contactResponse.firstName,
                contactResponse.company
            )
        } else {
            viewModel.getContactExternal(contactId)
        }
    }
}
