package com.rennotor.ringover.ui.conversations.viewobjects

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View
import android.view.c_2
import app.binding.ConversationItemBinding
import com.rennotor.ringover.R
import com.rennotor.ringover.ui.utils.CustomTypeFaceSpan
import com.bumptech.glide.e_2

object ChannelConversationItemDef1 :
    (View, ChannelConversationItemViewObject) -> Unit {
    override fun invoke(
        view: View,
        data: ChannelConversationItemViewObject,
    ) {
        val binding = ConversationItemBinding.bind(view)

        // Only the "GOOGLE-REVIEW" origin treats a null subtitle as an empty message; every other
        // origin reads a null subtitle as a message with attached files only.
        val subtitle = if (data.origin == "GOOGLE-REVIEW") {
            if (data.subtitle === null) {
                SpannableStringBuilder(view.context.getString(R.string.message_empty))
            } else {
                SpannableStringBuilder(data.subtitle)
            }
        } else {
            if (data.subtitle === null) {
                SpannableStringBuilder(view.context.getString(R.string.attached_files_only))
            } else {
                SpannableStringBuilder(data.subtitle)
            }
        }
        val date = SpannableStringBuilder(data.date)

        // Both branches apply the same span to the whole subtitle and date, and skip it when the
        // chosen typeface is null, leaving the default text style.
        var typeface: Typeface?
        if ((data.unreadMessagesCount ?: 0) > 0) {
            typeface = ConversationViewConstants.boldTypeface
            if (typeface !== null) {
                subtitle.setSpan(
                    CustomTypeFaceSpan(typeface),
                    0,
                    subtitle.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                date.setSpan(
                    CustomTypeFaceSpan(typeface),
                    0,
                    date.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        } else {
            typeface = ConversationViewConstants.regularTypeface
            if (typeface !== null) {
                subtitle.setSpan(
                    CustomTypeFaceSpan(typeface),
                    0,
                    subtitle.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                date.setSpan(
                    CustomTypeFaceSpan(typeface),
                    0,
                    date.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        val isUnread = binding.unreadMessagesCount
        // The badge is hidden when the count is zero or null, though its text is still set below;
        // a null count would print as "null".
        c_2.n(isUnread, (data.unreadMessagesCount ?: 0) > 0)

        val rateClient = binding.rating
        // The rating bar shows only for a rating above zero.
        c_2.n(rateClient, data.rating > 0)

        val avatar = binding.avatar
        // A null picture falls back to the default profile drawable.
        e_2.k(avatar, data.picture ?: R.drawable.ic_default_profil)
        binding.peopleName.text = data.title ?: view.context.getString(R.string.unknown_contact)
        binding.message.text = subtitle
        binding.sendDate.text = date
        binding.unreadMessagesCount.text =
            data.unreadMessagesCount.toString()
        binding.rating.rating =
            data.rating.toFloat()

        c_2.l(
            view,
            ChannelConversationItemClick(data)
        )

    }
}
