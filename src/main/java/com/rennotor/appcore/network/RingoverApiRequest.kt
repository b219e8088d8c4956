/*
 * Defines the JSON request bodies for the network layer as data classes nested in one holder
 * class. Each property is mapped to its wire key through Gson's @SerializedName, so Kotlin names
 * can differ from the keys that are sent. The classes hold no logic or shared state: a caller
 * builds an instance and hands it to the serializer. Some requests nest others, such as recipient
 * and attachment lists. Enum constants are written as the strings given in their annotations.
 */
package com.rennotor.appcore.network

import com.google.gson.annotations.SerializedName

/**
 * Has no state or behaviour of its own and only groups the request types under one name; they are
 * nested, not inner, so each can be built without an instance of this class.
 */
class RingoverApiRequest {

    /**
     * tokenFCM goes out under android_fcm_push, separately from deviceToken under device_token;
     * device_token is also the only field the delete request carries.
     */
    data class AddPushRegisterRequest(

        @SerializedName("android_fcm_push")
        val tokenFCM: String,
        @SerializedName("device_token")
        val deviceToken: String,
        @SerializedName("os_version")
        val osVersion: String,
        @SerializedName("model_version")
        val modelVersion: String,
        @SerializedName("app_version")
        val appVersion: String

    )

    data class DeletePushRegisterRequest(

        @SerializedName("device_token")
        val deviceToken: String

    )

    /**
     * The sender is a string under from_alphanum, while to is a Long, so the recipient reaches the
     * JSON as a bare number rather than a quoted string.
     */
    data class PostPushSmsRequest(

        @SerializedName("from_alphanum")
        val from: String,
        @SerializedName("to_number")
        val to: Long,
        @SerializedName("content")
        val content: String,
        @SerializedName("team_id")
        val teamId: Long,
        @SerializedName("user_id")
        val userId: Long,

        )

    /**
     * attachedFiles is the only var here, so it can be reassigned after construction, and it is
     * sent under the key files.
     */
    data class ChannelConversationPostMessageRequest(

        @SerializedName("uuid")
        val uuId: String,
        @SerializedName("data")
        val data: String? = null,
        @SerializedName("html")
        val html: String? = null,
        @SerializedName("reply_to")
        val replyTo: String? = null,
        @SerializedName("mail_recipients")
        val mailRecipients: List<ConversationMailRecipientRequest>? = null,
        @SerializedName("files")
        var attachedFiles: List<ConversationAttachedFilesRequest>? = null
    )

    data class ConversationMailRecipientRequest(
        @SerializedName("recipient_name")
        val recipientName: String,
        @SerializedName("recipient_adress")
        val recipientAddress: String,
        @SerializedName("recipient_type")
        val recipientType: String
    )

    data class ConversationAttachedFilesRequest(
        @SerializedName("url") val url: String,
        @SerializedName("size") val size: Long,
        @SerializedName("name") val name: String? = null,
        @SerializedName("mime_type") val mimeType: String? = null
    )

    data class UpdateConversationMessageRequest(
        @SerializedName("content")
        val content: String
    )

    data class ConversationPostMessageRequest @JvmOverloads constructor(
        @SerializedName("content")
        val content: String? = null,
        @SerializedName("attached_files")
        val attachedFiles: List<ConversationAttachedFilesRequest> = listOf()
    )

    data class ChannelConversationTemplateRequest(
        @SerializedName("template_uuid")
        val templateUuId: String
    )

    /**
     * The Kotlin names differ from the wire keys: uuId becomes account_uuid, from becomes
     * internal_number and to becomes external_number.
     */
    data class ChannelNewConversationRequest(
        @SerializedName("account_uuid")
        val uuId: String? = null,

        @SerializedName("thread_subject")
        val threadSubject: String? = null,
        @SerializedName("internal_number")
        val from: String? = null,
        @SerializedName("external_number") val to: String? = null
    )

    data class UserPlanningRequest(
        @SerializedName("start") val start: Int,
        @SerializedName("end") val end: Int
    )

    data class UserBlackListRequest(
        @SerializedName("number") val number: String,
        @SerializedName("direction") val direction: UserBlackListDirection
    ) {
        // Gson writes each constant as its annotation value, so Incoming is sent as IN and
        // Outgoing as OUT, not as the constant name.
        enum class UserBlackListDirection {
            @SerializedName("IN")
            Incoming,

            @SerializedName("OUT")
            Outgoing,
        }
    }

    data class StatsMeetRequest(
        @SerializedName("from_date") val start: String,
        @SerializedName("to_date") val end: String
    )

    data class StatsSnoozesRequest(
        @SerializedName("users") val users: List<Long>,
        @SerializedName("start_date") val start: String,
        @SerializedName("end_date") val end: String
    )

    data class StatsCallsRequest @JvmOverloads constructor(
        @SerializedName("users") val users: List<Long>,
        @SerializedName("start_date") val start: String,
        @SerializedName("end_date") val end: String,
        @SerializedName("filter") val filter: StatsCallsFilter,
        @SerializedName("handle_call") val handleCall: String = "ALL",
        @SerializedName("transfer_type") val transferType: String = "ANSWERED",
    ) {
        enum class StatsCallsFilter {
            @SerializedName("ALL")
            All,

            @SerializedName("IVR")
            Ivr,

            @SerializedName("DIRECT")
            Direct,
        }
    }

    /**
     * Only numberId is required. The other fields keep their defaults unless given: callId is the
     * string shown, retry is false and both dates stay null.
     */
    data class UpdatePowerDialerCampaignCallListRequest(
        @SerializedName("number_id") val numberId: Long,
        @SerializedName("call_id") val callId: String = "0",
        @SerializedName("retry") val retry: Boolean = false,
        @SerializedName("done_date") val doneDate: String? = null,
        @SerializedName("scheduled_callback_date") val scheduledCallbackDate: String? = null
    )
}
