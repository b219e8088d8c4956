package com.rennotor.appcore.network;

import http.Body;
import http.HTTP;
import http.POST;

import reactive.Completable;

import retrofit2.h_2;

public interface RingoverApiV4Service {

    @POST("/v4/app/device/register/android")
    h_2<Void> addPushRegister(@Body RingoverApiRequest.AddPushRegisterRequest addPushRegisterRequest);

    /**
     * Uses HTTP with hasBody because a DELETE carrying a body cannot be declared with the plain
     * DELETE annotation.
     */
    @HTTP(hasBody = true, method = "DELETE", path = "/v4/app/device/register/android")
    Completable removePushRegister(@Body RingoverApiRequest.DeletePushRegisterRequest deletePushRegisterRequest);
}
