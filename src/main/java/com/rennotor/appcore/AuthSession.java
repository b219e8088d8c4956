/*
 * Holds the session's OAuth state in one shared object: the token response, the code verifier and
 * the introspection response, all public fields set from outside. getCodeVerifier creates the
 * verifier on first use and keeps it. getRegion prefers the introspection region; on the token
 * path it only decodes and logs. toRegionUrl uses getRegion to turn a host name into its regional
 * form, so a region reaches hosts only once introspectResponse has been set.
 */
package com.rennotor.appcore;

import android.util.Base64;

import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.appcore.network.ServerUrls;
import com.google.gson.Gson;

import di.KoinProvider;

import java.net.URL;
import java.nio.charset.Charset;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import app.logging.Loggers;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

import format.MessageFormatter;

/**
 * Shared through INSTANCE, so the token, verifier and introspection state are held in one place.
 */
public final class AuthSession implements KoinComponent {
    public static final AuthSession INSTANCE = new AuthSession();
    /**
     * This is the source of getToken; while it is null there is no token.
     */
    public RingoverApiResponse.AuthResponse authResponse;
    /**
     * The first getCodeVerifier call fills it; setting it back to null makes the next call create
     * a new one.
     */
    public String codeVerifier;
    /**
     * When set, its region wins in getRegion and so decides the host that toRegionUrl builds.
     */
    public RingoverApiResponse.OAuthIntrospectResponse introspectResponse;

    @Override
    public final Koin getKoin() {
        // Koin lookups made by this component go to the container that KoinProvider returns.
        return KoinProvider.getKoin();
    }

    public final String getCodeVerifier() {
        // Only whether a verifier exists is logged, never its value.
        Loggers.multiLogger.debug("getCodeVerifier => codeVerifier set: " + (codeVerifier != null));
        String str = codeVerifier;
        if (str == null) {
            // Created once: 50 random characters out of digits and lower-case letters
            Random myRandom = new SecureRandom();
            StringBuilder sb = new StringBuilder(50);
            for (int i = 0; i < 50; i++) {
                // The alphabet has 36 characters, so nextInt(36) can reach every one. Fifty draws
                // give a 50-character verifier.
                sb.append("0123456789qwertyuiopasdfghjklzxcvbnm".charAt(myRandom.nextInt(36)));
            }
            String sb2 = sb.toString();
            // Storing the verifier before returning it makes every later call give the same one.
            codeVerifier = sb2;
            return sb2;
        }
        return str;
    }

    public final String getRegion() {
        // The introspection response takes precedence over the token when both exist.
        RingoverApiResponse.OAuthIntrospectResponse oAuthIntrospectResponse = introspectResponse;
        if (oAuthIntrospectResponse != null) {
            Loggers.multiLogger.debug("getRegion => from introspect");
            // Locale.ROOT keeps the lower-casing the same on every device, so "EU" becomes "eu"
            // even under a Turkish locale.
            return oAuthIntrospectResponse.getRegion().toLowerCase(Locale.ROOT);
        }
        String token = getToken();
        if (token != null) {
            Loggers.multiLogger.debug("getRegion => from token");
            try {
                // Part 0 is the header and part 1 is the payload. A token without a dot makes
                // get(1) throw, and the catch below only logs it.
                List parts = StringsKt.split(token, new String[]{"."}, false, 0);
                // 11 = URL_SAFE | NO_WRAP | NO_PADDING
                byte[] decode = Base64.decode((String) parts.get(0), 11);
                Charset forName = Charset.forName("UTF-8");
                String str = new String(decode, forName);
                // The payload, part 1, is decoded the same way as the header.
                byte[] decode2 = Base64.decode((String) parts.get(1), 11);
                Charset forName2 = Charset.forName("UTF-8");
                String str2 = new String(decode2, forName2);
                Loggers.multiLogger.debug("decodeJwt => header: ".concat(str));
                Loggers.multiLogger.debug("decodeJwt => payload: ".concat(str2));
                // The parsed claims are not used for the result, so this branch still ends in the
                // null below.
                new Gson().fromJson(str2, AuthManager$Claim.class);
            } catch (Exception e) {
                // Any failure in this decoding, bad Base64 or bad JSON included, is only logged
                // and not passed to the caller.
                Loggers.multiLogger.error("decodeJwt => error: " + e);
            }
        }
        // Null whenever there is no introspection response.
        return null;
    }

    public final String getToken() {
        RingoverApiResponse.AuthResponse authResponse2 = authResponse;
        if (authResponse2 != null) {
            // The token is read off the current authResponse at each call, so replacing the
            // response changes the result at once.
            return authResponse2.getToken();
        }
        return null;
    }

    /** Inserts the region after the first label of the given host, e.g. "api" becomes "api-region". */
    public final String toRegionUrl(String url) {
        // Despite its name, url is treated as a host name: it is only split on dots and never
        // parsed as a URL.
        try {
            Loggers.multiLogger.debug("regionUrl => url: ".concat(url));
            // A value that new URL cannot parse throws MalformedURLException, which reaches the
            // caller through the catch below.
            URL url2 = new URL(ServerUrls.getApi());
            URL apiContactUrl = new URL(ServerUrls.getApi());
            URL apiV4Url = new URL(ServerUrls.getApi());
            Loggers.multiLogger.debug(MessageFormatter.format("regionUrl => api host: ", url2.getHost()));
            Loggers.multiLogger.debug(MessageFormatter.format("regionUrl => apiContact host: ", apiContactUrl.getHost()));
            Loggers.multiLogger.debug(MessageFormatter.format("regionUrl => apiV4 host: ", apiV4Url.getHost()));
            // These host comparisons do not affect the result
            Objects.equals(url, url2.getHost());
            Objects.equals(url, apiV4Url.getHost());
            if (!Objects.equals(url2.getHost(), apiContactUrl.getHost())) {
                Objects.equals(url, apiContactUrl.getHost());
            }
            // When no region is known, the url is returned unchanged.
            String region2 = getRegion();
            if (region2 != null) {
                Loggers.multiLogger.debug("regionUrl => region: ".concat(region2));
                // For example, "api.voiceapp.example" with region "eu" gives
                // "api-eu.voiceapp.example"; only the first label changes.
                List parts = StringsKt.split(url, new String[]{"."}, false, 0);
                ArrayList hostParts = new ArrayList<>();
                // A host without dots, such as "api", becomes "api-eu" with nothing after it.
                hostParts.add(parts.get(0) + "-" + region2);
                // drop(1) keeps every label after the first, in order.
                hostParts.addAll((Collection) CollectionsKt.drop((Iterable) parts, 1));
                url = String.join(".", hostParts);
            }
            return url;
        } catch (Throwable thrown) {
            // Checked exceptions, such as one from new URL, reach the caller as they are, without
            // wrapping.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as MalformedURLException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast checks nothing and the original throwable leaves unchanged; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
