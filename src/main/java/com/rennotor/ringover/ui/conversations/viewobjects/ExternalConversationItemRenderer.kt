/*
 * Renders one conversation row from an ExternalConversationItemViewObject: it binds the view,
 * builds a styled preview of the last message, then fills avatar, title, date and unread badge,
 * and wires the row click. The unread count drives both the preview's weight and the badge's
 * visibility.
 */
package com.rennotor.ringover.ui.conversations.viewobjects

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View
import android.view.dp
import com.bumptech.glide.e_2
import android.view.setOnClick
import android.view.setVisible
import com.rennotor.ringover.R
import com.rennotor.ringover.ui.utils.CustomTypeFaceSpan
import app.binding.ConversationItemBinding

object ExternalConversationItemRenderer :
    (View, ExternalConversationItemViewObject) -> Unit {
    override fun invoke(item: View, viewObject: ExternalConversationItemViewObject) {
        val binding = ConversationItemBinding.bind(item)

        // Messages that only carry attachments have a marker instead of text
        val convertedItem = if (viewObject.subtitle == null || viewObject.subtitle == "[RINGOVER-ATTACHED-FILE-ONLY]") {
            SpannableStringBuilder(item.context.getString(R.string.attached_files_only))
        } else {
            SpannableStringBuilder(viewObject.subtitle ?: "")
        }

        // Unread conversations get a bold span over the whole preview and read ones a regular
        // span. A null count counts as zero, and a null typeface leaves the text unstyled.
        if ((viewObject.unreadMessagesCount ?: 0) > 0) {
            ExternalConversationItemDefinition.boldTypeface?.let {
                val boldTextSpan = CustomTypeFaceSpan(it)
                convertedItem.setSpan(boldTextSpan, 0, convertedItem.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        } else {
            ExternalConversationItemDefinition.regularTypeface?.let {
                val regularTextSpan = CustomTypeFaceSpan(it)
                convertedItem.setSpan(regularTextSpan, 0, convertedItem.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        binding.unreadMessagesCount.setVisible((viewObject.unreadMessagesCount ?: 0) > 0)

        val picture = if (viewObject.isLocal) {
            viewObject.picture ?: R.drawable.ic_default_profil
        } else {
            viewObject.picture ?: R.drawable.ic_default_profil
        }

        e_2.m(binding.avatar, picture, dp(20))

        binding.title.text = viewObject.title ?: item.context.getString(R.string.unknown_contact)
        binding.subtitle.text = convertedItem
        binding.date.text = viewObject.date
        // With a null count the badge text reads "null", but the visibility check above hides the
        // badge in that case.
        binding.unreadMessagesCount.text = viewObject.unreadMessagesCount.toString()

        item.setOnClick { viewObject.onClickItem?.invoke() }
    }
}
