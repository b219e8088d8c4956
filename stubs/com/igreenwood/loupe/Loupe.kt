package com.igreenwood.loupe

import android.view.ViewGroup
import android.widget.ImageView

/**
 * Plain stand-in for the Loupe image-zoom library (com.igreenwood.loupe), which no registry here
 * serves: it keeps the settings and listener the image viewer gives it and attaches to the image,
 * but does no pinch-zoom or fling gesture handling.
 */
class Loupe(val imageView: ImageView, val container: ViewGroup) {

    /** Listener told when the image is dragged away, put back or dismissed. */
    interface OnViewTranslateListener {
        fun onStart(view: ImageView)
        fun onViewTranslate(view: ImageView, amount: Float)
        fun onRestore(view: ImageView)
        fun onDismiss(view: ImageView)
    }

    var useFlingToDismissGesture: Boolean = true
    var onViewTranslateListener: OnViewTranslateListener? = null

    companion object {
        fun create(imageView: ImageView, container: ViewGroup, config: Loupe.() -> Unit = {}): Loupe =
            Loupe(imageView, container).apply(config)
    }
}
