/*
 * Maps a failure into a replacement Single after logging it. A NoSuchElementException or an HTTP
 * 408 yields a Single of one conversations response built with -1L, while any other error goes to
 * f_2 with a CacheFileCallable that holds the error.
 */
package com.rennotor.appcore.business.conversations

import android.support.v4.media.c_2
import com.rennotor.appcore.network.RingoverApiResponse
import io.reactivex.internal.operators.single.f_2
import java.util.NoSuchElementException
import app.logging.Loggers
import app.params.CacheFileCallable
import retrofit2.HttpException
import io.reactivex.Single as SingleWrapper

// Missing elements and timeouts resolve to an empty response; other errors are passed on.
internal object GetConversationsErrorResume : Function1<Throwable, Any> {

    override fun invoke(it: Throwable): Any {
        Loggers.multiLogger.log(c_2.m("GetConversationsUseCase => onErrorResumeNext: ", it))
        when (it) {
            is NoSuchElementException -> {
                return SingleWrapper.just(RingoverApiResponse.ConversationsResponse(-1L))
            }
            is HttpException -> if (it.code() == 408) {
                return SingleWrapper.just(RingoverApiResponse.ConversationsResponse(-1L))
            } else {
                // Non-408 HTTP errors get 2 here and every other error gets 3 on the next branch,
                // and both carry the original error.
                return f_2<Any>(CacheFileCallable(2, it), 0)
            }
            else -> return f_2<Any>(CacheFileCallable(3, it), 0)
        }
    }
}
