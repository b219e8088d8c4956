/*
 * Fills an outgoing transcription message row the same way as the incoming renderer, but with
 * mirrored bubble corners, a rounded avatar, a hidden failure marker and a fixed text color for
 * the message and the sender. The text comes from the translation map or the raw message. It is
 * set plainly with a link handler, then replaced by a highlighted copy when a search text exists.
 * No state is kept between calls; everything is written into the bound views.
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
import android.view.toCornerRadius
import android.view.visible
import androidx.core.content.ContextCompat
import app.binding.ConversationMessageOutBinding
import com.rennotor.ringover.R
import com.rennotor.ringover.ui.calllogs.TranscriptionLinkClickListener
import com.bumptech.glide.loadRoundedPictureOrThumbnail
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import utils.toPictureUrl

data object OutTranscriptionMessageItemRenderer :
    (View, OutTranscriptionMessageItemViewObject) -> Unit {
    override fun invoke(item: View, model: OutTranscriptionMessageItemViewObject) {
        val viewBinding = ConversationMessageOutBinding.bind(item)


        // Resetting each optional view on every call, including the failure marker, keeps anything
        // shown by an earlier bind from staying visible.
        viewBinding.playerView.gone()
        viewBinding.attachedFileImage.gone()
        viewBinding.attachedFileTextLayout.gone()
        viewBinding.attachedFileVocalLayout.gone()
        viewBinding.isFailed.gone()
        viewBinding.isModified.gone()
        viewBinding.replyContainer.gone()
        viewBinding.message.visible()
        viewBinding.senderContainer.setVisible(model.isSenderVisible)
        // The avatar is loaded with the radius from 20.toCornerRadius(), falling back to the
        // default profile drawable when there is no picture.
        viewBinding.senderAvatar.loadRoundedPictureOrThumbnail(
            model.picture?.toPictureUrl() ?: R.drawable.ic_default_profil,
            20.toCornerRadius()
        )
        viewBinding.senderName.text = model.sender
        viewBinding.time.text = model.time
        viewBinding.replyUserName.text = model.replyUser
        viewBinding.replyMessage.text = model.replyMsg

        viewBinding.isModified.text = item.context.getString(R.string.modified).lowercase()
            .let { str -> "($str)" }

        // The translation wins only when the language is a key of the map. The lookup can still
        // yield null, hence the empty-string fallback in the search step.
        val message = if (model.translate.contains(model.language)) {
            model.translate[model.language]
        } else model.message
        viewBinding.message.text = message
        // This passes 2 where the incoming renderer passes 1, with the same model-based listener.
        viewBinding.message.movementMethod = TranscriptionLinkClickListener(model, 2)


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
                .setTopLeftCornerSize(10.dpToPx.toFloat())
                .setBottomLeftCornerSize(10.dpToPx.toFloat())
                .setBottomRightCornerSize(5.dpToPx.toFloat())
                .setTopRightCornerSize(10.dpToPx.toFloat())

            1 -> ShapeAppearanceModel().toBuilder()
                .setTopLeftCornerSize(10.dpToPx.toFloat())
                .setBottomLeftCornerSize(10.dpToPx.toFloat())
                .setBottomRightCornerSize(5.dpToPx.toFloat())
                .setTopRightCornerSize(5.dpToPx.toFloat())

            2 -> ShapeAppearanceModel().toBuilder()
                .setTopLeftCornerSize(10.dpToPx.toFloat())
                .setBottomLeftCornerSize(10.dpToPx.toFloat())
                .setBottomRightCornerSize(10.dpToPx.toFloat())
                .setTopRightCornerSize(5.dpToPx.toFloat())

            else -> throw NoWhenBranchMatchedException()
        }

        shapeDrawable.shapeAppearanceModel = builder.build()

        viewBinding.messageContainer.background = shapeDrawable
        // The text colors are set on every bind. Inside search matches, the white
        // ForegroundColorSpan added below takes precedence over this color.
        viewBinding.message.setTextColor(
            ContextCompat.getColor(item.context, R.color.titleTextConversationColor)
        )
        viewBinding.senderName.setTextColor(
            ContextCompat.getColor(item.context, R.color.titleTextConversationColor)
        )

        // Example: for the message "Ok, OK!" and the search "ok", the matches start at 0 and 4.
        // Each span runs for the search text's length, 2, so ranges 0 to 2 and 4 to 6 get white
        // text on yellow2. Because the span length comes from the search text rather than the
        // match, both must have the same length.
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
                // The spannable replaces the plain text set earlier in this call.
                viewBinding.message.text = it
            }
        }
    }
}
