/*
 * Gives code outside Koin one lazily read handle to the global Koin instance.
 */
package com.rennotor.appcore

import org.koin.core.Koin
import org.koin.core.context.GlobalContext

/**
 * Entry point of the app core for code that is not itself a Koin component: [component] is the
 * app's Koin instance, looked up the first time it is read.
 */
object AppCore {
    /**
     * Reading value before Koin has started throws, and a later read tries the lookup again.
     */
    @JvmField
    val component: Lazy<Koin> = lazy { GlobalContext.get() }
}
