package com.rennotor.appcore.business.account

import app.logging.Loggers
import com.google.gson.JsonSyntaxException
import retrofit2.HttpException

// Gives up on malformed JSON, HTTP errors or on the third attempt; otherwise waits a second before the next try.
internal val changeSipPasswordRetryCheck = { ee: Pair<Throwable, Int> ->
        val (e: Throwable, attempt: Int) = ee
        when {
            // A malformed response would parse the same way again, so retrying cannot help.
            e is JsonSyntaxException -> {
                Loggers.multiLogger.warn("ChangeSipPasswordUseCase => error: no need retry, json badly formatted!")
                throw e
            }
            // Any HTTP error status fails at once, so a rejected password change is not sent
            // again.
            e is HttpException -> {
                Loggers.multiLogger.warn("ChangeSipPasswordUseCase => error: no need retry, HttpException!")
                throw e
            }
            // Attempts count from one, so the third failure ends the retries.
            attempt == 3 -> throw e
            else -> {
                // Blocks the calling thread for one second before the next try.
                Thread.sleep(1000L)
                e
            }
        }
    }
