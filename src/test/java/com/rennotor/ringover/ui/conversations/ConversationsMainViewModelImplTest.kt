/*
 * Checks that the conversations tab keeps separate unread counts for SMS and team chats, and that
 * a team chat page attached to the tab reports its own count. The test builds the tab's view model
 * and a team chat page view model over one API client and one tagging manager. It links the page
 * to the tab with setParentViewModel and starts recording the page's unreadMessageCount before
 * loadContacts runs. After loading, it reads the tab's state as a map keyed by type name and
 * checks the tab's events value.
 */
package com.rennotor.ringover.ui.conversations

import com.google.firebase.analytics.FirebaseAnalytics
import com.rennotor.appcore.business.contacts.GetTeamMembersUseCase
import com.rennotor.appcore.business.conversations.GetChannelConversationsUnreadUseCase
import com.rennotor.appcore.business.conversations.GetConversationsUnreadForTypeUseCase
import com.rennotor.appcore.business.conversations.GetConversationsUseCase
import com.rennotor.appcore.network.ServerUrls
import com.rennotor.appcore.network.StubServerRule
import com.rennotor.appcore.network.ringoverApi
import com.rennotor.ringover.tagging.TaggingManagerImpl
import com.rennotor.ringover.ui.conversations.internal.ConversationsInternalViewModelImpl
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The conversations tab's unread badges against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ConversationsMainViewModelImplTest {
    @get:Rule
    val stubServer = StubServerRule()



    @Test
    fun unreadCountsAreKeptPerTabAndTheTeamChatPageReadsItsOwn() {
        val api = ringoverApi(ServerUrls.api)
        val context = RuntimeEnvironment.getApplication()
        val tagging = TaggingManagerImpl(FirebaseAnalytics.getInstance(context), context)
        val tab = ConversationsMainViewModelImpl(context, GetTeamMembersUseCase(api),
            GetConversationsUnreadForTypeUseCase(api), GetChannelConversationsUnreadUseCase(api), tagging)
        val teamChats = ConversationsInternalViewModelImpl(context, GetTeamMembersUseCase(api), GetConversationsUseCase(api), tagging)
        teamChats.setParentViewModel(tab)
        val teamChatBadge = ArrayList<Any?>()
        // observeForever needs no lifecycle owner, and every published value is appended, so the
        // final assertion also proves the page received exactly one value during loadContacts.
        teamChats.unreadMessageCount.observeForever { teamChatBadge.add(it) }

        tab.loadContacts()

        // The seed holds one unread SMS (conversation 801) and no team chat.
        val counts = tab.state.value as Map<*, *>
        assertEquals(1, counts["EXTERNAL"])
        assertEquals(0, counts["INTERNAL"])
        assertEquals(1, tab.events.value)
        assertEquals(listOf<Any?>(0), teamChatBadge)
    }
}
