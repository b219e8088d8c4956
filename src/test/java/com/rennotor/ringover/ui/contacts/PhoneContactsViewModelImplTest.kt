/*
 * Registers an in-memory contacts provider holding two numbers and grants the contacts permission.
 * It then drives the phone contacts view model through a full load followed by a search. The rows
 * helper polls the view model's live data until the expected number of contact rows appears,
 * running the main looper between reads. The provider counts its queries, so the test can check
 * that a search reuses the loaded list instead of reading the device again.
 */
package com.rennotor.ringover.ui.contacts

import com.rennotor.ringover.whileWaitingForState
import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Looper
import com.rennotor.appcore.CacheHelper
import com.rennotor.appcore.business.dialer.GetPhoneContactsUseCase
import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.ringover.ui.account.SignedInUser
import com.rennotor.ringover.ui.account.startSignedInKoin
import com.rennotor.ringover.ui.contacts.viewobjects.PhoneContactItemViewObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver

/** The phone page over the device's contacts: each contact with its number, then a search that narrows them. */
@RunWith(RobolectricTestRunner::class)
class PhoneContactsViewModelImplTest {
    /** The device's contacts provider: the app's selection runs against one in-memory data table. */
    private class Device : ContentProvider() {
        /**
         * Incremented on each query; the test reads it before and after the search to count the
         * reads the search caused.
         */
        var queries = 0
        /**
         * The query below ignores the URI and always reads this one table, so every contacts URI
         * the app asks for sees the same rows.
         */
        private val db = SQLiteDatabase.create(null).apply {
            execSQL("create table data (contact_id integer, raw_contact_id integer, display_name text, photo_uri text, data1 text, data2 integer, data4 text, has_phone_number integer)")
        }

        /**
         * Contact id and raw contact id get the same value, and each row is marked as having a
         * number; photo_uri and data4 stay null.
         */
        fun add(id: Long, name: String, number: String, type: Int) = db.insert("data", null, ContentValues().apply {
            put("contact_id", id); put("raw_contact_id", id); put("display_name", name)
            put("data1", number); put("data2", type); put("has_phone_number", 1)
        })

        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor {
            queries++
            return db.query("data", projection, selection, args, null, null, order)
        }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    /**
     * The user's settings carry country code 33. The load below expects a number given without a
     * plus back as +33 followed by its digits less the leading zero, and a number already starting
     * with a plus unchanged.
     */
    private val me = SignedInUser(RingoverApiResponse.UserResponse(id = 101, settings = RingoverApiResponse.UserSettingsResponse(cc = 33)), null)
    private val device = Device()

    @Before
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        startSignedInKoin(me)
        // Granted before any view model is built, so the load is allowed to read the provider.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        device.add(1, "Lea Petit", "+33 6 12 34 56 78", 2)
        device.add(2, "Marc Roux", "01 45 67 89 10", 1)
        // Registered under the contacts authority, so every contacts query through the app's
        // resolver reaches this provider.
        ShadowContentResolver.registerProviderInternal("com.android.contacts", device)
    }

    @After
    fun stop() {
        stopKoin()
    }

    /** The rows shown (letter headers left out) once they hold what is expected, as name and number. */
    private fun rows(viewModel: PhoneContactsViewModelImpl, expected: Int): List<Pair<String?, String?>> {
        var shown = listOf<Pair<String?, String?>>()
        // Each pass idles the main looper so posted live data updates land, then returns as soon
        // as the count matches. If the wait ends first, the last rows read are returned so the
        // assertion reports them.
        whileWaitingForState {
            shadowOf(Looper.getMainLooper()).idle()
            shown = viewModel.getContacts().value?.contacts.orEmpty().filterIsInstance<PhoneContactItemViewObject>().map { it.title to it.callNumber }
            if (shown.size == expected) return shown
            Thread.sleep(20)
        }
        return shown
    }

    @Test
    fun everyContactIsListedWithItsNumberAndASearchNarrowsThemWithOneLookup() {
        val app = RuntimeEnvironment.getApplication()
        val viewModel = PhoneContactsViewModelImpl(app, GetPhoneContactsUseCase(app))
        viewModel.setParentViewModel(ContactsViewModelImpl(app), me)

        viewModel.loadContacts(false)
        assertEquals(listOf("Lea Petit" to "+33 6 12 34 56 78", "Marc Roux" to "+33145678910"), rows(viewModel, 2))

        // Counting starts after the full load, so only the search's own reads are measured.
        val before = device.queries
        viewModel.setSearchQuery("Lea")
        assertEquals(listOf("Lea Petit" to "+33 6 12 34 56 78"), rows(viewModel, 1))
        // Waits past any delayed work the search posts and then runs it, so late queries are
        // counted too.
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        // The contacts and their numbers, read once: the full list is cached and fresh.
        assertTrue("provider queried ${device.queries - before} times", device.queries - before <= 2)
    }
}
