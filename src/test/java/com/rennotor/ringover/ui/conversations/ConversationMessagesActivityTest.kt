/*
 * Runs the full application under a local stub server seeded from the shipped seed file plus one
 * extra team chat, and opens conversation threads as real activities. start() rewrites the seed,
 * publishes the server address, binds a signed-in user in Koin and fills the conversation cache
 * the thread reads from. stop() then undoes the Koin context, the server and the property. Each
 * test acts through views, menus, dialogs or the reply receiver, then polls the server through the
 * API until the posted message or the block appears there.
 */
package com.rennotor.ringover.ui.conversations

import com.rennotor.ringover.STATE_WAIT_MS
import android.app.RemoteInput
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.gson.JsonParser
import com.rennotor.appcore.CacheHelper
import com.rennotor.appcore.PersistenceManager
import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.appcore.network.ServerUrls
import com.rennotor.appcore.network.ringoverApi
import com.rennotor.ringover.MainApplication
import com.rennotor.ringover.R
import com.rennotor.ringover.business.ConversationBroadcastReceiver
import com.rennotor.ringover.business.MeViewModel
import com.rennotor.ringover.ui.account.NavigationIntentFactory
import com.rennotor.ringover.ui.account.SignedInUser
import com.rennotor.ringover.ui.models.ReceiveMessage
import com.rennotor.ringover.ui.utils.DateUtils
import com.rennotor.stub.server.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** A team chat and an SMS thread opened, read and answered through the app's own graph, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class ConversationMessagesActivityTest {
    /**
     * Set by start(), which each test calls first, and shut down in stop().
     */
    private lateinit var server: StubServer

    /** The stand-in server from the shipped seed plus a team chat (802) in which team mate 10102 wrote to the user. */
    private fun start() {
        // The shipped seed is parsed and changed in memory only, so every test starts from the
        // same file.
        val seed = JsonParser.parseString(File(StubServer.SEED).readText()).asJsonObject
        // Conversation 802 lists the user 10101 and 10102 as members and 10102 as its target, so
        // the thread opens with the team mate as its other party.
        seed.getAsJsonArray("conversations").add(JsonParser.parseString("""{"conversation_id":802,"type":"Internal","total_messages_count":1,
            "update_date":"2026-12-12T10:00:00Z","members":{"users":[10101,10102]},"targets":[{"user":{"id":10102,"concat_name":"Sam Dubois"}}]}"""))
        // Keyed by the conversation's messages path, giving it one incoming message.
        seed.add("conversations/802/messages", JsonParser.parseString("""[{"message_id":8021,"conversation_id":802,"buffer":"Can you take the Acme call at 3?",
            "direction":"In","creation_date":"2026-12-12T10:00:00Z","user":{"id":10102,"concat_name":"Sam Dubois"},"attached_files":[],"reactions":[]}]"""))
        server = StubServer(seed)
        // The started server's address goes into ServerUrls.PROPERTY for the app's API clients;
        // stop() clears it again.
        System.setProperty(ServerUrls.PROPERTY, server.start().toString())
        val app = RuntimeEnvironment.getApplication()
        // ANDROID_ID is fixed, so any code that reads the device id gets a known value.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        val me = SignedInUser(RingoverApiResponse.UserResponse(id = 10101), null)
        // override = true replaces the user bound by the application's own modules, so every
        // lookup of MeViewModel returns this user.
        loadKoinModules(module(override = true) { single<MeViewModel> { me } })
        // The conversation lists cache what they loaded; the thread reads its conversation there.
        val all = ringoverApi(ServerUrls.api).getConversations(hashMapOf()).blockingGet().conversations
        // One cache file per conversation type, named CONVERSATION_ plus the upper-cased type:
        // Internal gives CONVERSATION_INTERNAL. Each filtered list is copied into an ArrayList
        // before it is persisted.
        for (type in RingoverApiResponse.ConversationResponse.ConversationType.values()) {
            CacheHelper.instance.persistObjectToPath(ArrayList(all.filter { it.type == type }), "CONVERSATION_" + type.name.uppercase())
        }
    }

    @After
    fun stop() {
        // MainApplication started Koin, so it is stopped here so that the next test's application
        // can start it again.
        GlobalContext.stop()
        server.shutdown()
        System.clearProperty(ServerUrls.PROPERTY)
    }

    private fun await(what: String, done: () -> Boolean) {
        // Polls until done or until STATE_WAIT_MS elapses, idling the main looper after each 20 ms
        // sleep so posted UI work runs. done is checked once more for the assertion.
        val until = System.currentTimeMillis() + STATE_WAIT_MS
        while (!done() && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue("timed out waiting for $what", done())
    }

    /**
     * Collects, depth first, the text of every shown TextView in the tree; hidden views are
     * skipped so that only what the user sees is compared.
     */
    private fun texts(v: View): List<String> = if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.takeIf { it.isShown }?.text?.toString())

    /**
     * Reads the messages straight from the server, not from the activity, so the tests see what
     * was actually posted.
     */
    private fun buffers(id: Long) = ringoverApi(ServerUrls.api).getConversationMessages(conversationId = id).blockingFirst().messages.map { it.buffer }

    /**
     * Built from the app's own navigation intent and taken to visible, so isShown checks on its
     * views can pass.
     */
    private fun open(id: Long, type: String): ConversationMessagesActivity =
        Robolectric.buildActivity(ConversationMessagesActivity::class.java, NavigationIntentFactory.createConversationIntent(id, type)).setup().visible().get()

    @Test
    fun aTeamChatShowsTheReceivedMessageAndSendsTypedText() {
        start()
        val chat = open(802, "INTERNAL")
        await("the received message") { texts(chat.window.decorView).contains("Can you take the Acme call at 3?") }

        val send = chat.findViewById<View>(R.id.conversation_post_message_btn)
        // In a team chat, whitespace-only text hides the send button and real text shows it.
        chat.binding.postMessageInput.setText("   ")
        assertFalse(send.isShown)
        chat.binding.postMessageInput.setText("Yes, I'll take it.")
        assertTrue(send.isShown)
        send.performClick()
        await("the message on the server") { buffers(802).contains("Yes, I'll take it.") }
    }

    @Test
    fun anSmsThreadSendsTypedTextAndAVoiceNote() {
        start()
        val thread = open(801, "EXTERNAL")
        await("the received SMS") { texts(thread.window.decorView).contains("Hello, can you call me back?") }

        // An SMS thread shows its send button, usable once there is text to send.
        val send = thread.findViewById<View>(R.id.conversation_post_message_btn)
        // Unlike the team chat, the SMS thread keeps its button shown and toggles whether it is
        // enabled.
        assertTrue(send.isShown)
        assertFalse(send.isEnabled)
        thread.binding.postMessageInput.setText("Your order ships today.")
        assertTrue(send.isEnabled)
        send.performClick()
        await("the SMS on the server") { buffers(801).contains("Your order ships today.") }

        // A recorded voice note is uploaded and posted as a message holding only the file.
        val note = File(thread.cacheDir, "note.wav").apply { writeBytes(ByteArray(44)) }
        // The file is handed straight to the view model, skipping the recorder; its zero-filled
        // content is not checked.
        thread.viewModel.clickOnPostMessageVocal(note)
        // A message that holds only a file carries this marker as its text, which is how the
        // upload is found on the server.
        await("the voice note on the server") { buffers(801).contains("[RINGOVER-ATTACHED-FILE-ONLY]") }
    }

    @Test
    fun anSmsThreadNamesItsNumberAndBlocksItFromTheMenu() {
        start()
        val thread = open(801, "EXTERNAL")
        // The SMS conversation's other party is its target: the thread is titled with its number.
        await("the number as title") { thread.binding.userNameText.text.toString() == "+33600000011" }

        // The button opens a popup menu; Robolectric keeps the latest one, and its block item is
        // fired directly by id.
        thread.binding.menuButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val menu = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu().menu
        menu.performIdentifierAction(R.id.block_number, 0)
        await("the number blocked on the server") {
            // Matched on the number's trailing digits, so any prefix the stored form carries is
            // ignored.
            ringoverApi(ServerUrls.api).getUserBlackListNumbers().blockingGet().incoming.orEmpty().any { it.endsWith("33600000011") }
        }
    }

    @Test
    fun theUploadedFilesDialogIsShownAgainAfterTheThreadIsRecreatedAndStillSendsThem() {
        start()
        val screen = Robolectric.buildActivity(ConversationMessagesActivity::class.java, NavigationIntentFactory.createConversationIntent(801, "EXTERNAL")).setup().visible()
        await("the received SMS") { texts(screen.get().window.decorView).contains("Hello, can you call me back?") }
        // An upload that is not posted at once offers its file with a text to send.
        screen.get().viewModel.eventLiveData.i(ItemsList(listOf(Pair(File("uploads/plan.pdf"), "plan.pdf"))))
        shadowOf(Looper.getMainLooper()).idle()

        // Rotated: the system rebuilds the activity and the dialog it showed.
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // The view model hands its last event to the new activity too, which opens a second
        // dialog with a callback; the one the system rebuilt has none.
        val dialog = screen.get().supportFragmentManager.fragments.filterIsInstance<ConversationPostAttachedFileImageDialog>().single { it.callback == null }
        // requireDialog returns the dialog this fragment shows; its text must include the file
        // name.
        val shown = dialog.requireDialog() as AlertDialog
        assertTrue(texts(shown.window!!.decorView).contains("plan.pdf"))
        // Waits for the recreated thread to load again before confirming, so the post is checked
        // against the loaded conversation.
        await("the thread loaded again") { texts(screen.get().window.decorView).contains("Hello, can you call me back?") }
        // The positive button of the rebuilt dialog, which has no callback, must still post the
        // file.
        shown.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await("the file posted on the server") { buffers(801).contains("[RINGOVER-ATTACHED-FILE-ONLY]") }
    }

    @Test
    fun aReplyFromTheNotificationIsPosted() {
        start()
        val app = RuntimeEnvironment.getApplication()
        val reply = Intent(app, ConversationBroadcastReceiver::class.java).setAction("REPLY_ACTION")
        // Exactly one receiver in the manifest must answer REPLY_ACTION.
        assertEquals(1, app.packageManager.queryBroadcastReceivers(reply, 0).size)
        // The notification was built from the SMS push, cached as it arrived.
        CacheHelper.instance.persistObjectToPath(ReceiveMessage(801, 8012, message = "Are you open on Saturday?"), "CONVERSATION_RECEIVE_MESSAGE")
        // The text is stored under KEY_TEXT_REPLY the way RemoteInput stores a notification reply,
        // so the receiver reads it as one.
        RemoteInput.addResultsToIntent(arrayOf(RemoteInput.Builder("KEY_TEXT_REPLY").build()), reply,
            Bundle().apply { putCharSequence("KEY_TEXT_REPLY", "Yes, 9 to 12.") })

        // onReceive is called directly on a new receiver instead of sending a broadcast.
        ConversationBroadcastReceiver().onReceive(app, reply)

        await("the reply on the server") { buffers(801).contains("Yes, 9 to 12.") }
    }
}
