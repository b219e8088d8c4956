package com.rennotor.ringover.ui.conversations.components

import android.view.View

/**
 * Forwards a click on an image thumbnail to the item's own click action.
 */
internal class MediaImagesItemClick(private val item: ThumbnailItem) : (View) -> Unit by {
    /**
     * A null click action makes the click a no-op.
     */
    item.onClickItem?.invoke()
}
