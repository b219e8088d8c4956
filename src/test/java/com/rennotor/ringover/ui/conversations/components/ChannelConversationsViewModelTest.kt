/*
 * Builds the channel conversations view model for the "WHATSAPP" channel over an API client under
 * the stub server rule. After one load call, it checks the rows, the loading flag and the pending
 * count the view model exposes. The rule runs with its default, so every value is read straight
 * after the call without polling.
 */
package com.rennotor.ringover.ui.conversations.components

import com.rennotor.appcore.business.conversations.GetChannelConversationsUseCase
import com.rennotor.appcore.business.dialer.GetPhoneContactsUseCase
import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.appcore.network.ServerUrls
import com.rennotor.appcore.network.StubServerRule
import com.rennotor.appcore.network.ringoverApi
import com.rennotor.ringover.ui.account.SignedInUser
import com.rennotor.ringover.ui.account.startSignedInKoin
import com.rennotor.ringover.ui.conversations.viewobjects.ChannelConversationItemViewObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A channel's page of the conversations tab (WhatsApp) against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ChannelConversationsViewModelTest {
    @get:Rule
    val stubServer = StubServerRule()
    private val me = SignedInUser(RingoverApiResponse.UserResponse(id = 101), null)

    @Before
    fun start() {
        startSignedInKoin(me)
    }

    @Test
    fun theWhatsAppConversationsAreListedFromTheServer() {
        val api = ringoverApi(ServerUrls.api)
        // The channel is passed as a string, and each row also carries it as its origin.
        val viewModel = ChannelConversationsViewModel(RuntimeEnvironment.getApplication(), "WHATSAPP", me,
            GetChannelConversationsUseCase(api), GetPhoneContactsUseCase(RuntimeEnvironment.getApplication()))

        // Read with no waiting, which holds because the default rule keeps Rx work on the calling
        // thread.
        viewModel.getConversations()

        // The seed's one WhatsApp conversation, with Jane Cooper's last message and its unread count.
        val rows = viewModel.conversationsLiveData.value.let { it as ConversationsState }.conversations
            .map { it as ChannelConversationItemViewObject }
        // Each row pairs its last message, as subtitle, with its unread count: 1 for the one
        // conversation.
        assertEquals(listOf("Is my order ready?" to 1), rows.map { it.subtitle to it.unreadMessagesCount })
        assertEquals("WHATSAPP", rows[0].origin)
        assertEquals(false, viewModel.loadingLiveData.value)
        assertEquals(1, viewModel.pendingCount)
    }
}
