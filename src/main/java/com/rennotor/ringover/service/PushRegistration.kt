package com.rennotor.ringover.service

import android.content.Context
import android.os.Build
import android.provider.Settings
import app.logging.Loggers
import com.rennotor.appcore.network.RingoverApiRequest
import com.rennotor.appcore.network.RingoverApiService
import org.koin.java.KoinJavaComponent
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Sends this device's push token to the API, so incoming calls and messages reach it.
 */
object PushRegistration {

    @JvmStatic
    fun getPushRegistration(context: Context, token: String) {
        val deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        val appVersion = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }
        val request = RingoverApiRequest.AddPushRegisterRequest(token, deviceId, Build.VERSION.RELEASE ?: "", Build.MODEL ?: "", appVersion)
        val apiService = KoinJavaComponent.get<RingoverApiService>(RingoverApiService::class.java)
        apiService.addPushRegister(request).enqueue(object : Callback<Void> {
            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                Loggers.multiLogger.debug("addPushRegister => $response")
                if (response.isSuccessful) {
                    Loggers.multiLogger.debug("addPushRegister => Success to send push token")
                }
            }

            override fun onFailure(call: Call<Void>, t: Throwable) {
                Loggers.multiLogger.error("addPushRegister => error: $t")
            }
        })
    }
}
