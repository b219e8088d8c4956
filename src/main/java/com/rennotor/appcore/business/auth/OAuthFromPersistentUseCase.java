/*
 * Rebuilds an authenticated session from stored OAuth data. It turns the OAuthParams response into
 * an AuthResponse and stores it on the shared AuthSession, then tries to restore the saved
 * introspect response from shared preferences by decrypting and parsing it. The user then comes
 * from the GetMe use case over the network, or from the cached ME object when the app was opened
 * from an incoming call notification. Null params, or a cache with no user, give a failing Single
 * with distinct ErrorSupplier ids.
 */
package com.rennotor.appcore.business.auth;

import android.content.SharedPreferences;

import com.rennotor.appcore.AuthSession;
import com.rennotor.appcore.CacheHelper;
import com.rennotor.appcore.PersistenceManager;
import com.rennotor.appcore.business.account.ErrorSupplier;
import com.rennotor.appcore.business.me.GetMeUseCase;
import com.rennotor.appcore.network.RingoverApiResponse;
import com.google.gson.Gson;

import crypto.Crypto;
import io.reactivex.internal.operators.single.SingleError;
import io.reactivex.internal.operators.single.SingleMap;
import kotlin.Lazy;
import app.logging.Loggers;
import app.logging.MulticastLogger;
import io.reactivex.Observable;
import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;
import usecase.UseCase;
import utils.ToastUtils;

import java.nio.charset.Charset;

public final class OAuthFromPersistentUseCase extends UseCase {
    public final GetMeUseCase getMeUseCase;

    @Override
    public final Single createSingle(Object o) {
        OAuthParams oAuthParams = (OAuthParams) o;
        ErrorSupplier errorSupplier;
        Single result;
        if (oAuthParams == null) {
            errorSupplier = new ErrorSupplier(16);
        } else {
            RingoverApiResponse.OAuthResponse oauthResponse = oAuthParams.oauthResponse;
            // Only the id token, refresh token and token type are carried over; the other four
            // constructor arguments are null.
            RingoverApiResponse.AuthResponse authResponse = new RingoverApiResponse.AuthResponse(null, oauthResponse.getIdToken(), null, oauthResponse.getRefreshToken(), null, null, oauthResponse.getTokenType());
            AuthSession session = AuthSession.INSTANCE;
            // The session is updated as soon as createSingle runs, before anyone subscribes, and
            // stays updated even if the returned Single later fails.
            session.authResponse = authResponse;
            Lazy persistenceHolder = PersistenceManager.instance$delegate;
            PersistenceManager persistenceManager = PersistenceManager.getInstance();
            MulticastLogger logger = Loggers.multiLogger;
            logger.info("getOAuthIntrospectResponse => ");
            // Mode 0 is Context.MODE_PRIVATE.
            SharedPreferences sharedPreferences = persistenceManager.getContext().getApplicationContext()
                    .getSharedPreferences("RINGOVER_SHARED_PREFERENCES_FILE", 0);
            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
            result = null;
            // A missing key gives null, which skips decryption entirely.
            String string = sharedPreferences.getString("RINGOVER_SHARED_OAUTH_INTROSPECT_RESPONSE", null);
            RingoverApiResponse.OAuthIntrospectResponse introspectResponse;
            if (string != null) {
                try {
                    // The stored value holds token data, so only its presence is logged
                    logger.debug("getOAuthResponse => ACMEPHONE_SHARED_OAUTH_INTROSPECT_RESPONSE");
                    Gson gson = new Gson();
                    // The stored string is encrypted; it is decrypted to bytes and decoded as
                    // UTF-8 JSON before Gson maps it to the introspect response.
                    byte[] decrypt = new Crypto().decrypt(string);
                    Intrinsics.checkNotNullExpressionValue(decrypt, "decrypt(...)");
                    Charset charset = Charset.forName("UTF-8");
                    Intrinsics.checkNotNullExpressionValue(charset, "forName(...)");
                    introspectResponse = (RingoverApiResponse.OAuthIntrospectResponse) gson.fromJson(new String(decrypt, charset),
                            RingoverApiResponse.OAuthIntrospectResponse.class);
                } catch (Exception e10) {
                    // Any failure in decrypting or parsing is logged and treated like a missing
                    // value, so a corrupt entry does not stop the rest of the method.
                    Loggers.multiLogger.error("getOAuthResponse => error: " + e10);
                    e10.printStackTrace();
                    introspectResponse = null;
                }
            } else {
                introspectResponse = null;
            }
            // A null result leaves whatever introspect response the session already had instead of
            // clearing it.
            if (introspectResponse != null) {
                session.introspectResponse = introspectResponse;
            }
            persistenceHolder = PersistenceManager.instance$delegate;
            // Only when the app was not opened from an incoming call notification is the user
            // fetched over the network; otherwise the cache is used.
            if (!PersistenceManager.getInstance().isIncomingCallReceiveFromNotification()) {
                Loggers.multiLogger.debug("OAuthFromPersistentUseCase => get user from api.");
                // The GetMe stream is built with null params and only its first item is used; if
                // it completes empty, firstOrError fails the Single with NoSuchElementException.
                Observable meObservable = (Observable) this.getMeUseCase.buildObservable(null);
                Single meSingle = meObservable.firstOrError();
                OAuthFromPersistentUserFn userFn = new OAuthFromPersistentUserFn(authResponse);
                // The emitted user is passed to OAuthFromPersistentUserFn, which already holds the
                // AuthResponse built above.
                return new SingleMap(meSingle, user -> userFn.invoke((RingoverApiResponse.UserResponse) user));
            }
            Loggers.multiLogger.debug("OAuthFromPersistentUseCase => get user from cache.");
            Object objectFromPath = CacheHelper.instance.getObjectFromPath("ME");
            RingoverApiResponse.UserResponse userResponse;
            // A cache miss and an object of another type both count as no user.
            if (objectFromPath instanceof RingoverApiResponse.UserResponse) {
                userResponse = (RingoverApiResponse.UserResponse) objectFromPath;
            } else {
                userResponse = null;
            }
            if (userResponse != null) {
                result = Single.just(new AuthUserResult(authResponse, userResponse));
            }
            // result is still null when no cached user was found, so control falls through to
            // ErrorSupplier(17).
            if (result != null) {
                return result;
            }
            errorSupplier = new ErrorSupplier(17);
        }
        // Both failure paths, null params and no cached user, end here.
        result = new SingleError(errorSupplier);
        return result;
    }

    public OAuthFromPersistentUseCase(GetMeUseCase getMeUseCase) {
        super(1);
        Intrinsics.checkNotNullParameter(getMeUseCase, "getMeUseCase");
        this.getMeUseCase = getMeUseCase;
    }
}
