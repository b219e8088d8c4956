/*
 * Maps an error from the message HTML request to a fallback. A NoSuchElementException yields an
 * empty string, and every other error yields a failed Single carrying the same error.
 */
package com.rennotor.appcore.business.conversations

import java.util.NoSuchElementException
import java.util.concurrent.Callable

internal object GetChannelMessageHtmlFallback :
    (Throwable) -> io.reactivex.Single<String> {
    override fun invoke(error: Throwable): io.reactivex.Single<String> {
           // Logged for every error, including the NoSuchElementException turned into an empty
           // string.
           app.logging.Loggers.multiLogger.log(
                        "GetChannelConversationMessageHtmlUseCase => onErrorResumeNext: $error"
                    )
                    return when (error) {
                        is NoSuchElementException ->
                            io.reactivex.Single.just(
                                ""
                            )
                        else -> io.reactivex.Single.error<String>(
                            Callable { error }
                        )
                    }
    }
}
