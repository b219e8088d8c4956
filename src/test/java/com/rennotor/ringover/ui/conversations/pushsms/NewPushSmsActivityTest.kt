/*
 * Tests NewPushSmsActivity with a Koin graph whose PushSmsViewModel2 is a PushSmsViewModelImpl
 * built on the brands and push SMS post use cases. Koin creates the view model only when the
 * activity asks for it, so a postApi set inside a test before the activity is built decides where
 * posts go. When postApi is null, posts reach the StubServerRule and can be read back with
 * getUserPushSms. The first test enters a recipient through ConversationActionListener, checks the
 * send button and the character counter, sends, and reads back the stored message. The second test
 * aims posts at a MockWebServer that answers 500 and checks the toast, the hidden progress and the
 * kept text.
 */
package com.rennotor.ringover.ui.conversations.pushsms

import android.os.Looper
import android.widget.TextView
import com.google.firebase.analytics.FirebaseAnalytics
import com.rennotor.appcore.business.conversations.GetBrandsUseCase
import com.rennotor.appcore.business.conversations.PostUserPushSmsMessageUseCase
import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.appcore.network.RingoverApiService
import com.rennotor.appcore.network.ServerUrls
import com.rennotor.appcore.network.StubServerRule
import com.rennotor.appcore.network.ringoverApi
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import com.rennotor.ringover.R
import com.rennotor.ringover.tagging.TaggingManagerImpl
import com.rennotor.ringover.ui.account.SignedInUser
import com.rennotor.ringover.ui.account.startSignedInKoin
import com.rennotor.ringover.ui.conversations.omnichannel.ConversationActionListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.rennotor.ringover.STATE_WAIT_MS

/** The new push SMS screen: the one accepted brand is the sender, a dialled number the recipient, the typed text is sent. */
@RunWith(RobolectricTestRunner::class)
class NewPushSmsActivityTest {
    @get:Rule
    val stubServer = StubServerRule(rxInPlace = false)
    /** Where the screen posts its push SMS: the stand-in server unless a test gives another. */
    private var postApi: RingoverApiService? = null

    @Before
    fun start() {
        val api = ringoverApi(ServerUrls.api)
        // A user in France (country code 33).
        val me = SignedInUser(RingoverApiResponse.UserResponse(id = 101,
            settings = RingoverApiResponse.UserSettingsResponse(cc = 33)), null)
        startSignedInKoin(me) {
            viewModel<PushSmsViewModel2> {
                // postApi is read when Koin builds the view model, not in @Before, which is why a
                // test can still change it afterwards. Brands are always fetched from the
                // StubServerRule.
                PushSmsViewModelImpl(get(), GetBrandsUseCase(api), PostUserPushSmsMessageUseCase(postApi ?: api),
                    TaggingManagerImpl(FirebaseAnalytics.getInstance(get()), get()))
            }
        }
    }

    /**
     * Polls like the other helpers, but fails the test itself on timeout.
     */
    private fun await(done: () -> Boolean) {
        val until = System.currentTimeMillis() + STATE_WAIT_MS
        while (!done() && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue("timed out", done())
    }

    @Test
    fun aTypedMessageIsSentFromTheBrandToTheDialledNumber() {
        val activity = Robolectric.buildActivity(NewPushSmsActivity::class.java).setup().get()
        val from = activity.findViewById<TextView>(R.id.new_push_sms_from_title)
        val message = activity.findViewById<TextView>(R.id.new_push_sms_message)
        val send = activity.findViewById<android.view.View>(R.id.new_push_sms_send)
        await { from.text.toString() == "Northwind" }
        // With no recipient and no text, the counter shows 0 messages and the full 160 characters.
        assertEquals("0 messages 160 characters left",
            activity.findViewById<TextView>(R.id.new_push_sms_counter).text.toString())

        // What the dialer sheet hands on when a number is typed there.
        ConversationActionListener(activity, 1).accept("+33612345678")
        // A recipient alone is not enough to enable sending.
        assertFalse(send.isEnabled)
        message.text = "Your order is ready"
        assertTrue(send.isEnabled)
        // "Your order is ready" is 19 characters, so 160 - 19 = 141 are left, within one message.
        assertEquals("1 message 141 characters left",
            activity.findViewById<TextView>(R.id.new_push_sms_counter).text.toString())

        send.performClick()
        // The emptied message field is the signal that the post succeeded.
        await { message.text.isEmpty() }
        val sent = ringoverApi(ServerUrls.api).getUserPushSms(0, 10).blockingGet().pushSmsMessages.single()
        // The stored recipient has no plus sign: "+33612345678" becomes "33612345678".
        assertEquals("33612345678", sent.oNumber)
        assertEquals("Northwind", sent.bNumber)
        assertEquals("Your order is ready", sent.data)
        // Once the text is cleared, sending is disabled again.
        assertFalse(send.isEnabled)
    }

    @Test
    fun aMessageTheServerRefusesIsReportedAndKeptToSendAgain() {
        // The server answers every post with a server error.
        val refusing = MockWebServer().apply {
            dispatcher = object : Dispatcher() {
                // Every request, whatever its path, gets status 500.
                override fun dispatch(request: RecordedRequest) = MockResponse().setResponseCode(500)
            }
        }
        // Only posting uses this server; the brand shown at the top still comes from the
        // StubServerRule.
        postApi = refusing.ringoverApi()
        val activity = Robolectric.buildActivity(NewPushSmsActivity::class.java).setup().get()
        val message = activity.findViewById<TextView>(R.id.new_push_sms_message)
        val send = activity.findViewById<android.view.View>(R.id.new_push_sms_send)
        await { activity.findViewById<TextView>(R.id.new_push_sms_from_title).text.toString() == "Northwind" }
        ConversationActionListener(activity, 1).accept("+33612345678")
        message.text = "Your order is ready"

        send.performClick()
        await { ShadowToast.getTextOfLatestToast() != null }
        // The toast's first line is a fixed title. The second line names the failing use case and
        // the HTTP status it received.
        assertEquals("Acme Error\npostUserPushSmsMessageUseCase => HTTP 500 Server Error", ShadowToast.getTextOfLatestToast())
        // The progress is gone and the text stays, so the user can send it again.
        assertFalse(activity.findViewById<android.view.View>(R.id.new_push_sms_progress).isShown)
        assertEquals("Your order is ready", message.text.toString())
        assertTrue(send.isEnabled)
        refusing.shutdown()
    }
}
