/*
 * Tests the team chat list that ConversationsInternalViewModelImpl exposes through its search
 * component, against a StubServerRule used with its default arguments. Each test first creates
 * chats and posts messages through the real use cases with blockingGet, so the server already
 * holds them before the view model is built. teamChats then builds the view model and calls
 * initComponent with the signed-in user. The tests read viewStateLiveData and loadingLiveData
 * immediately with no waiting, so they require the loading and search work to finish on the
 * calling thread.
 */
package com.rennotor.ringover.ui.conversations.internal

import com.google.firebase.analytics.FirebaseAnalytics
import com.rennotor.appcore.business.contacts.GetTeamMembersUseCase
import com.rennotor.appcore.business.conversations.CreateConversationUseCase
import com.rennotor.appcore.business.conversations.GetConversationsUseCase
import com.rennotor.appcore.business.conversations.PostConversationMessageUseCase
import com.rennotor.appcore.network.RingoverApiRequest
import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.appcore.network.RingoverApiResponse.ConversationResponse.ConversationType
import com.rennotor.appcore.network.RingoverApiService
import com.rennotor.appcore.network.ServerUrls
import com.rennotor.appcore.network.StubServerRule
import com.rennotor.appcore.network.ringoverApi
import com.rennotor.ringover.tagging.TaggingManagerImpl
import com.rennotor.ringover.ui.account.SignedInUser
import com.rennotor.ringover.ui.account.startSignedInKoin
import com.rennotor.ringover.ui.conversations.components.ConversationsViewState
import com.rennotor.ringover.ui.conversations.components.InternalConversationViewModel
import com.rennotor.ringover.ui.conversations.viewobjects.InternalConversationItemViewObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import params.ConversationPostMessageParams
import params.CreateConversationParams

/** The team chat page of the conversations tab against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ConversationsInternalViewModelImplTest {
    @get:Rule
    val stubServer = StubServerRule()

    /** The signed-in user, Alex Martin (id 101 in the seed), allowed to chat. */
    private val me = SignedInUser(RingoverApiResponse.UserResponse(id = 101,
        permissions = RingoverApiResponse.UserPermissionsResponse(isChat = true)), null)

    @Before
    fun start() {
        startSignedInKoin(me)
    }

    /** A team chat between the signed-in user (10101) and [teamMate], created on the stand-in server. */
    private fun createChat(api: RingoverApiService, teamMate: Int) = CreateConversationUseCase(api).createSingle(
        CreateConversationParams(ConversationType.Internal, hashMapOf<String, Any>("users" to listOf(10101, teamMate))))
        .blockingGet() as RingoverApiResponse.ConversationResponse

    /**
     * blockingGet waits for the server's answer, so the message exists before any listing is
     * requested.
     */
    private fun postMessage(api: RingoverApiService, chat: RingoverApiResponse.ConversationResponse) {
        PostConversationMessageUseCase(api).createSingle(ConversationPostMessageParams(chat.conversationId,
            RingoverApiRequest.ConversationPostMessageRequest("Lunch at noon?"))).blockingGet()
    }

    /** The team chats page, as the conversations tab starts it for the signed-in user. */
    private fun teamChats(api: RingoverApiService): InternalConversationViewModel {
        val context = RuntimeEnvironment.getApplication()
        val viewModel = ConversationsInternalViewModelImpl(context, GetTeamMembersUseCase(api), GetConversationsUseCase(api),
            TaggingManagerImpl(FirebaseAnalytics.getInstance(context), context))
        viewModel.initComponent(me)
        // The cast expects initComponent to have set searchComponent to an
        // InternalConversationViewModel. The tests read the list state from that component.
        return viewModel.searchComponent as InternalConversationViewModel
    }

    @Test
    fun aTeamChatWithMessagesIsListedUnderTheTeamMate() {
        val api = ringoverApi(ServerUrls.api)
        // A chat with Sam Dubois (102) with one message, and an empty one that stays out of the list.
        val chat = createChat(api, 10102)
        // This chat gets no message. The assertion below expects only the chat that has one, so
        // chats without messages are left out of the list.
        createChat(api, 10103)
        postMessage(api, chat)

        val state = teamChats(api).viewStateLiveData.value as ConversationsViewState
        val rows = state.conversations.map { it as InternalConversationItemViewObject }
        // Pairing the id with the title checks both which chat is listed and that its title is the
        // team mate's name, looked up through GetTeamMembersUseCase for user 10102.
        assertEquals(listOf(chat.conversationId to "Sam Dubois"), rows.map { it.id to it.title })
        assertEquals(true, state.isRecyclerVisible)
    }

    @Test
    fun searchingATeamMateListsOnlyTheirChat() {
        val api = ringoverApi(ServerUrls.api)
        // A chat with Sam Dubois (102) and one with someone else, each with a message.
        val chat = createChat(api, 10102)
        postMessage(api, chat)
        // Here both chats have a message, so the second chat can only be left out because of the
        // search, not because it is empty.
        postMessage(api, createChat(api, 10103))

        val component = teamChats(api)
        component.setSearch("Sam")

        val state = component.viewStateLiveData.value as ConversationsViewState
        assertEquals(listOf(chat.conversationId), state.conversations.map { (it as InternalConversationItemViewObject).id })
        // Loading must be false once the search result is published.
        assertEquals(false, component.loadingLiveData.value)
    }
}
