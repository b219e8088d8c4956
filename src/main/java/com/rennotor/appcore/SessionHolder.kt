package com.rennotor.appcore

import com.rennotor.appcore.network.RingoverApiResponse

/**
 * Holds the session of the signed-in user in memory: the tokens received at sign-in and the
 * introspection result that goes with them.
 */
object SessionHolder {
    @JvmStatic
    var authResponse: RingoverApiResponse.AuthResponse? = null

    @JvmStatic
    var introspectResponse: RingoverApiResponse.OAuthIntrospectResponse? = null
}
