/*
 * Finishes the viewer activity when used as Loupe's dismiss callback.
 */
package com.rennotor.ringover.ui.conversations

import android.widget.ImageView

internal class LoupeDismiss(private val activity: ImageViewerActivity): (ImageView) -> Unit {
    override fun invoke(view: ImageView) {
        activity.finish()
    }
}
