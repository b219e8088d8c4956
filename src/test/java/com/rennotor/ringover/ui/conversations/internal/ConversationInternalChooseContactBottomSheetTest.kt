package com.rennotor.ringover.ui.conversations.internal

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.rennotor.appcore.AuthSession
import com.rennotor.appcore.CacheHelper
import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.appcore.network.ServerUrls
import com.rennotor.appcore.network.StubServerRule
import com.rennotor.appcore.network.ringoverApi
import com.rennotor.ringover.MainApplication
import com.rennotor.ringover.R
import com.rennotor.ringover.awaitState
import com.rennotor.ringover.business.MeViewModel
import com.rennotor.ringover.ui.contacts.TeamContactsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A new team chat: the team mate picker lists the seed's team, and picking Sam Dubois opens a chat with him; the picker the system rebuilds keeps its embedded team page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class ConversationInternalChooseContactBottomSheetTest {
    @get:Rule
    val stubServer = StubServerRule(rxInPlace = false)

    @After
    fun stop() {
        AuthSession.INSTANCE.authResponse = null
    }

    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Signs the seed's user in; the team chat page, from which the picker is opened, leaves its chats (none yet) in the cache. */
    private fun signInWithNoChats() {
        AuthSession.INSTANCE.authResponse = RingoverApiResponse.AuthResponse(accessToken = "token-1")
        val me = GlobalContext.get().get<MeViewModel>()
        me.refresh()
        awaitState("the user") { me.eventsLiveData.value }
        CacheHelper.instance.persistObjectToPath(ArrayList<RingoverApiResponse.ConversationResponse>(), "CONVERSATION_INTERNAL")
    }

    /** The picker, shown and then rebuilt with its activity. */
    private fun recreatedPicker(): ConversationInternalChooseContactBottomSheet {
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        ConversationInternalChooseContactBottomSheet().show(screen.get().supportFragmentManager, "sheet")
        shadowOf(Looper.getMainLooper()).idle()
        screen.recreate()
        return screen.get().supportFragmentManager.findFragmentByTag("sheet") as ConversationInternalChooseContactBottomSheet
    }

    private fun tapSamDubois(sheet: ConversationInternalChooseContactBottomSheet) {
        var row = awaitState("Sam Dubois in the picker") {
            sheet.dialog?.window?.decorView?.let(::views)?.firstOrNull { it.isShown && it is TextView && it.text.toString() == "Sam Dubois" }
        }
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
    }

    @Test
    fun pickingATeamMateCreatesAndOpensATeamChatWithHim() {
        signInWithNoChats()

        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val sheet = ConversationInternalChooseContactBottomSheet()
        sheet.show(host.supportFragmentManager, null)
        tapSamDubois(sheet)

        val chat = awaitState("the chat screen") { shadowOf(host).nextStartedActivity }
        assertEquals("INTERNAL", chat.getStringExtra("CONVERSATION_TYPE"))
        // The chat is the one the server now holds between the user and Sam Dubois (102, sent as 10102)
        val held = ringoverApi(ServerUrls.api).getConversations(hashMapOf("filters" to listOf("Internal"))).blockingGet().conversations.single()
        assertEquals(held.conversationId, chat.extras!!.get("CONVERSATION_ID"))
        assertEquals(listOf(10102L), held.targets!!.map { it.user!!.id })
    }

    @Test
    fun theTeamPageKeepsNoRoomUnderItsListWhenTheActivityIsRecreated() {
        val sheet = recreatedPicker()

        // The team page the system rebuilt is still the sheet's embedded one, with no bottom padding.
        val page = awaitState("the rebuilt team page") { (sheet.childFragmentManager.findFragmentByTag("f0") as? TeamContactsFragment)?.view }
        assertEquals(0, page.findViewById<View>(R.id.container).paddingBottom)
    }

    @Test
    fun pickingATeamMateStillOpensAChatWhenTheActivityIsRecreated() {
        signInWithNoChats()
        val sheet = recreatedPicker()
        val screen = sheet.requireActivity()

        tapSamDubois(sheet)

        val chat = awaitState("the chat screen") { shadowOf(screen).nextStartedActivity }
        assertEquals("INTERNAL", chat.getStringExtra("CONVERSATION_TYPE"))
    }
}
