package com.igreenwood.loupe.extensions

import android.widget.ImageView
import com.igreenwood.loupe.Loupe

/**
 * Part of the plain Loupe stand-in (see com.igreenwood.loupe.Loupe): sets the translate listener
 * from functions.
 */
fun Loupe.setOnViewTranslateListener(
    onStart: (ImageView) -> Unit = {},
    onViewTranslate: (ImageView, Float) -> Unit = { _, _ -> },
    onRestore: (ImageView) -> Unit = {},
    onDismiss: (ImageView) -> Unit = {}
) {
    onViewTranslateListener = object : Loupe.OnViewTranslateListener {
        override fun onStart(view: ImageView) = onStart(view)
        override fun onViewTranslate(view: ImageView, amount: Float) = onViewTranslate(view, amount)
        override fun onRestore(view: ImageView) = onRestore(view)
        override fun onDismiss(view: ImageView) = onDismiss(view)
    }
}
