package com.rennotor.appcore.business.account

import app.logging.Loggers
import com.google.gson.JsonSyntaxException

// Gives up on malformed JSON or on the third attempt; otherwise waits a second before the next try.
internal val getStatsCallsRetryCheck = { ee: Pair<Throwable, Int> ->
        val (t: Throwable, attempt: Int) = ee
        when {
            // A malformed response would parse the same way again, so retrying cannot help.
            t is JsonSyntaxException -> {
                Loggers.multiLogger.warn("GetStatsCallsUseCase => error: no need retry, json badly formatted!")
                throw t
            }
            // Attempts count from one, so the third failure ends the retries.
            attempt == 3 -> throw t
            else -> {
                // Blocks the calling thread for one second before the next try.
                Thread.sleep(1000L)
                t
            }
        }
    }
