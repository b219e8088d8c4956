/*
 * Opens the info screen of a team group with a Koin graph wired by hand, then walks its header,
 * its media tabs and its back button. A conversation is first created on the stub server to get a
 * real id. A richer copy with that id is then written to the "CONVERSATION_INTERNAL" cache, and
 * its name and targets are what the header shows. Results arrive asynchronously, so the test polls
 * while draining the main looper, and the assertions that follow report any mismatch.
 */
package com.rennotor.ringover.ui.conversations

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.firebase.analytics.FirebaseAnalytics
import com.rennotor.appcore.CacheHelper
import com.rennotor.appcore.business.account.FileDownloaderUseCase
import com.rennotor.appcore.business.auth.OAuthFromPersistentUseCase
import com.rennotor.appcore.business.contacts.GetExternalContactByIdUseCase
import com.rennotor.appcore.business.contacts.GetTeamMemberByIdUseCase
import com.rennotor.appcore.business.conversations.CreateConversationUseCase
import com.rennotor.appcore.business.conversations.GetConversationFilesUseCase
import com.rennotor.appcore.business.me.GetMeEmailAccountsUseCase
import com.rennotor.appcore.business.me.GetMeUseCase
import com.rennotor.appcore.network.RingoverApiContactService
import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.appcore.network.RingoverApiResponse.ConversationResponse.ConversationType
import com.rennotor.appcore.network.ServerUrls
import com.rennotor.appcore.network.StubServerRule
import com.rennotor.appcore.network.apiService
import com.rennotor.appcore.network.ringoverApi
import com.rennotor.ringover.R
import com.rennotor.ringover.business.MeViewModel
import com.rennotor.ringover.tagging.TaggingManagerImpl
import com.rennotor.ringover.ui.account.SignedInUser
import io.reactivex.android.plugins.RxAndroidPlugins
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import params.CreateConversationParams
import com.rennotor.ringover.STATE_WAIT_MS

/** The info screen of a team chat group, opened as the messages screen opens it. */
@RunWith(RobolectricTestRunner::class)
class ConversationInfoActivityTest {
    @get:Rule
    val stubServer = StubServerRule()

    /**
     * Polls the condition every 20 ms for at most STATE_WAIT_MS and idles the main looper on each
     * pass so posted results reach the views; on timeout it returns quietly and leaves the failure
     * to the next assertEquals.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + STATE_WAIT_MS
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun aGroupShowsItsNameAndMembersAndItsMediaTabs() {
        // The screen's io work runs on ErrorLogger.io, caught once per JVM (a real io thread when an earlier
        // test made it): main-thread results go through the main looper, as setValue needs.
        RxAndroidPlugins.setMainThreadSchedulerHandler(null)
        val api = ringoverApi(ServerUrls.api)
        val context = RuntimeEnvironment.getApplication()
        startKoin {
            androidContext(context)
            modules(module {
                single<MeViewModel> { SignedInUser(RingoverApiResponse.UserResponse(id = 101), null) }
                viewModel<ConversationInfoViewModelBase> {
                    ConversationInfoViewModel(get(), OAuthFromPersistentUseCase(GetMeUseCase(api, GetMeEmailAccountsUseCase(api))),
                        GetConversationFilesUseCase(api), FileDownloaderUseCase(OkHttpClient()), GetTeamMemberByIdUseCase(api),
                        GetExternalContactByIdUseCase(apiService<RingoverApiContactService>(ServerUrls.api)),
                        TaggingManagerImpl(FirebaseAnalytics.getInstance(context), context))
                }
            })
        }
        // The server assigns the conversation id; blockingGet waits for it on the test thread, and
        // the cast narrows the result to ConversationResponse.
        val chat = CreateConversationUseCase(api).createSingle(CreateConversationParams(ConversationType.Internal,
            hashMapOf<String, Any>("users" to listOf(10101, 10102)))).blockingGet() as RingoverApiResponse.ConversationResponse
        // The team chat list caches its conversations; here a named group with two team mates.
        val group = RingoverApiResponse.ConversationResponse(conversationId = chat.conversationId, name = "Launch team",
            targets = listOf(
                RingoverApiResponse.ConversationUserResponse(user = RingoverApiResponse.ContactResponse(id = 10102, concatName = "Sam Dubois")),
                RingoverApiResponse.ConversationUserResponse(user = RingoverApiResponse.ContactResponse(id = 10103, concatName = "Lea Roux"))))
        // Stored as a list, the shape the team chat cache holds; the shared id ties this entry to
        // the server conversation.
        CacheHelper.instance.persistObjectToPath(arrayListOf(group), "CONVERSATION_INTERNAL")

        val intent = io.reactivex.internal.operators.observable.y_2.m(chat.conversationId, null, null, 6)
        // setup() takes the activity through create, start and resume, so the view model's loads
        // begin here.
        val screen = Robolectric.buildActivity(ConversationInfoActivity::class.java, intent).setup().get()
        val name = screen.findViewById<TextView>(R.id.conversation_info_name)
        // The name arrives asynchronously, so the test waits for it before reading any header
        // field.
        waitFor { name.text.toString() == "Launch team" }

        assertEquals("Launch team", name.text.toString())
        // The subtitle joins the targets' names with a comma and a space, in list order.
        assertEquals("Sam Dubois, Lea Roux", screen.findViewById<TextView>(R.id.conversation_info_subtitle).text.toString())
        // The images pane is the one shown on opening.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.conversation_info_images).visibility)

        screen.findViewById<View>(R.id.conversation_info_tab_pdfs).performClick()
        // Selecting the PDFs tab swaps the panes: PDFs become visible and images gone.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.conversation_info_pdfs).visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.conversation_info_images).visibility)
        val pdfs = screen.findViewById<View>(R.id.conversation_info_pdfs)
        // The new server conversation has no files, so once the PDF load finishes the empty state
        // shows the PDFs-specific text.
        waitFor { pdfs.findViewById<View>(R.id.empty_state).visibility == View.VISIBLE }
        assertEquals(context.getString(R.string.conversation_media_pdfs_empty), pdfs.findViewById<TextView>(R.id.empty_text).text.toString())

        screen.findViewById<View>(R.id.conversation_info_back).performClick()
        // The back control finishes the activity.
        assertTrue(screen.isFinishing)
    }
}
