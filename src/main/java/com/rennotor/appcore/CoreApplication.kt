/*
 * Publishes the running Application through a static property set in onCreate.
 */
package com.rennotor.appcore

import android.app.Application

/**
 * Base application of the app core; it keeps the running instance so that code without a
 * Context (use cases, persistence) can reach the application context.
 */
open class CoreApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // The property is set after super.onCreate(), and reading instance before this line runs
        // throws UninitializedPropertyAccessException.
        instance = this
    }

    companion object {
        @JvmStatic
        lateinit var instance: CoreApplication
    }
}
