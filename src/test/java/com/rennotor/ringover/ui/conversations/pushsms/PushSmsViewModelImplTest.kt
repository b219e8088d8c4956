/*
 * Tests PushSmsViewModelImpl directly against StubServerRule's server, with no screen. start()
 * builds the view model from real use cases over ringoverApi. It then calls initState with a user
 * in country 33 and waits until the form shows the seeded brand as sender. Each test sets a
 * dialled number and posts a text. One expects ClearEvent and a single sent message on the server,
 * the other expects an ErrorEvent and nothing sent.
 */
package com.rennotor.ringover.ui.conversations.pushsms

import android.os.Looper
import com.google.firebase.analytics.FirebaseAnalytics
import com.rennotor.appcore.business.conversations.GetBrandsUseCase
import com.rennotor.appcore.business.conversations.PostUserPushSmsMessageUseCase
import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.appcore.network.ServerUrls
import com.rennotor.appcore.network.StubServerRule
import com.rennotor.appcore.network.ringoverApi
import com.rennotor.ringover.tagging.TaggingManagerImpl
import com.rennotor.ringover.ui.account.SignedInUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.rennotor.ringover.STATE_WAIT_MS

/** The push SMS form against the stand-in server: the brand is the sender, the dialled number the recipient. */
@RunWith(RobolectricTestRunner::class)
class PushSmsViewModelImplTest {
    @get:Rule
    val stubServer = StubServerRule(rxInPlace = false)
    /**
     * Set in start() before every test, so each test starts with a fresh view model.
     */
    private lateinit var viewModel: PushSmsViewModelImpl

    /** A user in France (country code 33). */
    private val me = SignedInUser(RingoverApiResponse.UserResponse(id = 101,
        settings = RingoverApiResponse.UserSettingsResponse(cc = 33)), null)

    @Before
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        val api = ringoverApi(ServerUrls.api)
        // The same wiring as the app graph, built by hand so the view model can be used without
        // Koin.
        viewModel = PushSmsViewModelImpl(context, GetBrandsUseCase(api), PostUserPushSmsMessageUseCase(api),
            TaggingManagerImpl(FirebaseAnalytics.getInstance(context), context))
        // The seed's one accepted brand, Northwind (team 7), is chosen by itself.
        viewModel.initState(me)
        // initState has no effect on the form until the brands load, so this wait must finish
        // before a number is dialled.
        await { viewModel.formLiveData.value?.fromTitle == "Northwind" }
    }

    private fun await(done: () -> Boolean) {
        val until = System.currentTimeMillis() + STATE_WAIT_MS
        while (!done() && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue("timed out", done())
    }

    @Test
    fun aMessageToAMobileNumberIsSentFromTheBrand() {
        // Calls setDialerNumber directly, the step ConversationActionListener leads to from the
        // screen.
        viewModel.setDialerNumber("+33612345678")
        // In the view model, a brand and a number enable send; the text is only passed later to
        // clickOnPostMessage.
        assertTrue(viewModel.formLiveData.value!!.isSendEnabled)

        viewModel.clickOnPostMessage("Your order is ready")
        // Compared by identity: success is posted as the ClearEvent.INSTANCE singleton.
        await { viewModel.eventLiveData.value === ClearEvent.INSTANCE }

        val sent = ringoverApi(ServerUrls.api).getUserPushSms(0, 10).blockingGet().pushSmsMessages.single()
        assertEquals("33612345678", sent.oNumber)
        assertEquals("Northwind", sent.bNumber)
        assertEquals("Your order is ready", sent.data)
    }

    @Test
    fun aNumberThatCannotReceiveSmsIsRefused() {
        // A number that the view model refuses before any request.
        viewModel.setDialerNumber("+33145678901")
        viewModel.clickOnPostMessage("Your order is ready")

        // Read without waiting: the refusal is posted synchronously, and the cast fails if any
        // other event is there.
        val event = viewModel.eventLiveData.value as ErrorEvent
        assertTrue(event.message, event.message.endsWith("can't send SMS to this number."))
        // The server's list stays empty, so the refused number caused no request.
        assertTrue(ringoverApi(ServerUrls.api).getUserPushSms(0, 10).blockingGet().pushSmsMessages.isEmpty())
    }
}
