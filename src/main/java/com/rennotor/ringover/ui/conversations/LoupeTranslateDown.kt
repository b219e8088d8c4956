/*
 * Animates the viewer toolbar back to translationY 0, its laid-out position, undoing the upward
 * slide started by LoupeTranslateUp.
 */
package com.rennotor.ringover.ui.conversations

import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView

internal class LoupeTranslateDown(private val activity: ImageViewerActivity): (ImageView) -> Unit {
    override fun invoke(view: ImageView) {
        activity.binding.toolbar
            .animate()
            .setInterpolator(AccelerateDecelerateInterpolator())
            .translationY(0f)
    }
}
