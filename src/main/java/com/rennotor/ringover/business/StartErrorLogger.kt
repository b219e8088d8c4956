/*
 * Logs a throwable under the ReactiveNetwork tag without rethrowing it.
 */
package com.rennotor.ringover.business

import timber.log.Timber

class StartErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Timber.e("ReactiveNetwork => error :$e")
    }
}
