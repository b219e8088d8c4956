/*
 * Exercises the long-press actions on the user's own reply to a Google review. The rule seeds one
 * review conversation, g-2, and one outgoing reply. The test signs in, loads the user and caches
 * the review list. It opens the review screen and uses actions() to long-press a row and get
 * ChannelConversationMessageActionsBottomSheet. It edits the reply and checks the server, then
 * opens the sheet again on the new text and deletes the reply after confirming. replies() reads
 * the server's message texts for g-2 and is the source of truth for every check.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.googlereviews

import com.rennotor.appcore.network.StubServerRule
import com.rennotor.ringover.awaitState
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.rennotor.appcore.network.ServerUrls
import com.rennotor.appcore.network.ringoverApi
import com.rennotor.ringover.MainApplication
import com.rennotor.ringover.R
import com.rennotor.ringover.business.MeViewModel
import com.rennotor.ringover.ui.conversations.omnichannel.ChannelConversationMessageActionsBottomSheet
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
import org.robolectric.shadows.ShadowDialog

/** A Google review with the user's own reply: the reply's long-press sheet edits it, then deletes it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class ReviewReplyActionsTest {
    /**
     * Both endpoints are seeded: the conversation list and g-2's messages. The message is
     * outgoing, with user_id 101, so it counts as the user's own reply.
     */
    @get:Rule
    val stubServer = StubServerRule(rxInPlace = false) { with(it) {
        add("google-review/conversations", JsonParser.parseString("""[{"uu_id": "g-2", "status": "Active", "archived": false,
            "creation_date": "2026-12-14T12:00:00Z", "reviewer_name": "Nina Blanc", "location_name": "Northwind Lyon"}]"""))
        add("google-review/conversations/g-2/messages", JsonParser.parseString("""[{"uu_id": "gm-2", "conversation_uu_id": "g-2",
            "data": "Thank you Nina!", "direction": "Out", "user_id": 101, "creation_date": "2026-12-14T13:00:00Z"}]"""))
    } }

    /**
     * AuthSession.INSTANCE is process-wide, so the token set in the test is cleared afterwards.
     */
    @After
    fun stop() {
        com.rennotor.appcore.AuthSession.INSTANCE.authResponse = null
    }


    /**
     * Maps the server's messages to their texts, in the order the server returns them.
     */
    private fun replies() = ringoverApi(ServerUrls.api).getChannelConversationMessages("google-review", "g-2").blockingFirst().messages.map { it.data }

    /** Long-presses the reply's row and returns the actions sheet it opens. */
    private fun actions(screen: ChannelConversationGoogleReviewsMessagesActivity, text: String): ChannelConversationMessageActionsBottomSheet {
        val list = screen.binding.recyclerView as RecyclerView
        val row: View = awaitState("the row '$text'") {
            // Forces a measure and a layout into a 1000 by 2000 box on every poll, so the
            // RecyclerView creates child rows to search even if no layout pass has run yet.
            list.measure(0, 0); list.layout(0, 0, 1000, 2000)
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { child ->
                val all = ArrayList<View>(); child.findViewsWithText(all, text, View.FIND_VIEWS_WITH_TEXT); all.isNotEmpty()
            }
        }
        row.performLongClick()
        // The sheet's binding is non-null only once its view exists, so the wait returns a sheet
        // whose containers can be clicked.
        return awaitState("the actions sheet") { screen.supportFragmentManager.fragments.filterIsInstance<ChannelConversationMessageActionsBottomSheet>().firstOrNull()?.takeIf { it.binding != null } }
    }

    @Test
    fun theUsersReplyIsEditedThenDeletedFromItsActionsSheet() {
        // The SIP layer, which these screens take, reads the device id
        android.provider.Settings.Secure.putString(org.robolectric.RuntimeEnvironment.getApplication().contentResolver,
            android.provider.Settings.Secure.ANDROID_ID, "robolectric-device")
        // Sets the session's access token before the user is refreshed.
        com.rennotor.appcore.AuthSession.INSTANCE.authResponse = com.rennotor.appcore.network.RingoverApiResponse.AuthResponse(accessToken = "token-1")
        val me = GlobalContext.get().get<MeViewModel>()
        me.refresh()
        awaitState("the user") { me.eventsLiveData.value }
        // The reviews tab leaves its list in the cache, where the review screen finds the review
        com.rennotor.appcore.CacheHelper.instance.persistObjectToPath(ArrayList(ringoverApi(ServerUrls.api)
            .getChannelConversations("google-review", hashMapOf()).blockingGet().conversations), "CONVERSATION_CHANNEL_GOOGLE-REVIEW")
        // visible() attaches the window so long-clicks and the edit field work.
        val screen = Robolectric.buildActivity(ChannelConversationGoogleReviewsMessagesActivity::class.java,
            ChannelConversationGoogleReviewsMessagesActivity.newInstance("g-2")).setup().visible().get()

        (actions(screen, "Thank you Nina!").binding.editContainer as View).performClick()
        // The edit action puts the reply's text into conversation_edit_message; the next wait
        // confirms the prefill before it is replaced.
        val edit = screen.findViewById<TextView>(R.id.conversation_edit_message)
        awaitState("the edit field") { edit.text.toString() == "Thank you Nina!" }
        edit.text = "Thank you Nina, see you in Lyon!"
        screen.findViewById<View>(R.id.conversation_edit_message_validate).performClick()
        // Exactly one reply with the new text, so the edit replaced the old text and did not add a
        // second reply.
        awaitState("the edited reply on the server") { replies() == listOf("Thank you Nina, see you in Lyon!") }

        (actions(screen, "Thank you Nina, see you in Lyon!").binding.archiveContainer as View).performClick()
        // The archive action opens an AlertDialog; getLatestDialog returns the most recent one,
        // and the cast yields null until it appears.
        val confirm = awaitState("the confirmation") { ShadowDialog.getLatestDialog() as? AlertDialog }
        // Only the positive button deletes the reply on the server.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitState("the reply gone from the server") { replies().isEmpty() }
        assertEquals(emptyList<String>(), replies())
    }
}
