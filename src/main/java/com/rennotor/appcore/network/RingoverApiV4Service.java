/*
 * Registers and removes the Android device for push through the v4 endpoints.
 */
package com.rennotor.appcore.network;

import retrofit2.http.Body;
import retrofit2.http.HTTP;
import retrofit2.http.POST;

import io.reactivex.Completable;

import retrofit2.Call;

public interface RingoverApiV4Service {

    @POST("/v4/app/device/register/android")
    Call<Void> addPushRegister(@Body RingoverApiRequest.AddPushRegisterRequest addPushRegisterRequest);

    @HTTP(hasBody = true, method = "DELETE", path = "/v4/app/device/register/android")
    Completable removePushRegister(@Body RingoverApiRequest.DeletePushRegisterRequest deletePushRegisterRequest);
}
