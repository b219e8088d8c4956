/*
 * Seeds the app cache before each test with one mail conversation and its message list, then opens
 * the email header sheet by conversation and message id. The sheet reads both cache entries
 * itself. The keys used here, "CONVERSATION_CHANNEL_MAIL" and "CONVERSATION_MESSAGES_" followed by
 * the conversation id, are therefore the ones it finds. One test checks the formatted header
 * lines; the other gives an unknown message id and expects the sheet to remove itself.
 */
package com.rennotor.ringover.ui.dialogs

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.rennotor.appcore.CacheHelper
import com.rennotor.appcore.network.RingoverApiResponse.ChannelConversationMailRecipientResponse
import com.rennotor.appcore.network.RingoverApiResponse.ChannelConversationMailRecipientResponse.ChannelConversationMailRecipientType
import com.rennotor.appcore.network.RingoverApiResponse.ChannelConversationMessageResponse
import com.rennotor.appcore.network.RingoverApiResponse.ChannelConversationMessagesResponse
import com.rennotor.appcore.network.RingoverApiResponse.ChannelConversationResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The e-mail header sheet: reads the cached mail conversation and message and shows who wrote to whom. */
@RunWith(RobolectricTestRunner::class)
class EmailHeaderBottomSheetTest {

    @Before
    fun start() {
        startKoin { androidContext(RuntimeEnvironment.getApplication()) }
        // The conversation list is stored as an ArrayList under the mail-channel key; its thread
        // subject becomes the header's subject line.
        CacheHelper.instance.persistObjectToPath(
            arrayListOf(ChannelConversationResponse(uuId = "conv-1", threadSubject = "Quote request")),
            "CONVERSATION_CHANNEL_MAIL")
        // The message key is built from the conversation uuid, conv-1. The recipients cover one
        // From, two To and one Cc address.
        CacheHelper.instance.persistObjectToPath(ChannelConversationMessagesResponse(messages = listOf(
            ChannelConversationMessageResponse(uuId = "msg-1", mailRecipients = listOf(
                recipient("Ann Lee", "ann@example.org", ChannelConversationMailRecipientType.From),
                recipient(null, "bob@example.org", ChannelConversationMailRecipientType.To),
                recipient(null, "carl@example.org", ChannelConversationMailRecipientType.To),
                recipient(null, "dana@example.org", ChannelConversationMailRecipientType.Cc))))),
            "CONVERSATION_MESSAGES_conv-1")
    }

    @After
    fun stop() {
        stopKoin()
    }

    /**
     * Only name, address and type are set; a recipient with a null name is shown by address alone,
     * as the To line shows.
     */
    private fun recipient(name: String?, address: String, type: ChannelConversationMailRecipientType) =
        ChannelConversationMailRecipientResponse(recipientName = name, recipientAddress = address, recipientType = type)

    private fun show(sheet: EmailHeaderBottomSheet) {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        sheet.show(activity.supportFragmentManager, "email_header")
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theHeaderShowsSenderRecipientsCopyAndSubject() {
        val sheet = EmailHeaderBottomSheet("conv-1", "msg-1")
        show(sheet)

        // A named sender is written as the name followed by the address in angle brackets.
        assertEquals("Ann Lee <ann@example.org>", sheet.binding.emailHeaderFrom.text.toString())
        // Several To recipients are joined with a comma and a space, in list order.
        assertEquals("bob@example.org, carl@example.org", sheet.binding.emailHeaderTo.text.toString())
        // The Cc row is visible because one Cc recipient exists.
        assertEquals(View.VISIBLE, sheet.binding.emailHeaderCcContainer.visibility)
        assertEquals("dana@example.org", sheet.binding.emailHeaderCc.text.toString())
        assertEquals("Quote request", sheet.binding.emailHeaderSubject.text.toString())
    }

    @Test
    fun aMessageMissingFromTheCacheClosesTheSheet() {
        // The conversation is in the cache, but this message id is not.
        val sheet = EmailHeaderBottomSheet("conv-1", "msg-unknown")
        show(sheet)

        // Without the message the sheet dismisses itself, so after idling it is no longer added.
        assertFalse(sheet.isAdded)
    }
}
