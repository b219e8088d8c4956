/*
 * Rethrows any error given; AuthRequestUserFn runs it in doOnError.
 */
package com.rennotor.appcore.business.auth

object AuthRequestUserErrorFn : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        throw error
    }
}
