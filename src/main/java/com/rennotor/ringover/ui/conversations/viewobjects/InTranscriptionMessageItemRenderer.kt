/*
 * Fills an incoming transcription message row from its view object: it binds the layout, hides the
 * attachment, reply and modified parts, then sets the sender, time, message text, bubble shape and
 * any search highlight. The message text is chosen once and used twice. It is first set as plain
 * text with a link handler, then replaced by a highlighted copy only when a search text is
 * present. The object keeps no state of its own, so all results live in the bound views.
 */
package com.rennotor.ringover.ui.conversations.viewobjects

import android.content.res.ColorStateList
import android.text.Spannable
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.dpToPx
import android.view.gone
import android.view.setVisible
import android.view.visible
import androidx.core.content.ContextCompat
import app.binding.ConversationMessageInBinding
import com.rennotor.ringover.R
import com.rennotor.ringover.ui.calllogs.TranscriptionLinkClickListener
import com.bumptech.glide.loadPictureOrThumbnail
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import utils.toPictureUrl

data object InTranscriptionMessageItemRenderer : (View, InTranscriptionMessageItemViewObject) -> Unit {
    override fun invoke(item: View, model: InTranscriptionMessageItemViewObject) {

        val viewBinding = ConversationMessageInBinding.bind(item)


        // Every optional part is hidden on each call, so what the row shows depends only on this
        // model and not on what the view held before.
        viewBinding.playerView.gone()
        viewBinding.attachedFileImage.gone()
        viewBinding.attachedFileTextLayout.gone()
        viewBinding.attachedFileVocalLayout.gone()
        viewBinding.isModified.gone()
        viewBinding.replyContainer.gone()
        viewBinding.message.visible()
        viewBinding.senderContainer.setVisible(model.isSenderVisible)
        // With no picture, the default profile drawable is loaded instead of a URL.
        viewBinding.senderAvatar.loadPictureOrThumbnail(
            model.picture?.toPictureUrl() ?: R.drawable.ic_default_profil
        )
        viewBinding.senderName.text = model.sender
        viewBinding.time.text = model.time
        viewBinding.replyUserName.text = model.replyUser
        viewBinding.replyMessage.text = model.replyMsg
        // The label is built as the lowercased resource string in parentheses, but it stays hidden
        // after this call.
        viewBinding.isModified.text = item.context.getString(R.string.modified).lowercase()
            .let { str -> "($str)" }
        // The translation is used only when the map has a key for the current language; otherwise
        // the original message shows. The lookup result is nullable, which is why the search step
        // falls back to an empty string.
        val message = (if (model.translate.contains(model.language)) {
            model.translate[model.language]
        } else model.message)
        viewBinding.message.text = message
        // The outgoing renderer builds the same listener with 2 instead of 1.
        viewBinding.message.movementMethod = TranscriptionLinkClickListener(model, 1)


        // A new drawable is built on every bind, with zero elevation and a stroke in the
        // background color.
        val shapeDrawable = MaterialShapeDrawable.createWithElevationOverlay(
            item.context,
            0f,
        )
        shapeDrawable.strokeColor = ColorStateList.valueOf(
            ContextCompat.getColor(item.context, R.color.backgroundColor)
        )
        // Corner sizes follow the declaration order of the message's corner type
        val builder = when (model.position.ordinal) {
            0 -> ShapeAppearanceModel().toBuilder()
                .setTopLeftCornerSize(5.dpToPx.toFloat())
                .setBottomLeftCornerSize(10.dpToPx.toFloat())
                .setBottomRightCornerSize(10.dpToPx.toFloat())
                .setTopRightCornerSize(10.dpToPx.toFloat())

            1 -> ShapeAppearanceModel().toBuilder()
                .setTopLeftCornerSize(5.dpToPx.toFloat())
                .setBottomLeftCornerSize(5.dpToPx.toFloat())
                .setBottomRightCornerSize(10.dpToPx.toFloat())
                .setTopRightCornerSize(10.dpToPx.toFloat())

            2 -> ShapeAppearanceModel().toBuilder()
                .setTopLeftCornerSize(10.dpToPx.toFloat())
                .setBottomLeftCornerSize(5.dpToPx.toFloat())
                .setBottomRightCornerSize(10.dpToPx.toFloat())
                .setTopRightCornerSize(10.dpToPx.toFloat())

            else -> throw NoWhenBranchMatchedException()
        }

        shapeDrawable.shapeAppearanceModel = builder.build()

        viewBinding.messageContainer.background = shapeDrawable

        // This runs only when a search text is set. Example: for the message "Call back call" and
        // the search "call", the case-insensitive matches start at 0 and 10, so the spans cover 0
        // to 4 and 10 to 14 in white on yellow2. Regex.escape makes characters such as "." match
        // literally, and findAll returns only non-overlapping matches.
        model.searchText?.let {
            (message ?: "").run {
                SpannableString(this).also { spannable ->
                    Regex.escape(it).toRegex(RegexOption.IGNORE_CASE).findAll(this)
                        .map { matchResult -> matchResult.range.first }.toList().forEach { start ->
                            spannable.setSpan(
                                ForegroundColorSpan(
                                    ContextCompat.getColor(item.context, R.color.white)
                                ),
                                start,
                                start + it.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            spannable.setSpan(
                                BackgroundColorSpan(
                                    ContextCompat.getColor(item.context, R.color.yellow2)
                                ),
                                start,
                                start + it.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }

                }
            }.let {
                // This replaces the plain text set earlier; the movement method set above stays on
                // the view.
                viewBinding.message.text = it
            }
        }
    }


}
