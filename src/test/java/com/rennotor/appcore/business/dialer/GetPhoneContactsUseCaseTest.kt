/*
 * Checks the device-contacts use case against a content provider registered under the contacts
 * authority. The provider serves fixed phone rows and contact rows, and it records the selection
 * it was asked with. Each test builds the use case on the Robolectric application, runs its Single
 * to completion, then checks either the merged contacts or the recorded SQL text. The provider
 * ignores the selection when it answers, so any filtering seen in the results is done by the use
 * case itself, while the selection is checked only as text.
 */
package com.rennotor.appcore.business.dialer

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract.CommonDataKinds.Phone
import org.robolectric.RuntimeEnvironment
import com.rennotor.appcore.network.RingoverApiResponse.ContactResponse
import com.rennotor.appcore.network.RingoverApiResponse.PhoneNumberResponse.PhoneNumberType
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GetPhoneContactsUseCaseTest {

    /** The device's contacts: Alice has two raw contacts (two accounts), Carl has no number. */
    class DeviceContacts : ContentProvider() {
        override fun onCreate() = true

        /**
         * Rows for the path /data/phones are phone numbers keyed by raw contact id, and every
         * other path gets contact rows. Contact 1 owns raw contacts 10 and 11, contact 2 owns 20,
         * and contact 3's raw contact 30 has no phone row.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
            return if (uri.path == "/data/phones") {
                MatrixCursor(arrayOf(Phone.RAW_CONTACT_ID, Phone.NUMBER, Phone.TYPE)).apply {
                    addRow(arrayOf(10L, "06 12 34 56 78", Phone.TYPE_MOBILE))
                    addRow(arrayOf(11L, "01 45 67 89 01", Phone.TYPE_WORK))
                    addRow(arrayOf(20L, "04 91 00 00 00", Phone.TYPE_HOME))
                }
            } else {
                lastSelection = selection
                MatrixCursor(arrayOf("contact_id", "raw_contact_id", "display_name", "photo_uri", "data1")).apply {
                    addRow(arrayOf(1L, 10L, "Alice", null, null))
                    addRow(arrayOf(1L, 11L, "Alice", null, null))
                    addRow(arrayOf(2L, 20L, "Bob", null, null))
                    addRow(arrayOf(3L, 30L, "Carl", null, null))
                }
            }
        }

        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /**
     * Registers the provider under com.android.contacts, the authority that ContactsContract URIs
     * use, so the use case's resolver queries reach it. blockingGet waits on the calling thread
     * and rethrows the Single's error.
     */
    private fun load(query: String?): List<ContactResponse> {
        Robolectric.setupContentProvider(DeviceContacts::class.java, "com.android.contacts")
        val useCase = GetPhoneContactsUseCase(RuntimeEnvironment.getApplication())
        @Suppress("UNCHECKED_CAST")
        return (useCase.createSingle(PhoneContactsParams(query, 33)) as Single<List<ContactResponse>>).blockingGet()
    }

    @Test
    fun contactsComeWithTheirNumbersOneEntryPerContact() {
        val contacts = load(null)

        // Contact 3 has no phone row and is left out, and contact 1 comes once although it has two
        // contact rows.
        assertEquals(listOf("Alice", "Bob"), contacts.map { it.name?.formatted })
        // Contact 1's numbers come from both of its raw contacts in row order, with TYPE_MOBILE
        // mapped to Mobile and TYPE_WORK to Office.
        assertEquals(listOf(PhoneNumberType.Mobile, PhoneNumberType.Office), contacts[0].phoneNumbers.map { it.type })
        assertEquals(listOf(PhoneNumberType.Fixe), contacts[1].phoneNumbers.map { it.type })
        // Without a search query, the selection is only the has-number condition.
        assertEquals("has_phone_number=1", lastSelection)
    }

    @Test
    fun aQuoteInTheSearchStaysInsideTheSqlString() {
        load("O'Neil")

        // SQL escapes a single quote by doubling it, so O'Neil must appear as O''Neil inside the
        // quoted LIKE pattern.
        assertTrue(lastSelection!!.contains("LIKE '%O''Neil%'"))
    }

    companion object {
        /**
         * Static so the test can read what the provider instance created by Robolectric recorded;
         * every contacts query overwrites it.
         */
        var lastSelection: String? = null
    }
}
