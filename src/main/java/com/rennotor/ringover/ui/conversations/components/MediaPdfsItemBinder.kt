/*
 * Fills one PDF row from a MediaPdfItem, using the same row layout as file rows but a fixed PDF
 * icon instead of a MIME lookup.
 */
package com.rennotor.ringover.ui.conversations.components

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.binding.ChooseNumberTemplateBinding
import androidx.core.content.ContextCompat
import com.rennotor.ringover.R

/**
 * Binds a PDF item to its row: PDF icon, title, subtitle and the click action.
 */
internal object MediaPdfsItemBinder : (View, Any?) -> Unit by @Suppress("UNUSED_LAMBDA_EXPRESSION") { view, index ->
    index as MediaPdfItem

    /**
     * Items of any other type fail the cast above.
     */
    with(ChooseNumberTemplateBinding.bind(view)) {
        (icon as AppCompatImageView).run {
            ContextCompat.getDrawable(view.context, R.drawable.ic_file_pdf).also(::setImageDrawable)
        }
        (title as AppCompatTextView).apply {
            text = index.title
        }
        (subtitle as AppCompatTextView).apply {
            text = index.subtitle
        }

        // MediaPdfsItemClick holds this item and runs its onClickItem, doing nothing when that is
        // null.
        android.view.c_2.l(view, MediaPdfsItemClick(index))
    }
}
