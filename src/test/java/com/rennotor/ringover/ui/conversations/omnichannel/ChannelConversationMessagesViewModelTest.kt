/*
 * Tests ChannelConversationMessagesViewModelImpl on a WhatsApp conversation against a
 * StubServerRule. The view model is wired with real use cases and a CallNotificationManager built
 * on the same API. The rule's seed adds conversation w-2 with 101 received messages, while w-1 and
 * its message come from the server's base seed. A test calls initState with the user, the
 * conversation uu_id and the channel name, then polls the state LiveData through rows until a
 * condition holds. One test replies and checks that the server now counts no unread messages; the
 * other loads the first page and then pages back to the oldest message.
 */
package com.rennotor.ringover.ui.conversations.omnichannel

import android.os.Looper
import com.google.firebase.analytics.FirebaseAnalytics
import com.rennotor.appcore.business.auth.OAuthFromPersistentUseCase
import com.rennotor.appcore.business.contacts.GetExternalContactByIdUseCase
import com.rennotor.appcore.business.contacts.GetExternalContactsFromNumbersUseCase
import com.rennotor.appcore.business.contacts.GetTeamMembersUseCase
import com.rennotor.appcore.business.contacts.GetTeamStandardsUseCase
import com.rennotor.appcore.business.conversations.*
import com.rennotor.appcore.business.dialer.GetPhoneContactsUseCase
import com.rennotor.appcore.business.me.GetMeEmailAccountsUseCase
import com.rennotor.appcore.business.me.GetMeUseCase
import com.rennotor.appcore.network.CdnRingoverApiService
import com.rennotor.appcore.network.RingoverApiContactService
import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.appcore.network.ServerUrls
import com.rennotor.appcore.network.StubServerRule
import com.rennotor.appcore.network.apiService
import com.rennotor.appcore.network.ringoverApi
import com.rennotor.ringover.business.CallNotificationManager
import com.rennotor.ringover.tagging.TaggingManagerImpl
import com.rennotor.ringover.ui.account.SignedInUser
import com.rennotor.ringover.ui.account.startSignedInKoin
import com.rennotor.ringover.ui.conversations.viewobjects.InConversationMessageItemViewObject
import com.rennotor.ringover.ui.conversations.viewobjects.OutConversationMessageItemViewObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.rennotor.ringover.STATE_WAIT_MS

/** A WhatsApp conversation opened, read and answered against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ChannelConversationMessagesViewModelTest {
    @get:Rule
    val stubServer = StubServerRule(rxInPlace = false) { seed ->
        // WhatsApp w-2: 101 received messages, one more than a page holds
        val messages = com.google.gson.JsonArray()
        // 0..100 is inclusive, so this adds 101 messages, m0 to m100. The timestamp's minute is i
        // / 60 and its second is i % 60. For example, i = 75 gives minute 01 and second 15, so
        // each message is one second after the previous one and their order follows i.
        for (i in 0..100) messages.add(com.google.gson.JsonParser.parseString(
            "{\"uu_id\": \"w2m-$i\", \"conversation_uu_id\": \"w-2\", \"data\": \"m$i\", \"direction\": \"In\", " +
                "\"creation_date\": \"2026-12-11T08:%02d:%02dZ\"}".format(i / 60, i % 60)))
        // The messages go under the path key that the server serves for this conversation's
        // messages.
        seed.add("whatsapp/conversations/w-2/messages", messages)
        // The conversation record has no unread messages, and its last_message_data is the newest
        // message, m100.
        seed.getAsJsonArray("whatsapp/conversations").add(com.google.gson.JsonParser.parseString(
            "{\"uu_id\": \"w-2\", \"status\": \"Active\", \"archived\": false, \"unread_message_count\": 0, " +
                "\"internal_number\": {\"number\": 33100000001}, \"external_number\": {\"number\": 33600000012}, \"last_message_data\": \"m100\"}"))
    }
    private val me = SignedInUser(RingoverApiResponse.UserResponse(id = 101), null)

    @Before
    fun start() {
        startSignedInKoin(me)
    }

    /**
     * Every use case points at ServerUrls.api, except file upload, which uses the CDN service at
     * ServerUrls.cdn.
     */
    private fun viewModel(): ChannelConversationMessagesViewModelImpl {
        val context = RuntimeEnvironment.getApplication()
        val api = ringoverApi(ServerUrls.api)
        val contacts = apiService<RingoverApiContactService>(ServerUrls.api)
        val notifications = CallNotificationManager(context, GetTeamMembersUseCase(api), GetTeamStandardsUseCase(api),
            GetExternalContactsFromNumbersUseCase(contacts, GetExternalContactByIdUseCase(contacts)),
            GetPhoneContactsUseCase(context), GetConversationsUseCase(api))
        return ChannelConversationMessagesViewModelImpl(context, notifications,
            OAuthFromPersistentUseCase(GetMeUseCase(api, GetMeEmailAccountsUseCase(api))),
            GetChannelConversationByUuIdUseCase(api), GetChannelConversationMessagesUseCase(api),
            GetChannelConversationPreviousMessagesUseCase(api), PostChannelConversationMessageUseCase(api),
            MarkChannelConversationAsReadUseCase(api), GetChannelNumberTemplatesUseCase(api),
            PostChannelConversationTemplateUseCase(api), DeleteChannelConversationMessageUseCase(api),
            UploadConversationFileUseCase(context, apiService<CdnRingoverApiService>(ServerUrls.cdn)),
            GetTeamMembersUseCase(api), TaggingManagerImpl(FirebaseAnalytics.getInstance(context), context))
    }

    /** The thread's text rows, "<" for received and ">" for sent, once [done] holds. */
    private fun rows(viewModel: ChannelConversationMessagesViewModelImpl, done: (List<String>) -> Boolean): List<String> {
        // Polls until done accepts the rows or STATE_WAIT_MS runs out. It returns the last rows
        // either way, so the caller's assertEquals shows what was actually there.
        var rows = emptyList<String>()
        val deadline = System.currentTimeMillis() + STATE_WAIT_MS
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            // A state of another non-null type makes this cast throw. Message items other than the
            // two types below are dropped by mapNotNull.
            rows = (viewModel.state.value as ConversationState?)?.messages.orEmpty().mapNotNull {
                when (it) {
                    is InConversationMessageItemViewObject -> "< " + it.message
                    is OutConversationMessageItemViewObject -> "> " + it.message
                    else -> null
                }
            }
            if (done(rows)) break
            Thread.sleep(25)
        }
        return rows
    }

    @Test
    fun aWhatsAppConversationIsOpenedAndAnswered() {
        val viewModel = viewModel()

        viewModel.initState(me, "w-1", "WHATSAPP")

        // Waits for the first non-empty list, which must be exactly the one received message.
        assertEquals(listOf("< Is my order ready?"), rows(viewModel) { it.isNotEmpty() })
        val state = viewModel.state.value as ConversationState
        // WhatsApp shows the contact's number; an active conversation shows the message bar.
        assertEquals("+33600000011", state.userName)
        assertEquals(true, state.postMessageLayoutIsVisible)

        viewModel.clickOnPostMessage("Yes, it ships today")

        assertEquals(listOf("< Is my order ready?", "> Yes, it ships today"), rows(viewModel) { it.size == 2 })
        // The sent row is the user's own (the actions sheet offers edit and delete on it).
        val sent = (viewModel.state.value as ConversationState).messages.orEmpty().filterIsInstance<OutConversationMessageItemViewObject>().single()
        // The sent row carries the signed-in user's id, 101.
        assertEquals(101L, sent.userId)
        // Opening the unread conversation marked it as read on the server.
        assertEquals(0, ringoverApi(ServerUrls.api).getChannelConversation("whatsapp", "w-1").blockingGet().unreadMessageCount)
    }

    @Test
    fun olderMessagesLoadedByPagingAreShown() {
        val viewModel = viewModel()

        viewModel.initState(me, "w-2", "WHATSAPP")
        // The first load shows 100 of the 101 messages. Waiting until loadingPaging is false makes
        // sure the page request below comes after the first load has finished.
        assertEquals(100, rows(viewModel) { it.size == 100 && !viewModel.loadingPaging }.size)

        // Scrolling to the top asks for the page before the oldest shown message.
        viewModel.loadNextPaging()

        val rows = rows(viewModel) { it.size == 101 }
        // The older page adds m0 at the start while m100 stays last, so rows run from oldest to
        // newest.
        assertEquals("< m0", rows.first())
        assertEquals("< m100", rows.last())
    }
}
