/*
 * Slides the viewer toolbar up by its own current height, so a 56-pixel toolbar animates to
 * translationY -56, fully above its laid-out place.
 */
package com.rennotor.ringover.ui.conversations

import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView

internal class LoupeTranslateUp(private val activity: ImageViewerActivity): (ImageView) -> Unit {
    override fun invoke(view: ImageView) {
        activity.binding.toolbar
            .animate()
            .setInterpolator(AccelerateDecelerateInterpolator())
            .translationY(-activity.binding.toolbar.height.toFloat())
    }
}
