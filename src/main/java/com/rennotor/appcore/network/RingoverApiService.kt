/*
 * Declares the backend's HTTP endpoints as a Retrofit interface, whose implementation is generated
 * at runtime so that each method turns its arguments into one request. Path, query, form and
 * multipart annotations place each argument, and the return type sets how the result arrives.
 * Single and the aliased Observable emit the converted body, Completable only reports success or
 * failure, and Call gives back a request the caller must execute or enqueue. The methods share no
 * state, and several use the same path, differing only in parameters or body encoding. The RxJava
 * types send nothing until subscribed and send again on every new subscription.
 */
package com.rennotor.appcore.network

import com.rennotor.appcore.network.RingoverApiRequest.*
import com.rennotor.appcore.network.RingoverApiResponse.*
import io.reactivex.Completable
import io.reactivex.Observable as ObservableWrapper
import io.reactivex.Single
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.FieldMap
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface RingoverApiService {

    // -------------------------------------------------------------------------------------------
    // GET BRANDS
    // -------------------------------------------------------------------------------------------
    @GET("/v3/brands")
    fun getBrands(): Single<List<BrandResponse>>

    @POST("/v2/usergroups/{group_id}/removeUser")
    fun removeTeamUserGroups(@Path("group_id") group_id: Long): Completable

    @POST("/v2/usergroups/{group_id}/addUser")
    fun addTeamUserGroups(@Path("group_id") group_id: Long): Completable

    @GET("/v2/address-book/team")
    fun addressBookTeam(): Single<AddressBookResponse>

    @GET("/v2/address-book/search")
    fun addressBookSearch(@Query("q") q: String): Single<AddressBookResponse>

    /**
     * Three methods call this same path, and the response shape depends on the query keys sent: id
     * alone gives CallIdResponse, adding dir, note, tag and flow gives CallInfoResponse, and id
     * with flow gives a list of CallFlowResponse.
     */
    @GET("/v2/callid")
    fun getCallId(@Query("id") id: String): Single<CallIdResponse>

    @GET("/v2/callid")
    fun getCallInfo(
            @Query("id") id: String,
            @Query("dir") dir: String,
            @Query("note") note: Int,
            @Query("tag") tag: Int,
            @Query("flow") flow: Int): Single<CallInfoResponse>

    /**
     * The flow default of 1 applies only to Kotlin callers, since Retrofit sends whatever value is
     * passed; for example, getCallFlowByCallId("x") requests id=x&flow=1.
     */
    @GET("/v2/callid")
    fun getCallFlowByCallId(
            @Query("id") id: String,
            @Query("flow") flow: Int = 1): Single<List<CallFlowResponse>>


    @GET("/v2/userblacklist")
    fun getUserBlackListNumbers(): Single<UserBlackListResponse>

    @POST("/v2/userblacklist")
    fun addNumberToBlackList(@Body blackList: UserBlackListRequest): Completable

    /**
     * The number is a path segment, so Retrofit percent-encodes reserved characters in it, while
     * direction goes in the query string.
     */
    @DELETE("/v2/userblacklist/{number}")
    fun removeNumberFromBlackList(@Path("number") number: String, @Query("direction") direction: String): Completable

    @GET("/v2/team/tags")
    fun getTeamTags(): Single<TeamTagsResponse>

    @GET("/v2/team/standards")
    fun getTeamStandards(): Single<TeamStandardsResponse>

    @GET("/v2/team/snoozes")
    fun getTeamSnoozes(): Single<TeamSnoozesResponse>

    @GET("/v2/team/social_services")
    fun getTeamSocialServices(): Single<TeamSocialServicesResponse>

    /**
     * The query is fixed in the relative URL, so every call sends content=all and no caller can
     * change it.
     */
    @GET("/v2/team/usergroups?content=all")
    fun getUserGroups(): Single<UserGroupsResponse>

    @GET("/v2/team/team_members")
    fun getTeamMembers(): Single<TeamMembersResponse>

    @GET("/v2/team/team_member/id/{user_id}")
    fun getTeamMemberById(@Path("user_id") user_id: Long): Single<ContactResponse>

    @GET("/v2/get/user")
    fun getUser(): ObservableWrapper<UserResponse>

    /**
     * This shares its path with updateSnooze. Here the map is serialized as the body by the
     * configured converter, while updateSnooze sends four form fields, so the same URL receives
     * two content types.
     */
    @PUT("/v2/get/user")
    fun updateUser(@Body body: HashMap<String, Any>): Completable

    @FormUrlEncoded
    @PUT("/v2/get/user")
    fun updateSnooze(
            @Field("field") field: String,
            @Field("state") state: String,
            @Field("type") type: Int,
            @Field("value") value: Int): Completable

    @GET("/v2/versionning")
    fun getLastVersion(): ObservableWrapper<VersionResponse>

    /**
     * Credentials are sent as form fields, and device_type defaults to ANDROID when the caller
     * omits it.
     */
    @FormUrlEncoded
    @POST("/v2/auth")
    fun auth(
            @Field("login") login: String,
            @Field("password") password: String,
            @Field("device_token") device_token: String,
            @Field("device_type") device_type: String = "ANDROID"
    ): ObservableWrapper<AuthResponse>

    @GET("/v4/mail/accounts")
    fun getUserEmailAccounts(): Single<List<UserEmailAccountResponse>>

    /**
     * All three values become path segments in the order number, from, language, and each is
     * percent-encoded.
     */
    @GET("/v2/get/prices/number/{number}/from/{from}/lang/{language}")
    fun getPriceForNumber(
            @Path("number") number: String,
            @Path("from") from: String,
            @Path("language") language: String): Single<NumberPriceResponse>

    // CALL SCRIPT

    @GET("/v3/scripts/{scriptId}")
    fun getCallScript(@Path("scriptId") scriptId: String): Single<CallScriptResponse>

    @GET("/v3/scripts/type/IVR/{ivrId}")
    fun getCallScriptByIvr(@Path("ivrId") ivrId: Long): Single<CallScriptResponse>

    /**
     * Get Channel Conversations
     */
    @GET("/v4/{channel}/conversations")
    fun getChannelConversations(@Path("channel") channel: String, @QueryMap(encoded = false) query: HashMap<String, Any>): Single<ChannelConversationsResponse>

    @GET("/v4/{channel}/conversations/{uuId}")
    fun getChannelConversation(@Path("channel") channel: String, @Path("uuId") uuId: String): Single<ChannelConversationResponse>

    /**
     * This uses the same path as getChannelConversations, but as a POST with a body, and returns a
     * single ChannelConversationResponse.
     */
    @POST("/v4/{channel}/conversations")
    fun postChannelNewConversation(@Path("channel") channel: String, @Body body: ChannelNewConversationRequest): Single<ChannelConversationResponse>

    /**
     * Paging works in two steps: this call fetches the first page, and
     * getChannelConversationPreviousMessages continues from a known message by passing its uuid as
     * last_message_uuid. Both default to 100 messages.
     */
    @GET("/v4/{channel}/conversations/{uuId}/messages")
    fun getChannelConversationMessages(@Path("channel") channel: String, @Path("uuId") uuId: String, @Query("limit_count") limitCount: Int = 100): ObservableWrapper<ChannelConversationMessagesResponse>

    @GET("/v4/{channel}/conversations/{uuId}/messages")
    fun getChannelConversationPreviousMessages(@Path("channel") channel: String, @Path("uuId") uuId: String, @Query("last_message_uuid") lastMessageUuId: String, @Query("limit_count") limitCount: Int = 100): ObservableWrapper<ChannelConversationMessagesResponse>

    /**
     * The body is returned as a String, which works only if a registered converter can produce a
     * String from this response.
     */
    @GET("/v4/{channel}/conversations/{convUuid}/messages/{msgUuid}/html")
    fun getChannelConversationMessageHtml(@Path("channel") channel: String, @Path("convUuid") convUuid: String, @Path("msgUuid") msgUuid: String): Single<String>

    @POST("/v4/{channel}/conversations/{uuId}/messages")
    fun postChannelConversationMessage(@Path("channel") channel: String, @Path("uuId") uuId: String, @Body body: ChannelConversationPostMessageRequest): Single<ChannelConversationMessageResponse>

    @PUT("/v4/{channel}/conversations/{convUuid}/messages/{msgUuid}")
    fun updateChannelConversationMessage(@Path("channel") channel: String, @Path("convUuid") convUuid: String, @Path("msgUuid") msgUuid: String, @Body body: ChannelConversationPostMessageRequest): Completable

    @DELETE("/v4/{channel}/conversations/{convUuid}/messages/{msgUuid}")
    fun deleteChannelConversationMessage(@Path("channel") channel: String, @Path("convUuid") convUuid: String, @Path("msgUuid") msgUuid: String): Completable

    @GET("/v4/{channel}/numbers")
    fun getChannelInternalNumbers(@Path("channel") channel: String): Single<List<ChannelInternalNumbersResponse>>

    @GET("/v4/{channel}/numbers/{number}/templates")
    fun getChannelNumberTemplates(@Path("channel") channel: String, @Path("number") number: Long): Single<List<ChannelConversationNumberTemplateResponse>>

    @POST("/v4/{channel}/conversations/{uuid}/templates")
    fun postChannelConversationTemplate(@Path("channel") channel: String, @Path("uuid") uuid: String, @Body body: ChannelConversationTemplateRequest): Completable

    @DELETE("/v4/{channel}/conversations/{convUuid}")
    fun deleteChannelConversation(@Path("channel") channel: String, @Path("convUuid") convUuid: String): Completable

    @GET("/v4/{channel}/conversations/unread")
    fun getChannelConversationsUnread(@Path("channel") channel: String): ObservableWrapper<ChannelConversationsUnreadResponse>

    /**
     * This POST has no body, and the conversation is identified only by channel and uuId.
     */
    @POST("/v4/{channel}/conversations/{uuId}/messages/read")
    fun markChannelConversationAsRead(@Path("channel") channel: String, @Path("uuId") uuId: String): Completable

    // POST messages

    @POST("/v3/push_sms")
    fun postUserPushSmsMessage(@Body body: PostPushSmsRequest): Single<UserPushSmsMessageResponse>

    /**
     * Both paging values must be supplied, since neither has a default, unlike the message
     * fetches.
     */
    @GET("/v3/push_sms/user")
    fun getUserPushSms(@Query("limit_offset") limitOffset: Int, @Query("limit_count") limitCount: Int): Single<UserPushSmsResponse>

    @GET("/v3/push_sms/uuid/{uuId}")
    fun getUserPushSmsMessage(@Path("uuId") uuId: String): Single<UserPushSmsMessageResponse>

    @POST("/v3/push_sms/uuid/{uuId}/archive")
    fun archiveUserPushSmsMessage(@Path("uuId") uuId: String): Completable

    // NEW SMS
    // - Conversations
    @POST("/v3/conversations/{creationType}")
    fun createConversation(@Path("creationType") creationType: String, @Body body: HashMap<String, Any>): Single<ConversationResponse>

    /**
     * This POST reads data: the filters travel in the JSON body, not in the query string.
     */
    @POST("/v3/conversations")
    fun getConversations(@Body body: HashMap<String, Any>): Single<ConversationsResponse>

    @GET("/v3/conversations/unread")
    fun getConversationsUnread(): ObservableWrapper<ConversationsUnreadResponse>

    /**
     * This uses the same path as getConversationsUnread and adds the only query key, which the
     * other method never sends.
     */
    @GET("/v3/conversations/unread")
    fun getConversationsUnreadForType(@Query("only") only: String): ObservableWrapper<ConversationsUnreadResponse>

    @PUT("/v3/conversations/{conversationId}/read")
    fun markConversationAsRead(@Path("conversationId") conversationId: Long): Completable

    @GET("/v3/conversations/{conversationId}/files")
    fun getConversationFiles(@Path("conversationId") conversationId: Long): ObservableWrapper<List<AttachedFilesResponse>>

    // - Messages

    @POST("/v3/conversations/{conversationId}/messages")
    fun postConversationMessage(@Path("conversationId") conversationId: Long, @Body body: ConversationPostMessageRequest): Single<ConversationMessageResponse>

    @GET("/v3/conversations/{conversationId}/messages")
    fun getConversationMessages(@Path("conversationId") conversationId: Long, @Query("limit_count") limitCount: Int = 100): ObservableWrapper<ConversationMessagesResponse>

    /**
     * This pages by a numeric cursor, last_id_returned, and limit_count defaults to 100, as in
     * getConversationMessages.
     */
    @GET("/v3/conversations/{conversationId}/messages")
    fun getConversationPreviousMessages(@Path("conversationId") conversationId: Long, @Query("last_id_returned") lastIdReturned: Long, @Query("limit_count") limitCount: Int = 100): ObservableWrapper<ConversationMessagesResponse>

    @PUT("/v3/conversations/{conversationId}/messages/{messageId}")
    fun updateConversationMessage(@Path("conversationId") conversationId: Long, @Path("messageId") messageId: Long, @Body body: UpdateConversationMessageRequest): Completable

    @POST("/v3/conversations/{conversationId}/messages/{messageId}/archive")
    fun archiveConversationMessage(@Path("conversationId") conversationId: Long, @Path("messageId") messageId: Long): Completable

    @GET("/v2/handoverweb/{number}/callId/{callId}")
    fun handOverWeb(@Path("number") number: String, @Path("callId") callId: String): Completable

    /**
     * This GET has no parameters, and the Completable completes on a successful status and errors
     * otherwise, ignoring the body.
     */
    @GET("/v2/set/sip_password/value/default")
    fun changeSipPassword(): Completable

    @PUT("/v2/credentials")
    fun setCredentials(@Body body: HashMap<String, String>): Completable

    /**
     * Two endpoints toggle recording: this one sends the id under ouuid, and toggleRecordAuuid
     * sends it under auuid on a different path.
     */
    @GET("/v2/toggleRecord")
    fun toggleRecordOuuid(@Query("ouuid") callId: String): Completable

    @GET("/v2/callRemote/toggleRecord")
    fun toggleRecordAuuid(@Query("auuid") callId: String): Completable

    /**
     * The token is placed in the path rather than in a header, so it is part of the request URL.
     */
    @GET("/v2/token/{token}/set/voicemail_sound/value/{filename}")
    fun updateVoiceMail(@Path("token") token: String, @Path("filename") filename: String): Completable

    @GET("/v2/set/onumber/value/{number}")
    fun setOutputNumber(@Path("number") number: String): Completable

    /**
     * Like getChannelConversations, Retrofit percent-encodes the keys and values given raw.
     */
    @GET("/v2/log-book/new")
    fun getCallLogByQuery(@QueryMap(encoded = false) query: HashMap<String, Any>): Single<List<CallLogResponse>>


    /**
     * The image is sent as a base64 form field, and the Boolean is written with toString, so the
     * default sends uploadphoto=true.
     */
    @FormUrlEncoded
    @POST("/v2/upload/file/format/json")
    fun uploadPicture(@Field("base64") base64: String, @Field("uploadphoto") uploadphoto: Boolean = true): Single<UploadFileResponse>

    @Multipart
    @POST("/v2/upload/file/format/json")
    fun uploadVoicemailDrop(@Part("uploadvoicemaildrop") uploadvoicemaildrop: Boolean = true, @Part base64Sound: MultipartBody.Part): Single<UploadFileResponse>

    @Multipart
    @POST("/v2/upload/file/format/json")
    fun uploadVoicemail(@Part("uploadvoicemail") uploadvoicemail: Boolean = true, @Part base64Sound: MultipartBody.Part): Single<UploadFileResponse>

    /**
     * A raw Call sends nothing until the caller runs execute or enqueue, and its Void body is
     * discarded.
     */
    @POST("/v3/register/android")
    fun addPushRegister(@Body request: AddPushRegisterRequest): Call<Void>

    @FormUrlEncoded
    @POST("/v2/log-book/{call_id}/notes")
    fun addCallLogNotes(@Path("call_id") callId: String, @FieldMap note: HashMap<String, String>): Completable

    @FormUrlEncoded
    @POST("/v2/log-book/{call_id}/tags/add")
    fun addCallLogTag(@Path("call_id") callId: String, @FieldMap tag: HashMap<String, String>): Completable

    /**
     * A log is identified here by an Int log_id in the path, while notes and tags use a String
     * call_id.
     */
    @DELETE("/v2/log-book/{log_id}")
    fun deleteCallLog(@Path("log_id") callId: Int): Completable

    @FormUrlEncoded
    @POST("/v2/log-book/{call_id}/tags/delete")
    fun removeCallLogTag(@Path("call_id") callId: String, @FieldMap tag: HashMap<String, String>): Completable

    @POST("/v2/log-book/{call_id}/process/{process_type}")
    fun setCallLogProcess(@Path("call_id") callId: String, @Path("process_type") processType: String): Completable

    @POST("/v2/log-book/{log_id}/star")
    fun setCallLogStar(@Path("log_id") callId: Int, @Body isStar: HashMap<String, String>): Completable

    @POST("/v2/planning/save")
    fun savePlanning(@Body planning: HashMap<String, List<UserPlanningRequest>>): Completable

    @HTTP(method = "DELETE", path = "/v3/register/android", hasBody = true)
    fun removePushRegister(@Body request: DeletePushRegisterRequest): Completable

    /**
     * This POST reads statistics: the request object carries the filters as the body, and the
     * Observable emits the single response.
     */
    @POST("/v4/aud/APP/stats/calls/global")
    fun getStatsCalls(@Body statsCallsRequest: StatsCallsRequest): ObservableWrapper<StatsCallsResponse>

    @POST("/v2/meet/stats")
    fun getStatsMeet(@Body statsMeetRequest: StatsMeetRequest): ObservableWrapper<StatsMeetResponse>

    @POST("/v4/aud/APP/stats/snoozes/leaderboard/users")
    fun getStatsSnoozes(@Body statsSnoozesRequest: StatsSnoozesRequest): ObservableWrapper<StatsSnoozesResponse>

    /**
     * Without a leading slash, this path resolves against the base URL's path instead of the host
     * root. The List field repeats the text key once per element, so two strings send
     * text=a&text=b.
     */
    @FormUrlEncoded
    @POST("gateway/lang/translate")
    fun getTranscriptionTranslate(@Field("source_lang") sourceLanguage: String, @Field("target_lang") targetLanguage: String, @Field("text") text: List<String>): Single<TranscriptionTranslateResponse>

    // Power Dialer
    @GET("/v3/campaigns/call/user")
    fun getPowerDialerCampaigns(@Query("limit_offset_setted") limitOffsetSetted: Int, @Query("limit_count_setted") limitCountSetted: Int = 100): Single<UserPowerDialerCampaignsResponse>

    @GET("/v3/campaigns/call/{campaignCallListUuId}/numbers/user")
    fun getPowerDialerCampaignCallList(@Path("campaignCallListUuId") campaignCallListUuId: String, @Query("limit_setted") limitSetted: Int, @Query("limit_count") limitCount: Int = 1000): Single<PowerDialerCampaignCallListResponse>

    @PATCH("/v3/campaigns/call/{campaignCallListUuId}/numbers/user/updatenumber")
    fun updatePowerDialerCampaignCallList(@Path("campaignCallListUuId") campaignCallListUuId: String, @Body body: UpdatePowerDialerCampaignCallListRequest): Completable

    @GET("/v3/campaigns/call/{campaignCallListUuId}/numbers/user/nextcall")
    fun getPowerDialerCampaignNextCall(@Path("campaignCallListUuId") campaignCallListUuId: String): Single<PowerDialerCampaignNumberResponse>

    /*
     * OAuth
     */

    @FormUrlEncoded
    @POST
    fun introspect(@Url url: String, @Field("token") token: String): Single<OAuthIntrospectResponse>

    @FormUrlEncoded
    @POST
    fun refreshIntrospect(@Url url: String, @Field("token") token: String): Call<OAuthIntrospectResponse>

    /**
     * This exchanges an authorization code: the caller supplies the url, the code verifier and the
     * code, and grant type, client id, redirect uri and scope fall back to the defaults shown.
     */
    @FormUrlEncoded
    @POST
    fun oauthRequestAccessToken(
            @Url path: String,
            @Field("grant_type") grantType: String = "authorization_code",
            @Field("client_id") clientId: String = "android_app",
            @Field("code_verifier") codeVerifier: String,
            @Field("code") authCode: String,
            @Field("redirect_uri") redirectUri: String = "com.example.app://authorized",
            @Field("scope") scope: String = "API_V2_ALL"
    ): ObservableWrapper<OAuthResponse>

    /**
     * Both the access token and the refresh token are sent as form fields, and the returned Call
     * lets the caller choose when and on which thread it runs.
     */
    @FormUrlEncoded
    @POST
    fun refreshToken(@Url url: String,
                     @Field("grant_type") grantType: String = "refresh_token",
                     @Field("client_id") clientId: String = "android_app",
                     @Field("access_token") accessToken: String,
                     @Field("refresh_token") refreshToken: String): Call<OAuthResponse>
}
