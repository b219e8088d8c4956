/*
 * Fills one file row from a ConversationListItem. Title and subtitle are copied as given, and the
 * icon is picked by matching the item's MIME type against fixed sets. The view and a
 * MediaFilesItemClick holding the same item are then passed to c_2.l. That click object runs the
 * item's onClickItem and does nothing when it is null.
 */
package com.rennotor.ringover.ui.conversations.components

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.binding.ChooseNumberTemplateBinding
import androidx.core.content.ContextCompat
import com.rennotor.ringover.R

/**
 * Binds a file item to its row: title, subtitle, an icon chosen by MIME type and the click action.
 */
internal object MediaFilesItemBinder : (View, Any?) -> Unit by @Suppress("UNUSED_LAMBDA_EXPRESSION") { view, index ->
    index as ConversationListItem

    /**
     * The cast above throws for any item that is not a ConversationListItem, so this binder fits
     * only file rows.
     */
    with(ChooseNumberTemplateBinding.bind(view)) {

        (title as AppCompatTextView).apply {
            text = index.title
        }
        (subtitle as AppCompatTextView).apply {
            text = index.subtitle
        }
        (icon as AppCompatImageView).apply {
            // Matching is exact and case-sensitive: "audio/mp3" gives the sound icon, "video/MP2T"
            // matches only in that casing, and "image/png" falls to the default icon.
            when (index.mimeType) {
                "audio/mpeg", "audio/mp3", "audio/x-wav", "audio/wav" -> {
                    ContextCompat.getDrawable(view.context, R.drawable.ic_file_sound)
                }
                "video/x-msvideo", "video/MP2T", "video/mp4", "video/x-flv", "video/x-ms-wmv", "application/x-mpegURL", "video/quicktime", "video/3gpp" -> {
                    ContextCompat.getDrawable(view.context, R.drawable.ic_file_video)
                }
                "application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "text/plain" -> {
                    // Plain text shares the document icon with Word files.
                    ContextCompat.getDrawable(view.context, R.drawable.ic_file_doc)
                }
                "application/vnd.ms-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" -> {
                    ContextCompat.getDrawable(view.context, R.drawable.ic_file_exl)
                }
                "application/vnd.ms-powerpoint", "application/vnd.openxmlformats-officedocument.presentationml.presentation" -> {
                    ContextCompat.getDrawable(view.context, R.drawable.ic_file_ppt)
                }
                // Not Handled
                else -> {
                    ContextCompat.getDrawable(view.context, R.drawable.ic_file_default)
                }
            }.let(::setImageDrawable)
        }

        android.view.c_2.l(view, MediaFilesItemClick(index))
    }
}
