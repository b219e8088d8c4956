/*
 * Turns the JSON of the auth response into an encrypted, Base64-encoded string in private shared
 * preferences under auth_response. It then pairs that response with the fetched user in an
 * AuthResult. A failure while serializing or encrypting is only logged, so the result is still
 * returned.
 */
package com.rennotor.appcore.business.auth

import android.content.Context
import crypto.Crypto
import com.rennotor.appcore.CoreApplication
import com.rennotor.appcore.network.RingoverApiResponse.AuthResponse
import com.rennotor.appcore.network.RingoverApiResponse.UserResponse
import com.google.gson.Gson
import app.logging.Loggers

class AuthRequestSaveFn(private val authResponse: AuthResponse) : (UserResponse) -> AuthResult {

    override fun invoke(userResponse: UserResponse): AuthResult {
        val app = CoreApplication.instance
        Loggers.multiLogger.debug("save => ")
        val sp = app.applicationContext.getSharedPreferences(
            "RINGOVER_SHARED_PREFERENCES_FILE",
            Context.MODE_PRIVATE
        )
        val editor = sp.edit()
        try {
            val auth =
                Crypto.encodeBase64(Crypto().encrypt(Gson().toJson(authResponse)))
            // A null encoding is stored as an empty string.
            editor.putString("auth_response", auth ?: "")
        } catch (ex: Exception) {
            Loggers.multiLogger.error("save => error: $ex")
            ex.printStackTrace()
        }

        // Runs even after a caught failure, applying whatever was put.
        editor.apply()

        return AuthResult(authResponse, userResponse)
    }
}
