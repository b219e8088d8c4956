/*
 * An OkHttp interceptor that sends requests whose URL starts with the default API or CDN prefix to
 * the session's region host. It then adds Authorization and User-Agent headers and passes the
 * request on. Auth state lives in the shared AuthSession singleton, which is reloaded from
 * PersistenceManager when empty. On a 401 or 403 it runs a blocking token refresh while holding a
 * lock on the API service object. A refresh result of 200 rebuilds the headers and re-sends the
 * request; any other result logs the user out and opens the login screen.
 */
package auth

import android.content.Context
import android.content.Intent
import android.provider.Settings
import app.logging.Loggers
import com.rennotor.appcore.AuthSession
import com.rennotor.appcore.CacheHelper
import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.appcore.network.ServerUrls
import com.rennotor.ringover.business.MeViewModel
import com.rennotor.ringover.di.NetworkModule.ringoverApiService
import java.io.InterruptedIOException
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import com.rennotor.appcore.PersistenceManager

class AuthInterceptor(val context: Context) : Interceptor, KoinComponent {
    override fun intercept(chain: Interceptor.Chain): Response {
        val authSession = AuthSession.INSTANCE
        // An empty session is filled from the stored OAuth response, so the header code below can
        // find a token.
        if (authSession.authResponse == null) {
            refreshAuthManager()
        }
        val request = chain.request()
        Loggers.multiLogger.debug("intercept => request url: ${request.url}")
        val builder = if (request.url
                .toString()
                .startsWith(ServerUrls.DEFAULT_API) ||
            request.url
                .toString()
                .startsWith(ServerUrls.DEFAULT_API) ||
            request.url
                .toString()
                .startsWith(ServerUrls.DEFAULT_API) ||
            request.url
                .toString()
                .startsWith(ServerUrls.DEFAULT_CDN)
        ) {
            // toRegionUrl maps the original host to a region host; only the host is replaced, and
            // the path and query stay as they were.
            val mainRegionUrl = authSession.toRegionUrl(request.url.host)
            val mainRegionURL: HttpUrl = request.url
                .newBuilder()
                .host(mainRegionUrl)
                .build()
            Loggers.multiLogger.debug("intercept => region request url: ${mainRegionURL.toUrl()}")
            request.newBuilder()
                .url(mainRegionURL)
        } else {
            request.newBuilder()
        }
        // Request.Builder.header replaces any existing value, so calling these again before a
        // retry overwrites the old Authorization instead of adding a second one.
        setAuthHeader(builder)
        setUserAgent(builder)
        val response = chain.proceed(builder.build())
        Loggers.multiLogger.debug("intercept => response: $response")
        if (response.code == 401 || response.code == 403) {
            if (response.code == 401) Loggers.multiLogger.error("intercept => got ${response.code} unauthorized.")
            else if (response.code == 403) Loggers.multiLogger.error("intercept => got ${response.code} forbidden.")
            else Loggers.multiLogger.error("intercept => got ${response.code}")
            val service = ringoverApiService
            // Locking on the shared service object makes concurrent 401 and 403 responses refresh
            // one at a time. Each waiting request still runs its own refresh once the lock is
            // free.
            synchronized(service) {
                val code = tryRefreshToken()
                Loggers.multiLogger.debug("intercept => tryRefreshToken code : $code")
                // Only exactly 200 counts as success: -1 (no cached user), 408 and any other HTTP
                // code all lead to logout.
                if (code == 200) {
                    // close the current response / just to make sure it closed
                    response.close()
                    // The builder still holds the pre-refresh Authorization value, so the header
                    // is rebuilt from the updated AuthSession. The retried response is returned
                    // without checking its status again.
                    setAuthHeader(builder)
                    setUserAgent(builder)
                    val retryRequest = builder.build()
                    Loggers.multiLogger.debug("intercept => retry after refresh token request url: ${retryRequest.url}")
                    return chain.proceed(retryRequest)
                } else {
                    // we can't perform a refresh token so by default we logout
                    logout()
                }
            }
        }
        Loggers.multiLogger.debug("intercept => return response: $response")
        return response
    }

    /**
     * With tokenType "Bearer" and token "abc" the header is "Bearer abc". A missing tokenType
     * gives " abc", and a null token adds no header at all.
     */
    fun setAuthHeader(builder: Request.Builder) {
        Loggers.multiLogger.debug("setAuthHeader => ")
        AuthSession.INSTANCE.token?.let { token ->
            val tokenType: String = AuthSession.INSTANCE.authResponse?.tokenType ?: ""
            val authHeader = "$tokenType $token"
            builder.header("Authorization", authHeader)
        }
    }

    fun logout() {
        Loggers.multiLogger.error("logout =>")
        // verify if user is logged for the current account
        CacheHelper.instance.getObjectFromPath("ME")?:run {
            Loggers.multiLogger.error("logout => no user available!")
            return
        }
        val meViewModel = get<MeViewModel>()
        meViewModel.logout()
        // go to the login screen
        // Named by class name, so the network layer builds without the login screen's classes.
        val intent = Intent().setClassName(context, "com.rennotor.ringover.ui.login.OAuthLoginActivity").apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }


    fun setUserAgent(builder: Request.Builder) {
        // The device's ANDROID_ID is put inside the User-Agent value so the server can tell
        // devices apart.
        val android_id = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        builder.header(
            "User-Agent",
            "Android com.example.voip; 4.7.10 (206)-($android_id)"
        )
    }


    companion object {
        /**
         * Copies the persisted OAuth response into the session. When nothing is stored,
         * authResponse stays null and no header is sent.
         */
        fun refreshAuthManager() {
            Loggers.multiLogger.debug("refreshAuthManager => ")
            val mainScopeProvider = PersistenceManager.getInstance()
            val oauthResponse = mainScopeProvider.getOAuthResponse()
            oauthResponse?.let {
                Loggers.multiLogger.debug("refreshAuthManager => oauthResponse loaded")
                AuthSession.INSTANCE.authResponse = RingoverApiResponse.AuthResponse(
                    tokenType = oauthResponse.tokenType,
                    idToken = oauthResponse.idToken,
                    refreshToken = oauthResponse.refreshToken
                )
            }
        }

        /**
         * Returns -1 when no user is cached. Otherwise it returns the refresh call's HTTP code, or
         * 408 when a response body is missing or the refresh fails with 401, 403 or 404.
         * Exceptions also end in the catch branch below.
         */
        fun tryRefreshToken(): Int {
            // verify if user is logged for the current account
            CacheHelper.instance.getObjectFromPath("ME")?:run {
                Loggers.multiLogger.error("tryRefreshToken => can't try refresh token, no user available!")
                return -1
            }

            val authSession = AuthSession.INSTANCE
            if (authSession.authResponse == null) {
                refreshAuthManager()
            }
            Loggers.multiLogger.debug("tryRefreshToken => authResponse available: ${authSession.authResponse != null}")
            return try {
                // Missing tokens are sent as empty strings instead of stopping the call.
                val authToken = authSession.token ?: ""
                val refreshToken = authSession.authResponse?.refreshToken ?: ""
                val refreshTokenRequest = ringoverApiService.refreshToken(
                    "${ServerUrls.auth}/oauth2/access_token",
                    accessToken = authToken,
                    refreshToken = refreshToken
                )
                //Call synchronously to get the response
                val refreshTokenResponse = refreshTokenRequest.execute()
                Loggers.multiLogger.debug("tryRefreshToken => completed: ${refreshTokenResponse.code()}")
                // if token refresh requested has a valid response
                if (refreshTokenResponse.isSuccessful) {
                    refreshTokenResponse.body()?.let { oauthResponse ->
                        val mainScopeProvider = PersistenceManager.getInstance()
                        // save oauth response
                        mainScopeProvider.saveOAuthResponse(oauthResponse)
                        // update auth session
                        AuthSession.INSTANCE.authResponse = RingoverApiResponse.AuthResponse(
                            tokenType = oauthResponse.tokenType,
                            idToken = oauthResponse.idToken,
                            refreshToken = oauthResponse.refreshToken
                        )
                        // retrieve a new oauth introspection
                        val oauthIntrospectRequest = ringoverApiService.refreshIntrospect(
                            "${ServerUrls.auth}/oauth2/introspect",
                            oauthResponse.idToken ?: ""
                        )
                        val oauthIntrospectResponse = oauthIntrospectRequest.execute()
                        // If introspection fails, the refresh code (for example 200) is still
                        // returned. The new token is then used while the stored introspection
                        // stays unchanged.
                        if (oauthIntrospectResponse.isSuccessful) {
                            oauthIntrospectResponse?.body()?.let { oauthIntrospectResponse ->
                                Loggers.multiLogger.debug("tryRefreshToken => introspect: $oauthIntrospectResponse")
                                mainScopeProvider.saveOAuthIntrospectResponse(oauthIntrospectResponse)
                                AuthSession.INSTANCE.introspectResponse = oauthIntrospectResponse
                                refreshTokenResponse.code()
                            } ?: 408
                        } else {
                            refreshTokenResponse.code()
                        }
                    } ?: 408
                } else if (refreshTokenResponse.code() in listOf(401, 403, 404)) {
                    408
                } else {
                    refreshTokenResponse.code()
                }
            } catch (e: Exception) {
                // The exception's details are logged, and the catch branch turns it into a status
                // code.
                Loggers.multiLogger.error("tryRefreshToken => Error: $e")
                if (e is InterruptedIOException) 200 else 408
            }
        }
    }
}
