package com.rennotor.ringover.ui.conversations.components

import android.widget.FrameLayout

/**
 * Opens the image viewer on the clicked image, with all images of its folder.
 */
internal class MediaImagesOpener(private val layout: FrameLayout) : (Any) -> Unit by @Suppress("UNUSED_LAMBDA_EXPRESSION") { state ->
    state as IndexedItems
    /**
     * The viewer receives all sibling image paths and the start index taken from the clicked item.
     */
    layout.context.startActivity(io.reactivex.internal.operators.observable.y_2.l(state.items as List<String>, state.index))
}
