/*
 * Retrofit interface for downloading recorded and message files and uploading a conversation file.
 */
package com.rennotor.appcore.network;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Streaming;

import io.reactivex.Completable;
import io.reactivex.Single;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;

public interface CdnRingoverApiService {

    @GET("{file}")
    @Streaming
    Single<Response<ResponseBody>> getRecord(@Path(encoded = true, value = "file") String file);

    @Headers("TIMEOUT:55")
    @Multipart
    @POST("/v2/private/upload/teams/{teamId}/users/{userId}/types/sharing/conversations/{conversationIdentifier}/{fileName}")
    Completable uploadConversationFile(@Part("file") RequestBody file, @Part MultipartBody.Part part, @Path("teamId") long teamId, @Path("userId") long userId, @Path("conversationIdentifier") Object conversationIdentifier, @Path("fileName") String fileName);

    /**
     * Unlike getRecord, this path value is escaped, so a slash in it becomes %2F.
     */
    @GET("messages/{file}")
    @Streaming
    Single<Response<ResponseBody>> getMessage(@Path("file") String file_cdn_place_id);

}
