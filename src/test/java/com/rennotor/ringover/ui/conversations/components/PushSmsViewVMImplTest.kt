/*
 * Tests the push SMS list view model against a StubServerRule whose seed gains one push SMS. Each
 * test builds the view model from real use cases aimed at ServerUrls.api, calls updateState, and
 * then reads conversationsLiveData once background work has been delivered to the main looper. The
 * first test caches a phone contact that holds the message's sender number, so the row title comes
 * from that contact. The second searches after the list has loaded. Koin must already hold the
 * signed-in user when a view model is built, and the @Before method sees to that.
 */
package com.rennotor.ringover.ui.conversations.components

import android.Manifest
import android.os.Looper
import com.google.gson.JsonParser
import com.rennotor.appcore.CacheHelper
import com.rennotor.appcore.business.contacts.GetExternalContactByIdUseCase
import com.rennotor.appcore.business.contacts.GetExternalContactsFromNumbersUseCase
import com.rennotor.appcore.business.conversations.GetUserPushSmsUseCase
import com.rennotor.appcore.business.dialer.GetPhoneContactsUseCase
import com.rennotor.appcore.network.RingoverApiContactService
import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.appcore.network.ServerUrls
import com.rennotor.appcore.network.StubServerRule
import com.rennotor.appcore.network.apiService
import com.rennotor.appcore.network.ringoverApi
import com.rennotor.ringover.ui.account.SignedInUser
import com.rennotor.ringover.ui.account.startSignedInKoin
import com.rennotor.ringover.ui.conversations.viewobjects.PushSmsConversationItemViewObject
import com.rennotor.ringover.awaitState
import com.rennotor.ringover.whileWaitingForState
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The push SMS list of the SMS tab against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class PushSmsViewVMImplTest {
    // One push SMS sent to 33600000099, a number no contact of the server holds.
    @get:Rule
    val stubServer = StubServerRule(rxInPlace = false) {
        // The seed's push_sms array gets one entry. Its o_number has the same digits as the number
        // the first test caches for a phone contact, so that test depends on this value.
        it.getAsJsonArray("push_sms").add(JsonParser.parseString("""{"uu_id": "p-1", "o_number": "33600000099",
            "b_number": "Northwind", "data": "Your order has shipped.", "creation_date": "2026-12-12T09:00:00Z"}"""))
    }
    private val me = SignedInUser(RingoverApiResponse.UserResponse(id = 101), null)

    @Before
    fun start() {
        startSignedInKoin(me)
    }

    private fun newViewModel(): PushSmsViewVMImpl {
        val context = RuntimeEnvironment.getApplication()
        val contacts = apiService<RingoverApiContactService>(ServerUrls.api)
        // One contact service is shared by both contact use cases, so lookups by number and by id
        // go to the same server.
        return PushSmsViewVMImpl(context, me, GetUserPushSmsUseCase(ringoverApi(ServerUrls.api)),
            GetExternalContactsFromNumbersUseCase(contacts, GetExternalContactByIdUseCase(contacts)),
            GetPhoneContactsUseCase(context))
    }

    @Test
    fun aPushSmsToAPhoneContactsNumberShowsTheContactsName() {
        val context = RuntimeEnvironment.getApplication()
        // The phone's contacts as the contacts page keeps them: Mia Lopez holds +33 6 00 00 00 99.
        shadowOf(context).grantPermissions(Manifest.permission.READ_CONTACTS)
        // The contact's number is stored as the Long 33600000099, with no plus sign. It has the
        // same digits as the seed's o_number, and the test expects the row title to be this
        // contact's formatted name.
        CacheHelper.instance.persistObjectToPath(arrayListOf(RingoverApiResponse.ContactResponse(id = 1,
            name = RingoverApiResponse.ContactNameResponse(formatted = "Mia Lopez"),
            phoneNumbers = listOf(RingoverApiResponse.PhoneNumberResponse(id = 33600000099)))), "CONTACTS_PHONE")
        val viewModel = newViewModel()

        viewModel.updateState()

        // Each row becomes a (title, subtitle) pair. An item of another type makes the cast throw,
        // and a null value gives an empty list.
        fun rows() = viewModel.conversationsLiveData.value?.conversations.orEmpty()
            .map { (it as PushSmsConversationItemViewObject).title to it.subtitle }
        // The return inside the lambda leaves the whole test method, because it is a non-local
        // return from whileWaitingForState. The assertEquals after the loop therefore runs only
        // when the wait times out, and then it reports the rows actually shown.
        whileWaitingForState {
            // Idling the main looper delivers the LiveData updates that background work has
            // posted, so rows() reflects them.
            shadowOf(Looper.getMainLooper()).idle()
            if (rows() == listOf("Mia Lopez" to "Your order has shipped.")) return
            Thread.sleep(25)
        }
        assertEquals(listOf("Mia Lopez" to "Your order has shipped."), rows())
    }

    @Test
    fun aSearchTypedWithCapitalsFindsTheRowsText() {
        val viewModel = newViewModel()
        viewModel.updateState()
        // Waiting until items are present means the search runs against the loaded list rather
        // than an empty one.
        awaitState("the push SMS listed") { viewModel.conversationItems.isNotEmpty() }

        viewModel.search("Your order")

        // The result is read right after search with no waiting, so this requires search to
        // publish its filtered list on the calling thread.
        assertEquals(listOf("Your order has shipped."), viewModel.conversationsLiveData.value!!.conversations
            .map { (it as PushSmsConversationItemViewObject).subtitle })
    }
}
