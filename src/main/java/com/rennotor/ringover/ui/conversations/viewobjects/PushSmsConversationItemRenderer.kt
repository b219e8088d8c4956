/*
 * Binds a conversation list row for a push SMS thread: the unread badge, avatar, title, subtitle,
 * date, and a click that forwards to the model's optional callback.
 */
package com.rennotor.ringover.ui.conversations.viewobjects

import android.view.View
import android.view.setOnClick
import android.view.setVisible
import android.view.toCornerRadius
import app.binding.ConversationItemBinding
import com.rennotor.ringover.R
import com.bumptech.glide.loadPictureOrThumbnail
import com.bumptech.glide.loadRoundedPictureOrThumbnail

data object PushSmsConversationItemRenderer :
    (View, PushSmsConversationItemViewObject) -> Unit {
    override fun invoke(it: View, model: PushSmsConversationItemViewObject) {

        val viewBinding = ConversationItemBinding.bind(it)

        // A null count is treated as zero, so the badge shows only for a positive count; its text
        // below may read "null", but the badge is then hidden.
        viewBinding.unreadMessagesCount.setVisible((model.unreadMessagesCount ?: 0) > 0)

        // Local contacts get a rounded avatar and others the plain loader; both fall back to the
        // default profile drawable.
        if(model.isContactLocal) {
            viewBinding.avatar.loadRoundedPictureOrThumbnail(
                model.picture ?: R.drawable.ic_default_profil,
                20.toCornerRadius()
            )
        } else {
            viewBinding.avatar.loadPictureOrThumbnail(
                model.picture ?: R.drawable.ic_default_profil
            )
        }

        // A missing title shows the unknown-contact string.
        viewBinding.title.text = model.title ?: it.context.getString(R.string.unknown_contact)
        viewBinding.subtitle.text = model.subtitle
        viewBinding.updateDate.text = model.date
        viewBinding.unreadMessagesCount.text =
            model.unreadMessagesCount.toString()
        it.setOnClick {
            // Does nothing when the model has no callback.
            model.onClickItem?.invoke()
        }
    }


}
