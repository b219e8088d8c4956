/*
 * Handles a failed removal of the push registration at logout by logging the error and nothing
 * else.
 */
package com.rennotor.ringover.business

import app.logging.Loggers

class LogoutPushRegisterErrorLogger : (Throwable) -> Unit {

    override fun invoke(exception: Throwable) {
        val logger = Loggers.multiLogger
        logger.error("onLogout => removePushRegisterUseCase => error: $exception")
    }

}
