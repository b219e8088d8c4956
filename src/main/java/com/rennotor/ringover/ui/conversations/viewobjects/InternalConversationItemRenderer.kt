package com.rennotor.ringover.ui.conversations.viewobjects

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View
import android.view.gone
import android.view.setOnClick
import android.view.setVisible
import android.view.toCornerRadius
import android.view.visible
import app.binding.ConversationItemBinding
import com.rennotor.ringover.R
import com.rennotor.ringover.ui.utils.CustomTypeFaceSpan
import com.bumptech.glide.loadPictureOrThumbnail
import com.bumptech.glide.loadRoundedPictureOrThumbnail

/**
 * Binds one internal conversation row, showing either a group avatar stack, a single avatar or a
 * coloured letter tile.
 */
data object InternalConversationItemRenderer :
    (View, InternalConversationItemViewObject) -> Unit {
    override fun invoke(item: View, model: InternalConversationItemViewObject) {

        val viewBinding = ConversationItemBinding.bind(item)

        // A null unread count counts as zero, so the badge is hidden.
        viewBinding.unreadMessagesCount.setVisible((model.unreadMessagesCount ?: 0) > 0)

        viewBinding.avatarsContainer.setVisible(model.targets != null)
        // The single avatar shows only when there is no target list and no group colour; the
        // letter tile takes its place when a colour exists.
        viewBinding.avatar.setVisible(
            (model.targets == null) &&
                    (model.groupColor == null)
        )
        viewBinding.customView.setVisible(
            (model.groupColor != null)
        )


        // The placeholder marks a conversation whose last message only has attachments, and it is
        // replaced by a localised label.
        SpannableStringBuilder(model.subtitle?.takeIf { value ->
            value != "[RINGOVER-ATTACHED-FILE-ONLY]"
        } ?: item.context.getString(
            R.string.attached_files_only
        )).also { text ->
            if ((model.unreadMessagesCount ?: 0) > 0) {
                // Unread conversations get a bold subtitle, read ones a regular subtitle; when the
                // typeface is null no span is set.
                InternalConversationItemDefinition.boldTypeface?.let { tf ->
                    text.setSpan(
                        CustomTypeFaceSpan(tf),
                        0,
                        text.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            } else {
                InternalConversationItemDefinition.regularTypeface?.let { tf ->
                    text.setSpan(
                        CustomTypeFaceSpan(tf),
                        0,
                        text.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
             }
        }.let {

            model.targets?.let { targets ->

                viewBinding.avatar2.gone()
                viewBinding.avatar3.gone()
                viewBinding.avatar4.gone()

                viewBinding.avatar1.loadRoundedPictureOrThumbnail(
                    targets.firstOrNull() ?: R.drawable.ic_default_profil,
                    10.toCornerRadius()
                )

                if (targets.size > 1) {
                    viewBinding.avatar2.loadRoundedPictureOrThumbnail(
                        targets[1] ?: R.drawable.ic_default_profil,
                        10.toCornerRadius()
                    )
                    viewBinding.avatar2.visible()
                }

                if (targets.size > 2) {
                    viewBinding.avatar3.loadRoundedPictureOrThumbnail(
                        targets[2] ?: R.drawable.ic_default_profil,
                        10.toCornerRadius()
                    )
                    viewBinding.avatar3.visible()
                }

                // The overflow badge shows "+n" for targets beyond those drawn, e.g. 5 gives "+5".
                model.targetRemaining?.let { value ->
                    viewBinding.avatar4.text = "+$value"
                    viewBinding.avatar4.visible()
                }

            } ?: viewBinding.avatar.loadPictureOrThumbnail(
                model.picture ?: R.drawable.ic_default_profil
            )

            // The tile shows the title's first letter in upper case; an empty title leaves it empty.
            viewBinding.customView.text = model.title?.firstOrNull()?.toString()?.uppercase()

            // The colour is stored without "#", so it is prefixed before parsing; an invalid value
            // makes parseColor throw.
            model.groupColor?.let { color ->
                viewBinding.customView.background.setColorFilter(
                    Color.parseColor("#$color"),
                    android.graphics.PorterDuff.Mode.SRC_ATOP
                )
            }

            viewBinding.title.text = model.title
            viewBinding.subtitle.text = it
            viewBinding.updateDate.text = model.date
            viewBinding.unreadMessagesCount.text =
                model.unreadMessagesCount.toString()
            item.setOnClick {
                model.onClickItem?.invoke()
            }
        }
    }
}
