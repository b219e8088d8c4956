/*
 * Resolves the base URL of the API, CDN and sign-in server from one system property, and falls
 * back to a fixed host for each server when it is unset. Each getter reads the property again on
 * every access, so nothing is cached and a later System.setProperty changes every lookup after it.
 */
package com.rennotor.appcore.network

/**
 * Where the app's servers are: the REST API (v2, v3, v4 and contacts), the CDN and the OAuth
 * sign-in server. One setting moves them all: the system property `ringover.baseUrl`
 * (e.g. -Dringover.baseUrl=http://127.0.0.1:8080), which the start and the tests set to the local
 * stand-in server. Read on every use, so it can be set before the first request is built; unset,
 * the app's own hosts are used.
 */
object ServerUrls {
    const val PROPERTY = "ringover.baseUrl"

    /** The app's own hosts, used when the setting is not given. */
    const val DEFAULT_API = "https://api.telephony.example"
    const val DEFAULT_CDN = "https://cdn.telephony.example"
    const val DEFAULT_AUTH = "https://auth.telephony.example"

    private fun local(): String? = System.getProperty(PROPERTY)?.trimEnd('/')?.takeIf { it.isNotEmpty() }

    @JvmStatic
    val api: String
        get() = local() ?: DEFAULT_API

    @JvmStatic
    val cdn: String
        get() = local() ?: DEFAULT_CDN

    @JvmStatic
    val auth: String
        get() = local() ?: DEFAULT_AUTH
}
