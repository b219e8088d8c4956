/*
 * Builds the conversation thread view model by hand from use cases over API clients, under the
 * stub server rule with Rx off the calling thread, and drives it without any activity. One test
 * creates a team chat on the server and caches it where the thread looks for it. It then loads the
 * thread, posts a message and waits for that message as a sent row. The other test feeds a contact
 * with no numbers to the header logic. waitFor and rows poll and flatten the view model's state
 * live data.
 */
package com.rennotor.ringover.ui.conversations

import com.rennotor.appcore.network.StubServerRule
import com.rennotor.ringover.whileWaitingForState
import android.os.Looper
import com.google.firebase.analytics.FirebaseAnalytics
import com.rennotor.appcore.CacheHelper
import com.rennotor.appcore.PersistenceManager
import com.rennotor.appcore.business.account.AddNumberToBlackListUseCase
import com.rennotor.appcore.business.account.GetUserBlackListUseCase
import com.rennotor.appcore.business.auth.OAuthFromPersistentUseCase
import com.rennotor.appcore.business.contacts.GetExternalContactByIdUseCase
import com.rennotor.appcore.business.contacts.GetExternalContactsFromNumbersUseCase
import com.rennotor.appcore.business.contacts.GetTeamMemberByIdUseCase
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
import com.rennotor.appcore.network.apiService
import com.rennotor.appcore.network.ringoverApi
import com.rennotor.ringover.business.CallNotificationManager
import com.rennotor.ringover.tagging.TaggingManagerImpl
import com.rennotor.ringover.ui.account.SignedInUser
import com.rennotor.ringover.ui.account.startSignedInKoin
import com.rennotor.ringover.ui.conversations.viewobjects.InConversationMessageItemViewObject
import com.rennotor.ringover.ui.conversations.viewobjects.OutConversationMessageItemViewObject
import com.rennotor.ringover.ui.utils.DateUtils
import org.junit.Rule
import params.CreateConversationParams
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A team chat opened and answered against the stand-in server: the user's own message shows in the thread. */
@RunWith(RobolectricTestRunner::class)
class ConversationMessagesViewModelImplTest {
    @get:Rule
    val stubServer = StubServerRule(rxInPlace = false)
    private val me = SignedInUser(RingoverApiResponse.UserResponse(id = 101), null)

    @Before
    fun start() {
        // Koin is started for this user, but the view model under test comes from newViewModel,
        // not from Koin.
        startSignedInKoin(me)
        val app = RuntimeEnvironment.getApplication()
    }

    @Test
    fun aSentTeamChatMessageShowsInTheThread() {
        val context = RuntimeEnvironment.getApplication()
        val api = ringoverApi(ServerUrls.api)
        // A chat with Sam Dubois (102), in the cache the team chat page fills.
        val chat = CreateConversationUseCase(api).createSingle(CreateConversationParams(RingoverApiResponse.ConversationResponse.ConversationType.Internal,
            hashMapOf<String, Any>("users" to listOf(10101, 10102)))).blockingGet() as RingoverApiResponse.ConversationResponse
        // Persisted under CONVERSATION_INTERNAL, so initState with type INTERNAL finds the
        // conversation in the cache.
        CacheHelper.instance.persistObjectToPath(arrayListOf(chat), "CONVERSATION_INTERNAL")
        val viewModel = newViewModel()

        viewModel.initState(context, me, chat.conversationId, "INTERNAL")
        // Posting waits until the first page is in and no page load is running, so the sent row is
        // checked against a settled list.
        waitFor { viewModel.conversationMessagesResponse != null && !viewModel.loadingPaging }
        // The chat was just created with no messages, so the only expected row is the sent one,
        // marked ">".
        viewModel.clickOnPostMessage("On my way")

        waitFor { rows(viewModel).isNotEmpty() }
        assertEquals(listOf("> On my way"), rows(viewModel))
    }

    @Test
    fun aContactWithoutNumbersFillsTheHeaderWithoutANumber() {
        val viewModel = newViewModel()
        // No wait follows this call: the state is read at once, so the header must be set
        // synchronously from the contact.
        viewModel.finalizeConversationWithUser(RingoverApiResponse.ContactResponse(id = 7, concatName = "Jane Cooper"))

        val state = viewModel.stateLiveData.value as ConversationState
        assertEquals("Jane Cooper", state.userName)
        // Without numbers, the subtitle is expected to stay null, not become empty text.
        assertEquals(null, state.userSubtitle)
    }

    /**
     * Every dependency is built over the same API and contact service clients; only the upload use
     * case uses the CDN client.
     */
    private fun newViewModel(): ConversationMessagesViewModelImpl {
        val context = RuntimeEnvironment.getApplication()
        val api = ringoverApi(ServerUrls.api)
        val contacts = apiService<RingoverApiContactService>(ServerUrls.api)
        val notifications = CallNotificationManager(context, GetTeamMembersUseCase(api), GetTeamStandardsUseCase(api),
            GetExternalContactsFromNumbersUseCase(contacts, GetExternalContactByIdUseCase(contacts)),
            GetPhoneContactsUseCase(context), GetConversationsUseCase(api))
        // Fifteen collaborators, passed in the constructor's order; the notification manager
        // carries its own team, standards, contacts and conversation use cases.
        return ConversationMessagesViewModelImpl(GetConversationMessagesUseCase(api), GetConversationPreviousMessagesUseCase(api),
            GetTeamMemberByIdUseCase(api), GetExternalContactByIdUseCase(contacts), PostConversationMessageUseCase(api),
            MarkConversationAsReadUseCase(api), OAuthFromPersistentUseCase(GetMeUseCase(api, GetMeEmailAccountsUseCase(api))),
            GetPhoneContactsUseCase(context), GetUserBlackListUseCase(api), AddNumberToBlackListUseCase(api), notifications,
            UploadConversationFileUseCase(context, apiService<CdnRingoverApiService>(ServerUrls.cdn)),
            UpdateConversationMessageUseCase(api), ArchiveConversationMessageUseCase(api),
            TaggingManagerImpl(FirebaseAnalytics.getInstance(context), context))
    }

    /** The thread's text rows, "<" for received and ">" for sent. */
    private fun rows(viewModel: ConversationMessagesViewModelImpl) = (viewModel.stateLiveData.value as ConversationState?)?.messages.orEmpty().mapNotNull {
        // Incoming and outgoing items become prefixed text, and every other row type is dropped.
        when (it) {
            is InConversationMessageItemViewObject -> "< " + it.message
            is OutConversationMessageItemViewObject -> "> " + it.message
            else -> null
        }
    }

    /**
     * Each pass idles the main looper so live data posts land and returns once done holds; if the
     * wait runs out, it throws and fails the test.
     */
    private fun waitFor(done: () -> Boolean) {
        whileWaitingForState {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }
}
