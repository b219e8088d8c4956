package com.rennotor.appcore.network;

import http.GET;
import http.Headers;
import http.Multipart;
import http.POST;
import http.Part;
import http.Path;
import http.Streaming;

import reactive.Completable;
import reactive.Single;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.w0_2;

public interface CdnRingoverApiService {

    /**
     * The path is marked encoded, so file is inserted without further URL-encoding; streaming
     * keeps the body unbuffered.
     */
    @GET("{file}")
    @Streaming
    Single<w0_2<ResponseBody>> getRecord(@Path(encoded = true, value = "file") String file);

    /**
     * This header carries a timeout value of 55 for the upload request.
     */
    @Headers("TIMEOUT:55")
    @Multipart
    @POST("/v2/private/upload/teams/{teamId}/users/{userId}/types/sharing/conversations/{conversationIdentifier}/{fileName}")
    Completable uploadConversationFile(@Part("file") RequestBody file, @Part MultipartBody.Part part, @Path("teamId") long teamId, @Path("userId") long userId, @Path("conversationIdentifier") Object conversationIdentifier, @Path("fileName") String fileName);

    /**
     * Unlike getRecord, file here is URL-encoded under the messages prefix.
     */
    @GET("messages/{file}")
    @Streaming
    Single<w0_2<ResponseBody>> getMessage(@Path("file") String file_cdn_place_id);

}
