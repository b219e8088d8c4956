/*
 * Signs a user in with email, password and device token, then fetches the user's profile and emits
 * both together as an AuthResult. A failed auth call is retried with a one-second blocking pause,
 * but a JSON parse failure or the third failure ends the chain with that error. The profile
 * request is subscribed only after an auth response arrives, so the two calls run in sequence.
 * Each failed attempt also records a metric in its own short trace.
 */
package com.rennotor.appcore.business.auth

import com.rennotor.appcore.business.account.ErrorSupplier
import com.rennotor.appcore.business.me.GetMeUseCase
import com.rennotor.appcore.network.RingoverApiService
import com.google.gson.JsonSyntaxException
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import tracing.PerformanceTracer
import timber.log.Timber
import usecase.UseCase

/**
 * UseCase that manages auth requests, followed by the user request.
 * */
class AuthRequestUseCase(
    val service: RingoverApiService,
    val getMeUseCase: GetMeUseCase
) : UseCase<Any, LoginParams>(1) {

    override fun createSingle(params: LoginParams?): Single<Any> {
        // Define Performance Trace for Code monitoring Authentication Request
        val authRequestTrace = PerformanceTracer.startTrace("onAuthRequestUseCaseTrace")

        // Null params make no request and fail with the error built by ErrorSupplier(13).
        return (params?.let {
            service.auth(
                    login = it.email,
                    password = it.password,
                    device_token = it.deviceToken)
                    .retryWhen { errors ->
                        errors
                                .zipWith(Observable.range(1, 3), BiFunction { error: Throwable, attempt: Int ->
                                    PerformanceTracer.startTrace("error_api_trace").apply {
                                        incrementMetric("error_auth_request", 1L)
                                        stop()
                                    }
                                    Timber.w("onAuthRequestUseCaseTrace => error: $error, attempt: $attempt")
                                    // Zipping with range(1, 3) pairs each failure with its 1-based
                                    // attempt number, which the map below uses to decide whether
                                    // to retry.
                                    Pair(error, attempt)
                                })
                                .map { error ->
                                    when (error.first) {
                                        is JsonSyntaxException -> {
                                            Timber.e("AuthRequestUseCase => error: no need retry, json badly formatted!")
                                            // Malformed JSON will not parse better on a retry, so
                                            // it is rethrown at once and ends the retry loop.
                                            throw error.first
                                        }
                                        else -> {
                                            // Example: attempts 1 and 2 sleep 1000 ms on the
                                            // current thread and then retry, while attempt 3
                                            // rethrows, so the server is hit at most three times.
                                            if (error.second == 3)
                                                throw error.first
                                            else Thread.sleep(1000L)
                                        }
                                    }
                                    // Emitting any item from this stream tells retryWhen to
                                    // subscribe to the auth call again.
                                    error.first
                                }
                    }
                    .singleOrError()
                    .onErrorResumeNext { throw it }
                    .map { authResponse ->
                        AuthRequestCompletedFn(authResponse)
                        authResponse
                    }
                    .flatMap<Any> { authResponse ->
                        (getMeUseCase.createObservable(null) as Observable<com.rennotor.appcore.network.RingoverApiResponse.UserResponse>).singleOrError().map { userResponse ->
                            AuthResult(authResponse, userResponse)
                        }
                    }
        } ?: Single.error<Any>(ErrorSupplier(13) as java.util.concurrent.Callable<Throwable>)).also { authRequestTrace.stop() }
    }
}
