/*
 * Checks that sending a first SMS from the new-conversation screen creates the conversation on the
 * seeded server, posts the message into it and emits NavigateToConversation with its id. The view
 * model gets the create and post use cases over one API client. The signed-in user, with a country
 * code setting of 33, is assigned to meViewModel before any number is set. Once both numbers are
 * set, formState must enable sending. clickOnPostMessage then does its work through Rx, so the
 * test polls events while idling the main looper, and finally reads the conversation's messages
 * back through the API.
 */
package com.rennotor.ringover.ui.conversations.external

import android.os.Looper
import com.rennotor.appcore.business.conversations.CreateConversationUseCase
import com.rennotor.appcore.business.conversations.PostConversationMessageUseCase
import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.appcore.network.ServerUrls
import com.rennotor.appcore.network.StubServerRule
import com.rennotor.appcore.network.ringoverApi
import com.rennotor.ringover.ui.account.SignedInUser
import io.reactivex.android.plugins.RxAndroidPlugins
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.rennotor.ringover.STATE_WAIT_MS

/** A new SMS conversation: from one of the user's numbers to a dialled number, sent through the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class NewConversationExternalViewModelImplTest {
    @get:Rule
    val stubServer = StubServerRule()

    // The conversation is kept in the app's file cache, which takes its context from Koin.
    @Before
    fun start() {
        startKoin { androidContext(RuntimeEnvironment.getApplication()) }
        // The io scheduler may be the real one (captured once per run), so results come back
        // through the real main looper, which the test idles.
        RxAndroidPlugins.setMainThreadSchedulerHandler(null)
    }

    @Test
    fun aFirstMessageToADialledNumberCreatesTheConversationAndOpensIt() {
        val api = ringoverApi(ServerUrls.api)
        val viewModel = NewConversationExternalViewModelImpl(RuntimeEnvironment.getApplication(),
            CreateConversationUseCase(api), PostConversationMessageUseCase(api))
        viewModel.meViewModel = SignedInUser(RingoverApiResponse.UserResponse(id = 101,
            settings = RingoverApiResponse.UserSettingsResponse(cc = 33)), null)

        viewModel.setFromNumber("+33 1 84 80 00 00")
        viewModel.setDialerNumber("06 12 34 56 78")
        val form = viewModel.formState.value as NewConversationState
        assertTrue(form.isSendEnabled)

        viewModel.clickOnPostMessage("Your order is ready")
        // Polls for up to STATE_WAIT_MS, idling the main looper first each round so results posted
        // there are delivered. If the deadline passes, event keeps the last value of events and
        // the cast below fails.
        var event: Any? = null
        val deadline = System.currentTimeMillis() + STATE_WAIT_MS
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            event = viewModel.events.value
            if (event is NavigateToConversation) break
            Thread.sleep(50)
        }

        // The conversation is created with both numbers, then the message is posted into it.
        val conversationId = (event as NavigateToConversation).id
        // blockingFirst waits for the first emission of the messages request, so the check reads
        // what the server holds after the post.
        val messages = api.getConversationMessages(conversationId).blockingFirst().messages
        assertEquals(listOf("Your order is ready"), messages.map { it.buffer })
    }
}
