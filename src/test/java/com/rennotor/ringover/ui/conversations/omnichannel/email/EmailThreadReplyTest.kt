/*
 * Checks the mail thread screen and the mail compose form against the rule's default seed. signIn
 * grants every requested permission, sets a device id and an access token, and loads the user.
 * openThread copies the server's mail conversations into the cache and builds the screen for
 * thread e-1. The tests then check the mail's view object, post a reply with a picked file, feed a
 * push to the open thread, and start a new thread. Results are read back from the server through
 * messages(), and the shared auth session is cleared after each test.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.email

import com.rennotor.appcore.network.StubServerRule
import com.rennotor.ringover.awaitState
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import com.rennotor.appcore.CacheHelper
import com.rennotor.appcore.network.RingoverApiResponse.ChannelConversationMailRecipientResponse.ChannelConversationMailRecipientType
import com.rennotor.appcore.network.ServerUrls
import com.rennotor.appcore.network.ringoverApi
import com.rennotor.ringover.MainApplication
import com.rennotor.ringover.R
import com.rennotor.ringover.business.MeViewModel
import com.rennotor.ringover.ui.conversations.viewobjects.ConversationEmailMessageItemViewObject
import com.rennotor.ringover.ui.dialogs.ChooseTypeAttachedFileBottomSheetDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** The seeded mail thread e-1: its mail shows as an email row, and a reply with a file is posted; a new mail starts a thread. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class EmailThreadReplyTest {
    /**
     * The seed is not edited: thread e-1 and its first mail come from the rule's defaults.
     */
    @get:Rule
    val stubServer = StubServerRule(rxInPlace = false)

    /**
     * AuthSession.INSTANCE lives for the whole process, so the token set in signIn is cleared here
     * to keep it out of the next test.
     */
    @After
    fun stop() {
        com.rennotor.appcore.AuthSession.INSTANCE.authResponse = null
    }


    /**
     * Defaults to thread e-1; the new-thread test passes the uuid it found on the server.
     */
    private fun messages(thread: String = "e-1") = ringoverApi(ServerUrls.api).getChannelConversationMessages("mail", thread).blockingFirst().messages

    private val app = RuntimeEnvironment.getApplication()

    private fun signIn() {
        // Grants every permission the manifest requests, so runtime permission checks in these
        // screens pass without a prompt.
        shadowOf(app).grantPermissions(*app.packageManager.getPackageInfo(app.packageName, android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions!!)
        // The signed-in user (with their mail accounts), as the conversations tab leaves them
        // The SIP layer, which these screens take, reads the device id
        android.provider.Settings.Secure.putString(org.robolectric.RuntimeEnvironment.getApplication().contentResolver,
            android.provider.Settings.Secure.ANDROID_ID, "robolectric-device")
        // Sets the session's access token before the user is refreshed.
        com.rennotor.appcore.AuthSession.INSTANCE.authResponse = com.rennotor.appcore.network.RingoverApiResponse.AuthResponse(accessToken = "token-1")
        val me = GlobalContext.get().get<MeViewModel>()
        me.refresh()
        awaitState("the user") { me.eventsLiveData.value }
    }

    /** The thread e-1's screen, opened from the mail list as the conversations tab leaves it. */
    private fun openThread(): ChannelConversationEmailMessagesActivity {
        // Writes the server's mail conversations to the cache under CONVERSATION_CHANNEL_MAIL as
        // an ArrayList, as the conversations tab leaves them.
        CacheHelper.instance.persistObjectToPath(ArrayList(ringoverApi(ServerUrls.api)
            .getChannelConversations("mail", hashMapOf()).blockingGet().conversations), "CONVERSATION_CHANNEL_MAIL")
        // The screen is not made visible: the tests work through its view model and direct clicks.
        return Robolectric.buildActivity(ChannelConversationEmailMessagesActivity::class.java,
            ChannelConversationEmailMessagesActivity.newInstance("e-1")).setup().get()
    }

    @Test
    fun aMailShowsAsAnEmailRowAndAReplyWithAFileIsPosted() {
        signIn()
        val thread = openThread()
        // The state is read as MailThreadState?. The takeIf keeps the wait going while the single
        // email item has no html yet, so the item's fields are checked only when it is complete.
        val mail = awaitState("the mail with its HTML") {
            (thread.viewModel.conversationState.value as MailThreadState?)?.messages
                ?.filterIsInstance<ConversationEmailMessageItemViewObject>()?.singleOrNull()?.takeIf { it.html != null }
        }
        assertEquals("Omar Bell", mail.sender)
        // nickName holds the initials of the sender's name.
        assertEquals("OB", mail.nickName)
        // recipients is keyed by recipient type; the To entry holds a display name, not an
        // address.
        assertEquals("Support", mail.recipients[ChannelConversationMailRecipientType.To])
        assertEquals("<p>Could you resend the invoice?</p>", mail.html)

        // The reply button only records an intent under Robolectric, so the test builds
        // PostEmailMessageActivity itself from that intent.
        thread.findViewById<View>(R.id.conversation_message_reply_btn).performClick()
        val reply = awaitState("the reply form") { shadowOf(thread).nextStartedActivity }
        val form = Robolectric.buildActivity(PostEmailMessageActivity::class.java, reply).setup().get()
        // The from field shows the account address only after the mail accounts have loaded, so
        // this wait orders the typing after that.
        awaitState("the sender account") { form.binding.emailFromText.text.toString().takeIf { it == "support@northwind.example" } }
        form.binding.emailBodyEditText.setText("Here it is again.")
        form.binding.attachButton.performClick()
        // The attach button opens ChooseTypeAttachedFileBottomSheetDialog, found among the form's
        // fragments.
        val sheet = awaitState("the add-files sheet") {
            form.supportFragmentManager.fragments.filterIsInstance<ChooseTypeAttachedFileBottomSheetDialog>().firstOrNull()
        }
        (sheet.binding.pickFileBtn as View).performClick()
        // The pick-file button starts an activity for result; nextStartedActivityForResult gives
        // its intent and request code.
        val picker = awaitState("the file picker") { shadowOf(form).nextStartedActivityForResult }
        // Writes a small file to the cache directory so the file provider has content to serve;
        // the posted attachment must carry this file's name.
        val file = File(app.cacheDir, "invoice-2026-118.pdf").apply { writeText("%PDF-1.4") }
        // The host's picker hands back a content uri (here, the app's own file provider)
        val picked = androidx.core.content.FileProvider.getUriForFile(app, app.packageName + ".provider", file)
        // receiveResult matches the pending request by its intent and delivers RESULT_OK with the
        // content uri, as a real picker would.
        shadowOf(form).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(picked))
        form.binding.sendButton.performClick()

        val posted = awaitState("the reply on the server") { messages().firstOrNull { it.data == "Here it is again." } }
        assertEquals(listOf("invoice-2026-118.pdf"), posted.attachedFiles!!.map { it.name })
        // The reply's To must be the address of the thread's sender, not the To of the mail being
        // answered.
        assertEquals(listOf("omar.bell@globex.example"),
            posted.mailRecipients!!.filter { it.recipientType == ChannelConversationMailRecipientType.To }.map { it.recipientAddress })
        // The form finishing is the sign that the send completed on the screen's side.
        awaitState("the form closed") { form.isFinishing }
        // Exactly two messages: the seeded mail and the reply.
        assertTrue(messages().size == 2)
    }

    @Test
    fun aMailAnnouncedByAPushShowsInTheOpenThread() {
        signIn()
        val thread = openThread()
        // Cast to the implementation to read isFetchingMessages and to call
        // receiveNotificationMessage.
        val viewModel = thread.viewModel as ChannelConversationEmailMessagesViewModelImpl
        // Waits for one loaded mail with no fetch running, so a later count of two can only come
        // from the fetch that the push starts.
        awaitState("the first mail, loaded") {
            (viewModel.conversationState.value as MailThreadState?)?.messages?.takeIf { it.size == 1 && !viewModel.isFetchingMessages }
        }

        // A second mail reaches the thread on the server, and Firebase announces it
        ringoverApi(ServerUrls.api).postChannelConversationMessage("mail", "e-1",
            com.rennotor.appcore.network.RingoverApiRequest.ChannelConversationPostMessageRequest("em-2", "Sent again.")).blockingGet()
        // The RemoteMessage is built from a Bundle with type omnichannel and a JSON data string
        // naming the mail channel, a new_message event and the conversation e-1.
        viewModel.receiveNotificationMessage(com.google.firebase.messaging.RemoteMessage(android.os.Bundle().apply {
            putString("type", "omnichannel")
            putString("data", "{\"channel\": \"mail\", \"type\": \"new_message\", \"conversation_uuid\": \"e-1\"}")
        }))

        val mails = awaitState("both mails") {
            (viewModel.conversationState.value as MailThreadState?)?.messages
                ?.filterIsInstance<ConversationEmailMessageItemViewObject>()?.takeIf { it.size == 2 }
        }
        // Compared as sets because the order of the two items is not checked.
        assertEquals(setOf("Could you resend the invoice?", "Sent again."), mails.map { it.message }.toSet())
    }

    @Test
    fun aNewMailStartsAThreadOnTheServer() {
        signIn()
        // TYPE_NEW with null thread and message opens an empty form for a new mail.
        val form = Robolectric.buildActivity(PostEmailMessageActivity::class.java, PostEmailMessageActivity.intent(null, null, "TYPE_NEW")).setup().get()
        awaitState("the sender account") { form.binding.emailFromText.text.toString().takeIf { it == "support@northwind.example" } }
        // Focus, then text, then Done: pressing Done turns the typed address into a To recipient.
        form.binding.emailToEditText.requestFocus()
        form.binding.emailToEditText.setText("jane.cooper@acme.example")
        form.binding.emailToEditText.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE)
        // Leaving the field after Done adds no second To.
        form.binding.emailSubjectEditText.requestFocus()
        // The subject is what the test later uses to find the new thread on the server.
        form.binding.emailSubjectEditText.setText("Your quote for 12 seats")
        form.binding.emailBodyEditText.setText("Hello Jane, here is the quote.")
        form.binding.sendButton.performClick()

        // The new thread's uuid is assigned by the server, so the thread is found by its
        // threadSubject.
        val thread = awaitState("the new thread on the server") { ringoverApi(ServerUrls.api).getChannelConversations("mail", hashMapOf())
            .blockingGet().conversations.firstOrNull { it.threadSubject == "Your quote for 12 seats" } }
        val mail = awaitState("its mail") { messages(thread.uuId!!).singleOrNull() }
        assertEquals("Hello Jane, here is the quote.", mail.data)
        // A single To address shows that leaving the field after Done did not add the recipient
        // twice.
        assertEquals(listOf("jane.cooper@acme.example"),
            mail.mailRecipients!!.filter { it.recipientType == ChannelConversationMailRecipientType.To }.map { it.recipientAddress })
        awaitState("the form closed") { form.isFinishing }
    }
}
