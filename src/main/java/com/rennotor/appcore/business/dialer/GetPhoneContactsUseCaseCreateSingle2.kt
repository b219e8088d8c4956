/*
 * Attaches device phone numbers to a map of contacts keyed by raw contact id. invoke reads every
 * row of the phone data table, maps each type, formats each number and groups the results by raw
 * contact id. It then replaces phoneNumbers on each matching ContactResponse and returns the same
 * map instance, mutated in place. Raw ids with no contact in the input are ignored.
 */
package com.rennotor.appcore.business.dialer

import android.provider.ContactsContract
import com.rennotor.appcore.network.RingoverApiResponse.ContactResponse
import com.rennotor.appcore.network.RingoverApiResponse.PhoneNumberFormatResponse
import com.rennotor.appcore.network.RingoverApiResponse.PhoneNumberResponse
import com.rennotor.appcore.network.RingoverApiResponse.PhoneNumberResponse.PhoneNumberType
import app.logging.Loggers

class GetPhoneContactsUseCaseCreateSingle2(private val useCase: GetPhoneContactsUseCase, private val input: PhoneContactsParams): (Map<Long, ContactResponse>) -> Map<Long, ContactResponse> {
    override fun invoke(array: Map<Long, ContactResponse>): Map<Long, ContactResponse> {
        val countryCode = input.countryCode

        val phoneNumbersByContactId = mutableMapOf<Long, MutableList<PhoneNumberResponse>>()

        useCase.context.contentResolver
            .query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, arrayOf(
                ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID, ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.TYPE,
            ), null, null, null)?.use {

            if (it.moveToFirst()) {

                do {

                    // A missing raw contact id falls back to 0, so such rows gather under key 0
                    // and reach a contact only if the input has one keyed 0.
                    val rawContactId = it.getLongOrNull(ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID) ?: 0L

                    val phoneRaw = it.getStringOrNull(ContactsContract.CommonDataKinds.Phone.NUMBER)

                    // Rows without a number are skipped; continue jumps to the moveToNext check of
                    // the do-while.
                    if (phoneRaw == null) {
                        continue
                    }

                    // Only mobile, work, home and home-fax types have their own mapping; every
                    // other value, including a null type, becomes Other.
                    val type = when(it.getIntOrNull(ContactsContract.CommonDataKinds.Phone.TYPE)) {

                        ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE -> {
                            PhoneNumberType.Mobile
                        }

                        ContactsContract.CommonDataKinds.Phone.TYPE_WORK -> {
                            PhoneNumberType.Office
                        }

                        ContactsContract.CommonDataKinds.Phone.TYPE_HOME -> {
                            PhoneNumberType.Fixe
                        }

                        ContactsContract.CommonDataKinds.Phone.TYPE_FAX_HOME -> {
                            PhoneNumberType.Fax
                        }

                        else -> {
                            PhoneNumberType.Other
                        }
                    }

                    // The list is created before formatting, so a raw id whose numbers all fail to
                    // format still gets an empty list, making its contact one that
                    // GetPhoneContactsUseCaseCreateSingle3 filters out.
                    if (phoneNumbersByContactId[rawContactId] == null) {
                        phoneNumbersByContactId[rawContactId] = mutableListOf()
                    }

                    try {
                        val result = retrofit2.d_2.formatPhoneNumber(useCase.context, phoneRaw, countryCode, false)

                        var displayedFormatted = result?.second ?: ""

                        // The pair's first value becomes the id, or 0 when absent, and its second
                        // becomes the displayed format, or empty when absent. An exception drops
                        // only this number.
                        phoneNumbersByContactId[rawContactId]?.add(PhoneNumberResponse(id = result?.first?.toLong() ?: 0L, type = type, format = PhoneNumberFormatResponse(displayedFormatted)))

                    } catch (exception: Exception) {
                        Loggers.multiLogger.error("addPhoneNumbers => error: ${exception.message}")
                        exception.printStackTrace()
                    }

                } while (it.moveToNext())
            }

        }

        for (phoneNumbersByContactEntries in phoneNumbersByContactId.entries) {

            val rawContactId = phoneNumbersByContactEntries.key
            val phoneNumberResponses = phoneNumbersByContactEntries.value

            val finalContact = array[rawContactId] ?: continue

            // The assignment replaces any phoneNumbers the contact already had rather than
            // appending to them.
            finalContact.phoneNumbers = phoneNumberResponses
        }

        return array
    }
}
