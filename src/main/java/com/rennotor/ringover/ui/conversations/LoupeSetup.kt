/*
 * Turns on Loupe's fling-to-dismiss gesture and ties its drag phases to the viewer: starting a
 * drag slides the toolbar up, restoring slides it back, and dismissing finishes the activity.
 */
package com.rennotor.ringover.ui.conversations

import com.igreenwood.loupe.Loupe
import com.igreenwood.loupe.extensions.setOnViewTranslateListener

internal class LoupeSetup(private val activity: ImageViewerActivity): (Loupe) -> Unit {
    override fun invoke(loupe: Loupe) {
        loupe.apply {
            useFlingToDismissGesture = true
            setOnViewTranslateListener(
                onStart = LoupeTranslateUp(activity),
                onRestore = LoupeTranslateDown(activity),
                onDismiss = LoupeDismiss(activity)
            )
        }
    }
}
