/*
 * Pairs each failure of the archive-conversation-message request with an attempt number and passes
 * both to the c_2 members. The mapper then either throws, which stops the retries, or waits and
 * emits the error again.
 */
package com.rennotor.appcore.business.conversations

import android.support.v4.media.c_2
import app.logging.Loggers
import com.rennotor.ringover.ui.conversations.ThrowableMapperConsumer
import com.google.gson.JsonSyntaxException
import com.rennotor.appcore.business.account.BiFunctionAdapter as IndexedBiFunction
import io.reactivex.internal.operators.flowable.v_2
import io.reactivex.Flowable as ErrorFlowable

// Retries one second apart until the third attempt; malformed JSON is never retried.
object ArchiveConversationMessageRetryPolicy : (ErrorFlowable<Throwable>) -> Any {
  override fun invoke(errors: ErrorFlowable<Throwable>): Any {
    // zipWith pairs the nth error with n from range(1, 3), so only the first three errors are
    // seen; the 0 here matches the first ThrowableMapperConsumer argument below.
    val zipped = errors.zipWith(ErrorFlowable.range(1, 3), IndexedBiFunction({ error: Throwable, attempt: Int? ->
      c_2.B(error, "error", attempt, "attempt", "error_api_trace", "error_archive_conversation_message_request", 1L)
      c_2.w(Loggers.multiLogger, c_2.n("ArchiveConversationMessageUseCase => error: ", error, ", attempt: ", attempt), arrayOf<Any>(), error, attempt)
    }, 0))
    val mapper = ThrowableMapperConsumer(0, { pair: Pair<Throwable, Int?> ->
      if (pair.first is JsonSyntaxException) {
        throw c_2.d(Loggers.multiLogger, "ArchiveConversationMessageUseCase => error: no need retry, json badly formatted!", arrayOf<Any>(), pair, "<get-first>(...)") as Throwable
      }
      // On error number 3 the original throwable is rethrown; a null attempt never equals 3 and
      // falls through to the wait.
      if (pair.second == 3) {
        throw pair.first
      }

      Thread.sleep(1000L)
      pair.first
    })
    return v_2<Any>(zipped, mapper, 1)
  }
}
