package com.rennotor.ringover.ui.conversations.components

import android.view.View
import app.binding.ItemMediaImagesBinding
import com.bumptech.glide.Glide

/**
 * Loads the thumbnail into the row's image view and attaches the click action.
 */
internal object MediaImagesItemBinder : (View, Any?) -> Unit by @Suppress("UNUSED_LAMBDA_EXPRESSION") { view, item ->
    item as ThumbnailItem

    with(ItemMediaImagesBinding.bind(view)) {
        // The application context keeps the load from being tied to a single activity's lifecycle.
        Glide.with(view.context.applicationContext)
            .load(item.thumbnail)
            .into(imageView)

        // Only the image view, not the whole row, receives the click.
        android.view.c_2.l(imageView, MediaImagesItemClick(item))
    }

}
