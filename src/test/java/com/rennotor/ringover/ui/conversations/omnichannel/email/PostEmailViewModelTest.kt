/*
 * Tests PostEmailViewModelImpl on its own, with a Koin graph that holds only the application
 * context. The cache is seeded with one email account, one mail conversation and one message with
 * five recipients. form() builds a fresh view model, selects the account for conv-1 and msg-1 with
 * a reply type, and polls the main looper until the message has been read. It then returns the
 * mail state. The test checks how TYPE_REPLY and TYPE_REPLY_ALL split the recipients into To and
 * Cc and drop the user's own address.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.email

import android.app.Application
import android.os.Looper
import com.rennotor.appcore.CacheHelper
import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.appcore.network.RingoverApiResponse.ChannelConversationMailRecipientResponse
import com.rennotor.appcore.network.RingoverApiResponse.ChannelConversationMailRecipientResponse.ChannelConversationMailRecipientType
import com.rennotor.ringover.ui.account.SignedInUser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.rennotor.ringover.STATE_WAIT_MS

/** The email reply form, opened on a cached mail thread: who the reply goes to. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PostEmailViewModelTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        // Only a Context is registered; form() passes null for every other dependency. stop()
        // shuts Koin down so the next test can start it again.
        startKoin { modules(module { single<android.content.Context> { app } }) }
        val cache = CacheHelper.instance
        // The account's address equals one of the message's To recipients, which reply-all must
        // leave out.
        cache.persistObjectToPath(arrayListOf(RingoverApiResponse.UserEmailAccountResponse("acc-1", "Me", "me@example.test")), "EMAIL_ACCOUNTS")
        cache.persistObjectToPath(arrayListOf(RingoverApiResponse.ChannelConversationResponse(uuId = "conv-1")), "CONVERSATION_CHANNEL_MAIL")
        // One From, two To (one of them the account's own address), one Cc and one Bcc, so each
        // reply rule has a case to act on.
        val recipients = listOf(
            recipient("ann@example.test", ChannelConversationMailRecipientType.From),
            recipient("me@example.test", ChannelConversationMailRecipientType.To),
            recipient("bob@example.test", ChannelConversationMailRecipientType.To),
            recipient("cid@example.test", ChannelConversationMailRecipientType.Cc),
            recipient("dan@example.test", ChannelConversationMailRecipientType.Bcc))
        // Message lists are cached under CONVERSATION_MESSAGES_ followed by the conversation uuid.
        cache.persistObjectToPath(RingoverApiResponse.ChannelConversationMessagesResponse(messages = listOf(
            RingoverApiResponse.ChannelConversationMessageResponse(uuId = "msg-1", mailRecipients = recipients))),
            "CONVERSATION_MESSAGES_conv-1")
    }

    @After
    fun stop() = stopKoin()

    private fun recipient(address: String, type: ChannelConversationMailRecipientType) =
        ChannelConversationMailRecipientResponse(null, address, type)

    /** The form once the replied message has been read from the cache. */
    private fun form(type: String): EmailComposeState {
        // All optional dependencies are null; only the cache path is exercised.
        val viewModel = PostEmailViewModelImpl(app, null, null, null, null, null, null)
        viewModel.onAccountSelected(SignedInUser(RingoverApiResponse.UserResponse(id = 101), null), "conv-1", "msg-1", type)
        // Sleeps 20 ms and drains the main looper on each pass until messageResponse is set or
        // STATE_WAIT_MS runs out. On timeout, mailLiveData.value!! throws if no state was posted.
        val deadline = System.currentTimeMillis() + STATE_WAIT_MS
        while (viewModel.messageResponse == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return viewModel.mailLiveData.value!!
    }

    @Test
    fun replyGoesToTheSenderAndReplyAllAddsTheOthersButNotOwnAddress() {
        // A plain reply goes only to the From address, with no Cc.
        val reply = form("TYPE_REPLY")
        assertEquals(listOf("ann@example.test"), reply.to)
        assertEquals(emptyList<String>(), reply.cc)
        // The sender is the cached account's address.
        assertEquals("me@example.test", reply.fromAddress)

        // Reply-all keeps From plus the other To address and drops the user's own, keeps the Cc,
        // and drops the Bcc. With Cc non-empty, isCcVisible is true.
        val replyAll = form("TYPE_REPLY_ALL")
        assertEquals(listOf("ann@example.test", "bob@example.test"), replyAll.to)
        assertEquals(listOf("cid@example.test"), replyAll.cc)
        assertEquals(true, replyAll.isCcVisible)
    }
}
