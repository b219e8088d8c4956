/*
 * Exchanges an OAuth authorization code and code verifier for tokens, then introspects the
 * resulting token and fetches the user profile, emitting an AuthResult. The token call is retried
 * the same way as the password flow: at most three attempts with a blocking one-second pause,
 * stopping at once on a JSON parse error. The three requests run strictly in order, each started
 * from the previous one's result. The derived AuthResponse and the introspection result go into
 * the shared AuthSession as soon as each arrives. The raw OAuth and introspection responses are
 * persisted only once the profile request also succeeds.
 */
package com.rennotor.appcore.business.auth

import com.rennotor.appcore.PersistenceManager
import com.rennotor.appcore.AuthSession
import com.rennotor.appcore.business.account.ErrorSupplier
import com.rennotor.appcore.business.me.GetMeUseCase
import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.appcore.network.RingoverApiService
import com.google.gson.JsonSyntaxException
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import tracing.PerformanceTracer
import timber.log.Timber
import usecase.UseCase

/**
 * UseCase that manages OAuth token requests, followed by the token introspection
 * and the user request.
 * */
class OAuthRequestUseCase(
    val service: RingoverApiService,
    private val getMeUseCase: GetMeUseCase,
    private val introspectRequestUseCase: IntrospectRequestUseCase
) : UseCase<Any, OAuthTokenParams>(1) {

    override fun createSingle(params: OAuthTokenParams?): Single<Any> {
        // Define Performance Trace for Code monitoring Authentication Request OAuth
        val authRequestTrace = PerformanceTracer.startTrace("onOAuthRequestUseCaseTrace")

        // Null params make no request and fail with the error from ErrorSupplier(18).
        return (params?.let {
            service.oauthRequestAccessToken(
                it.url,
                authCode = it.code,
                codeVerifier = it.codeVerifier)
                .retryWhen { errors ->
                    errors
                        .zipWith(Observable.range(1, 3), BiFunction { error: Throwable, attempt: Int ->
                            PerformanceTracer.startTrace("error_api_trace").apply {
                                incrementMetric("error_auth_request", 1L)
                                stop()
                            }
                            Timber.w("OAuthRequestUseCase => error: $error, attempt: $attempt")
                            // Each failure is paired with its attempt number, 1 to 3.
                            Pair(error, attempt)
                        })
                        .map { error ->
                            when (error.first) {
                                is JsonSyntaxException -> {
                                    Timber.e("OAuthRequestUseCase => error: no need retry, json badly formatted!")
                                    // A parse error would recur on every retry, so it is rethrown
                                    // immediately.
                                    throw error.first
                                }
                                else -> {
                                    // On attempts 1 and 2 the thread sleeps 1000 ms and the error
                                    // is emitted, which makes retryWhen subscribe again; attempt 3
                                    // rethrows and fails the Single.
                                    if (error.second == 3)
                                        throw error.first
                                    else Thread.sleep(1000L)
                                }
                            }
                            error.first
                        }
                }
                .singleOrError()
                .onErrorResumeNext { throw it }
                .map { oauthResponse ->
                    val authResponse = RingoverApiResponse.AuthResponse(
                        idToken = oauthResponse.idToken,
                        refreshToken = oauthResponse.refreshToken,
                        tokenType = oauthResponse.tokenType
                    )
                    // This is stored before introspection runs, so the session keeps these tokens
                    // even if a later step fails.
                    AuthSession.INSTANCE.authResponse = authResponse
                    // The raw OAuth response stays in the pair so it can be persisted at the end,
                    // while the derived AuthResponse feeds introspection and the final result.
                    Pair(oauthResponse, authResponse)
                }
                .flatMap<Any> { response ->
                    Timber.d("oauthRequestAccessToken => call introspectRequestUseCase")
                    // A null token becomes an empty string instead of stopping the chain.
                    val token = response.second.token ?: ""
                    introspectRequestUseCase.createSingle(it.introspectUrl, token)
                        .toObservable()
                        .singleOrError()
                        .onErrorResumeNext { throw it }
                        .flatMap { introspectResponse ->
                            AuthSession.INSTANCE.introspectResponse = introspectResponse
                            (getMeUseCase.createObservable(null) as Observable<RingoverApiResponse.UserResponse>)
                                .singleOrError()
                                .onErrorResumeNext { throw it }
                                .map { userResponse ->
                                    PersistenceManager.getInstance().saveOAuthResponse(response.first)
                                    // Saving happens only here, after the profile arrives, so a
                                    // failed introspection or profile request leaves neither
                                    // response saved by this flow.
                                    PersistenceManager.getInstance().saveOAuthIntrospectResponse(introspectResponse)
                                    AuthResult(response.second, userResponse)
                                }
                        }
                }
        } ?: Single.error<Any>(ErrorSupplier(18) as java.util.concurrent.Callable<Throwable>)).also { authRequestTrace.stop() }
    }
}
