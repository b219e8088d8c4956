/*
 * After a 2500 ms pause, copies the edited form into the cached external contact list. It finds
 * the entry with id cntId and overwrites its names, company, sharing flag and display name. It
 * adds form numbers not yet present and drops any the form no longer holds, then writes the list
 * back under CONTACTS_EXTERNAL. With no form or no cached list nothing is persisted, but
 * ContactsUiStateIdle is posted in every case.
 */
package com.rennotor.ringover.ui.contacts

import com.rennotor.appcore.CacheHelper
import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.appcore.sipmanager.SipManager
import com.rennotor.ringover.AppUtils
import app.logging.Loggers.multiLogger

suspend fun modifyExternalContactDelayed(
    viewModel: AddEditContactViewModel,
    cntId: Long
) {
    SipManager.delay(2500)

    viewModel.contactState.value?.let { form ->
        val extra: Any? =
            CacheHelper.instance.getObjectFromPath("CONTACTS_EXTERNAL")

        // A cached value that is not a List leaves contacts null and skips the update; element
        // types are not checked by this cast.
        val contacts = extra as? MutableList<RingoverApiResponse.ContactResponse>
        if (contacts != null) {
            // toMutableList copies only the list, so the matched element is the same object held
            // in contacts, and the edits below reach what is persisted.
            val contactResponse =
                contacts.toMutableList()
                    .firstOrNull { cr -> cr.id == cntId }
            if (contactResponse != null) {
                val name =
                    AppUtils.logAndStartBuilder(
                        multiLogger,
                        AppUtils.concatContactResponse(
                            "updateCacheContactExternal => contact: ",
                            contactResponse
                        ),
                        arrayOf<Any?>(),
                        ""
                    )

                form.firstName?.let { n -> name.append(n) }
                // A space is prepended only when the builder already holds text, so first "Ana"
                // and last "Ruiz" append as "Ana" then " Ruiz".
                form.lastName?.let { n -> name.append(if (name.isNotEmpty()) " $n" else n) }
                contactResponse.firstName = form.firstName
                contactResponse.lastName = form.lastName
                contactResponse.company = form.company
                contactResponse.concatName = name.toString()
                contactResponse.isShared = form.shareWithTeam

                val formNumbers = mutableListOf<Long>()

                form.numbers
                    .forEach { formNumber ->
                        val id = formNumber.number.toLong()
                        val type = formNumber.type
                        formNumbers.add(id)
                        // Only ids not already present are added, so existing entries keep their
                        // data; the cast needs phoneNumbers to be a MutableList at runtime.
                        if (!contactResponse.phoneNumbers.any { n -> n.id == id }) {
                            (contactResponse.phoneNumbers as MutableList<RingoverApiResponse.PhoneNumberResponse>).add(
                                RingoverApiResponse.PhoneNumberResponse(
                                    id,
                                    type,
                                    format = RingoverApiResponse.PhoneNumberFormatResponse(formNumber.formattedNumber)
                                )
                            )
                        }
                    }

                // Keeps only ids present in the form; for example, cached ids 10 and 11 with form
                // ids 11 and 12 leave 11 and the newly added 12.
                contactResponse.phoneNumbers =
                    contactResponse.phoneNumbers
                        .filter { n -> formNumbers.any { fID -> fID == n.id } }

                val ctxMsg =
                    AppUtils.concatContactResponse(
                        "updateCacheContactExternal => contact updated: ",
                        contactResponse
                    )
                multiLogger.debug(ctxMsg)
            }

            // This also runs when no contact matched, and then the list is written back unchanged.
            CacheHelper.instance
                .persistObjectToPath(
                    contacts,
                    "CONTACTS_EXTERNAL"
                )
        }
    }

    viewModel.eventState.value = ContactsUiStateIdle.INSTANCE
}
