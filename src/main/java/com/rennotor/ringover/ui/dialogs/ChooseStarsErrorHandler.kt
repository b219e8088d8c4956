package com.rennotor.ringover.ui.dialogs

import android.support.v4.media.c_2

/**
 * Reports the error through c_2.y, then always throws, so the call never returns.
 */
object ChooseStarsErrorHandler : (Any?) -> Any? {
    override operator fun invoke(e: Any?): Any? {
        c_2.y(e)
        // The observed value type is never instantiated, so every call fails here.
        throw NullPointerException("it")
    }
}
