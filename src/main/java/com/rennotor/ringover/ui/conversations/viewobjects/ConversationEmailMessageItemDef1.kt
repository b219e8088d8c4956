/*
 * Binds an email message row by filling in sender, avatar text, date, recipients and preview,
 * listing attachments through a nested BindableAdapter, and rendering any HTML body in a WebView.
 * Reply-all, sender and menu clicks go to handler objects that hold the same view object. The
 * WebView is blanked first and reloaded only when html is present.
 */
package com.rennotor.ringover.ui.conversations.viewobjects

import android.util.Base64
import android.view.View
import android.view.c_2
import android.webkit.CookieManager
import app.binding.ConversationEmailMessageItemBinding
import com.rennotor.appcore.network.RingoverApiResponse.ChannelConversationMailRecipientResponse.ChannelConversationMailRecipientType
import com.rennotor.ringover.R
import com.rennotor.uicore.AdapterItemDefinition
import com.rennotor.uicore.BindableAdapter
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import java.util.ArrayList
import java.util.Locale
import app.logging.Loggers

object ConversationEmailMessageItemDef1 : (View, ConversationEmailMessageItemViewObject) -> Unit {
    override fun invoke(
        view: View,
        data: ConversationEmailMessageItemViewObject,
    ) {
        val binding = ConversationEmailMessageItemBinding.bind(view)

        Loggers.multiLogger.debug("InConversationMessageItem => eMailDef, data: $data")
        // Clears anything a previous bind of this recycled row loaded, before deciding whether new
        // HTML is loaded.
        binding.conversationEmailMessageHtml.loadUrl("about:blank")

        // The HTML view and the plain preview get opposite conditions based on whether data.html
        // is null.
        c_2.n(binding.conversationEmailMessageHtml, data.html != null)
        c_2.n(binding.conversationEmailMessagePreview, data.html == null)

        binding.run {
            conversationEmailMessageSenderName.text = data.sender
            conversationEmailMessageAvatar.text = data.nickName?.uppercase()
            // Uppercases only the first character using the default locale, so "monday 3" becomes
            // "Monday 3". A null date stays null.
            conversationEmailMessageSendDate.text = data.date?.replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
            }
            // Only the To entry is shown, after the localized "to" string.
            val recipient = view.context.getString(R.string.to) + " " +
                    data.recipients[ChannelConversationMailRecipientType.To]
            conversationEmailMessageRecipient.text = recipient
            conversationEmailMessagePreview.text = data.message
            val listItem: ArrayList<AttachedFileItem> =
                ArrayList(data.originAttachedFiles.map { AttachedFileItem(it.name ?: "file", it.url) })
            conversationEmailMessageAttachedFilesRecyclerView.apply {
                c_2.n(this, listItem.isNotEmpty())
                isNestedScrollingEnabled = false
                setHasFixedSize(true)
                adapter = BindableAdapter(
                    listOf(
                        AdapterItemDefinition(
                            R.layout.item_email_file,
                            ConversationEmailAttachedFilesSupplier(listItem),
                            ConversationEmailAttachedFileBinder(data),
                        )
                    )
                )
            }
            // Third-party cookies, JavaScript and DOM storage are all turned off for the WebView
            // that renders message-supplied HTML.
            CookieManager.getInstance().apply {
                setAcceptThirdPartyCookies(conversationEmailMessageHtml, false)
            }
            conversationEmailMessageHtml.apply {
                settings.javaScriptEnabled = false
                settings.domStorageEnabled = false
            }

            data.html?.let {
                Loggers.multiLogger.debug("InConversationMessageItem => eMailDef, html: $it")
                // The HTML is UTF-8 encoded, then Base64 encoded without padding, and declared as
                // base64, so characters such as '#' or '%' in the body are not read as URL syntax.
                conversationEmailMessageHtml.loadData(
                    Base64.encodeToString(it.toByteArray(Charsets.UTF_8), Base64.NO_PADDING),
                    "text/html; charset=utf-8",
                    "base64"
                )
            }

            root.background = MaterialShapeDrawable.createWithElevationOverlay(view.context, 0F).apply {
                shapeAppearanceModel = ShapeAppearanceModel.Builder(ShapeAppearanceModel())
                    .setAllCornerSizes(c_2.g(10).toFloat())
                    .build()
            }
            // Each handler calls its matching callback on the view object only when that callback
            // is non-null.
            c_2.l(conversationMessageInReplyAllBtn, ConversationEmailReplyAllClick(data))
            c_2.l(conversationEmailMessageSenderContainer, ConversationEmailSenderClick(data))
            c_2.l(conversationMessageInMenuBtn, ConversationEmailMenuClick(view, binding, data))
        }
    }

}
