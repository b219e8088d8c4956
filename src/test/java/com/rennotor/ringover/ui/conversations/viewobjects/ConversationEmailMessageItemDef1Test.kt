/*
 * Checks that a plain-text email view object, once bound to an inflated message row, fills the
 * send date and shows the preview instead of the HTML view. It also checks that the attachment
 * list is wired so a tapped file row reports its URL. The row is inflated first, then the
 * file-click callback is registered on the view object, and only then is the binder constructed;
 * the assertions follow.
 */
package com.rennotor.ringover.ui.conversations.viewobjects

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.appcore.network.RingoverApiResponse.ChannelConversationMailRecipientResponse.ChannelConversationMailRecipientType
import com.rennotor.ringover.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** One email of an email thread: sender, recipient, plain preview, and its attached file opening by URL. */
@RunWith(RobolectricTestRunner::class)
class ConversationEmailMessageItemDef1Test {
    @Test
    fun anEmailWithoutHtmlShowsItsPreviewAndItsFileOpensByUrl() {
        // Wrapping the application in the app theme lets theme attributes used by the layout
        // resolve during inflation.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        // Inflated against a throwaway FrameLayout with attach set to false, so the row gets
        // layout params but stays detached.
        val row = LayoutInflater.from(context).inflate(R.layout.item_conversation_channel_email_message, FrameLayout(context), false)
        // Built with no HTML body, as the test name states, one attached file and a single To
        // recipient.
        val email = ConversationEmailMessageItemViewObject(1L, 2L, "m1", "c1", "See the quote attached", 3L, "Jane Cooper",
            null, "monday 3 june", "10:00", null, null, false, null, null,
            listOf(RingoverApiResponse.AttachedFilesResponse(url = "https://files.example/quote.pdf", name = "quote.pdf")),
            null, null, null, emptyList(), false, null, false, "JC",
            mapOf(ChannelConversationMailRecipientType.To to "sales@shop.example"), null, 0)
        // Collects every value the file-click callback receives, so the tap can be checked against
        // the attachment's URL.
        val opened = mutableListOf<Any?>()
        email.setOnClickFile { url: Any? -> opened.add(url) }

        // Constructing the binder applies the view object to the row at once; no separate bind
        // call comes before the assertions.
        ConversationEmailMessageItemDef1(row, email)

        // The date arrives in lower case and is expected with its first letter capitalised:
        // "monday 3 june" becomes "Monday 3 june".
        assertEquals("Monday 3 june", row.findViewById<TextView>(R.id.conversation_email_message_send_date).text.toString())
        // With no HTML body the plain preview is visible and the HTML view is gone.
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.conversation_email_message_preview).visibility)
        assertEquals(View.GONE, row.findViewById<View>(R.id.conversation_email_message_html).visibility)
        val files = row.findViewById<RecyclerView>(R.id.conversation_email_message_attached_files_recycler_view)
        // The attached-files list creates no child rows until it is measured and laid out. Raw
        // 1000 values carry no mode bits, so both specs are UNSPECIFIED with size 1000.
        files.measure(1000, 1000); files.layout(0, 0, 1000, 1000)
        val fileRow = files.getChildAt(0)
        assertEquals("quote.pdf", fileRow.findViewById<TextView>(R.id.name).text.toString())
        // The tap must pass exactly the attachment URL, and nothing else, to the callback.
        fileRow.performClick()
        assertEquals(listOf("https://files.example/quote.pdf"), opened)
    }
}
