/*
 * Groups the response shapes as nested classes of one holder that has no members of its own; outer
 * bodies embed inner ones, so ContactResponse turns up in call logs, call flows, conversations,
 * team member lists and address books, and PhoneNumberFormatResponse in call logs, conversation
 * users and power dialer numbers. Every parameter has a default, so Kotlin emits the no-argument
 * constructor Gson uses, and a key absent from a body keeps that default. None of the classes
 * declares a serialVersionUID, so the JVM derives one from each class's shape and adding, removing
 * or retyping a field makes copies stored under the former shape fail to read back.
 */
package com.rennotor.appcore.network

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date
import java.util.Locale

/**
 * The bodies the app's REST servers send back, parsed by Gson (Retrofit's converter and the
 * persisted copies). Written from the fields the app reads: each JSON key is the field's name in
 * snake_case; a user setting is read under the name the app writes it with (PUT /v2/get/user,
 * e.g. is_planning). Every class is Serializable (CacheHelper stores them) and a data class, so two copies
 * of one response are equal (lists find a returned item with indexOf).
 */
class RingoverApiResponse {
    /**
     * contacts is nullable with no empty default, so a body without the key leaves null where most
     * list fields here would give an empty list.
     */
    data class AddressBookResponse(
        @SerializedName("contacts") val contacts: List<ContactResponse>? = null
    ) : Serializable

    /**
     * size defaults to 0 when its key is absent, so a zero size reads the same as a missing one;
     * the same shape serves channel messages and conversation messages.
     */
    data class AttachedFilesResponse(
        @SerializedName("url") val url: String? = null,
        @SerializedName("size") val size: Long = 0,
        @SerializedName("name") val name: String? = null,
        @SerializedName("mime_type") val mimeType: String? = null
    ) : Serializable

    /**
     * userId and expiresIn are boxed Long?, so an absent key stays null instead of becoming 0.
     */
    data class AuthResponse(
        @SerializedName("access_token") val accessToken: String? = null,
        @SerializedName("id_token") val idToken: String? = null,
        @SerializedName("user_id") val userId: Long? = null,
        @SerializedName("refresh_token") val refreshToken: String? = null,
        @SerializedName("expires_in") val expiresIn: Long? = null,
        @SerializedName("scope") val scope: String? = null,
        @SerializedName("token_type") val tokenType: String? = null
    ) : Serializable {
        /**
         * Computed on each read with no backing field, so Gson neither reads nor writes it and
         * equals ignores it; idToken wins when both are present, accessToken is the fallback, and
         * the result is null only when both are missing.
         */
        val token: String?
            get() = idToken ?: accessToken
    }

    /**
     * id is a primitive defaulting to 0, while teamId stays null when absent.
     */
    data class BrandResponse(
        @SerializedName("id") val id: Long = 0,
        @SerializedName("name") val name: String? = null,
        @SerializedName("team_id") val teamId: Long? = null,
        @SerializedName("status") val status: BrandsStatus? = null
    ) : Serializable {
        /**
         * With Gson's built-in enum adapter a status must spell a constant exactly, case included,
         * e.g. "Accepted"; any other text gives a null status rather than an error.
         */
        enum class BrandsStatus { Accepted, Pending, Refused }
    }

    /**
     * Nested under CallFlowResponse.callFlowObject; hangupByUser reuses ContactResponse, and
     * context, transferType, lastState and hangupBy use the enums below.
     */
    data class CallFlowObjectResponse(
        @SerializedName("context") val context: CallFlowObjectContext? = null,
        @SerializedName("user_id") val userId: Long? = null,
        @SerializedName("standard_id") val standardId: Long? = null,
        @SerializedName("scenario_name") val scenarioName: String? = null,
        @SerializedName("digit_entered") val digitEntered: String? = null,
        @SerializedName("transfer_type") val transferType: CallFlowObjectTransferType? = null,
        @SerializedName("transfer_value") val transferValue: String? = null,
        @SerializedName("last_state") val lastState: CallFlowObjectLastState? = null,
        @SerializedName("hangup_by") val hangupBy: CallFlowObjectHangupBy? = null,
        @SerializedName("hangup_by_user") val hangupByUser: ContactResponse? = null
    ) : Serializable {
        enum class CallFlowObjectContext { In, Out }

        enum class CallFlowObjectHangupBy { Callee, Caller, User }

        /**
         * Constants are matched by their names exactly as written here, so renaming one changes
         * which JSON text it accepts.
         */
        enum class CallFlowObjectLastState { Answered, BlindTransfered, NoAnswerTransfered, PermanentTransfered }

        enum class CallFlowObjectTransferType { Group, Ivr, Number, User }
    }

    /**
     * status, date, duration and callFlowObject are each independently nullable, so a body with
     * none of these keys still parses into an all-null instance.
     */
    data class CallFlowResponse(
        @SerializedName("status") val status: CallFlowStatus? = null,
        @SerializedName("date") val date: Date? = null,
        @SerializedName("duration") val duration: Long? = null,
        @SerializedName("call_flow_object") val callFlowObject: CallFlowObjectResponse? = null
    ) : Serializable {
        enum class CallFlowStatus { Answered, Ringing, Scenario, Terminated, Transfered, Voicemail, Whispered }
    }

    /**
     * type distinguishes a Call from an IvrCall, and every field is null when its key is absent.
     */
    data class CallIdResponse(
        @SerializedName("call_id") val callId: String? = null,
        @SerializedName("auu_id") val auuId: String? = null,
        @SerializedName("ouu_id") val ouuId: String? = null,
        @SerializedName("recording") val recording: String? = null,
        @SerializedName("type") val type: CallIdType? = null
    ) : Serializable {
        enum class CallIdType { Call, IvrCall }
    }

    /**
     * Tag ids are strings here as in TagResponse.id, so entries of tagIdList compare directly with
     * those ids.
     */
    data class CallInfoResponse(
        @SerializedName("call_id") val callId: String? = null,
        @SerializedName("note") val note: String? = null,
        @SerializedName("tag_id_list") val tagIdList: List<String>? = null
    ) : Serializable

    /**
     * id is an Int, unlike the Long ids of most other classes here; from and to default to an
     * all-null PhoneNumberFormatResponse, so a body missing them still yields objects. Gson's
     * reflective adapter writes an explicit JSON null into non-primitive fields even when the
     * Kotlin type is non-null, so from may still read as null, while for primitive fields such as
     * id or unProcessed a JSON null leaves the default in place.
     */
    data class CallLogResponse(
        @SerializedName("id") val id: Int = 0,
        @SerializedName("call_id") val callId: String? = null,
        @SerializedName("direction") val direction: CallLogDirection? = null,
        @SerializedName("status") val status: CallLogStatus? = null,
        @SerializedName("created_on") val createdOn: Date? = null,
        @SerializedName("duration") val duration: Long? = null,
        @SerializedName("from") val from: PhoneNumberFormatResponse = PhoneNumberFormatResponse(),
        @SerializedName("to") val to: PhoneNumberFormatResponse = PhoneNumberFormatResponse(),
        @SerializedName("contact") val contact: ContactResponse? = null,
        @SerializedName("answered_by") val answeredBy: ContactResponse? = null,
        @SerializedName("standard") val standard: String? = null,
        @SerializedName("standard_id") val standardId: Long? = null,
        @SerializedName("standard_color") val standardColor: String? = null,
        @SerializedName("scenario") val scenario: String? = null,
        @SerializedName("notes") val notes: String? = null,
        @SerializedName("tags") val tags: TagsResponse? = null,
        @SerializedName("recording") val recording: String? = null,
        @SerializedName("voicemail") val voicemail: String? = null,
        @SerializedName("transcription") val transcription: String? = null,
        @SerializedName("star") val star: CallLogStar? = null,
        @SerializedName("un_processed") val unProcessed: Boolean = false,
        @SerializedName("processed_type") val processedType: CallLogProcessedType? = null,
        @SerializedName("processed_user_name") val processedUserName: String? = null,
        @SerializedName("processed_user_id") val processedUserId: Long? = null,
        @SerializedName("anonymous") val isAnonymous: Boolean = false,
        @SerializedName("voicemail_drop") val isVoicemailDrop: Boolean = false
    ) : Serializable {
        enum class CallLogDirection { Inbound, Outbound }

        enum class CallLogProcessedType { Avoid, Call, Email, Sms }

        // Null is an ordinary constant, distinct from a null star field: under the built-in enum
        // adapter the JSON text "Null" gives this constant, whereas a missing key gives null.
        enum class CallLogStar { Null, Star1, Star2, Star3, Check, Warning }

        enum class CallLogStatus { Answered, Called, Missed, VoicemailDropped, VoicemailReceived }

        // @JvmStatic puts each helper on the class itself, so Java calls
        // CallLogResponse.starString(star) without going through Companion.
        companion object {
            /**
             * Lowercases the constant name with Locale.ROOT: Star1 gives "star1", and Null gives
             * the four-letter text "null", not a missing value.
             */
            @JvmStatic
            fun starString(star: CallLogStar): String = star.name.lowercase(Locale.ROOT)

            /**
             * Sms gives "sms" and Email gives "email".
             */
            @JvmStatic
            fun processedTypeString(type: CallLogProcessedType): String = type.name.lowercase(Locale.ROOT)

            /**
             * No separator is inserted between words: VoicemailDropped gives "voicemaildropped".
             */
            @JvmStatic
            fun statusString(status: CallLogStatus): String = status.name.lowercase(Locale.ROOT)
        }
    }

    /**
     * tagList falls back to an empty list when its key is absent, so a tags object present without
     * tag_list still offers a list to iterate.
     */
    data class TagsResponse(
        @SerializedName("tag_list") val tagList: List<TagResponse> = emptyList()
    ) : Serializable

    /**
     * data stays as plain text; nothing here parses it further.
     */
    data class CallScriptResponse(
        @SerializedName("uuid") val uuid: String? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("data") val data: String? = null
    ) : Serializable

    /**
     * recipientType tells From, To, Cc and Bcc apart; a message lists its recipients under
     * mail_recipients.
     */
    data class ChannelConversationMailRecipientResponse(
        @SerializedName("recipient_name") val recipientName: String? = null,
        @SerializedName("recipient_address") val recipientAddress: String? = null,
        @SerializedName("recipient_type") val recipientType: ChannelConversationMailRecipientType? = null
    ) : Serializable {
        enum class ChannelConversationMailRecipientType { From, To, Cc, Bcc }
    }

    /**
     * mailRecipients and attachedFiles are null, not empty, when their keys are absent; direction
     * holds only In or Out.
     */
    data class ChannelConversationMessageResponse(
        @SerializedName("uu_id") val uuId: String? = null,
        @SerializedName("conversation_uu_id") val conversationUuId: String? = null,
        @SerializedName("data") val data: String? = null,
        @SerializedName("direction") val direction: ChannelConversationMessageDirection? = null,
        @SerializedName("creation_date") val creationDate: Date? = null,
        @SerializedName("reply_to") val replyTo: String? = null,
        @SerializedName("mail_recipients") val mailRecipients: List<ChannelConversationMailRecipientResponse>? = null,
        @SerializedName("attached_files") val attachedFiles: List<AttachedFilesResponse>? = null,
        @SerializedName("user_id") val userId: Long? = null
    ) : Serializable {
        enum class ChannelConversationMessageDirection { In, Out }
    }

    /**
     * messages defaults to empty while totalMessagesCount stays null when absent, so the page size
     * and the reported total come from separate fields.
     */
    data class ChannelConversationMessagesResponse(
        @SerializedName("total_messages_count") val totalMessagesCount: Int? = null,
        @SerializedName("messages") val messages: List<ChannelConversationMessageResponse> = emptyList()
    ) : Serializable

    /**
     * Same two fields as ChannelInternalNumbersResponse but a distinct class, so equals between
     * the two always returns false even for identical values.
     */
    data class ChannelConversationNumberResponse(
        @SerializedName("number") val number: Long = 0,
        @SerializedName("alphanumeric") val alphanumeric: String? = null
    ) : Serializable

    /**
     * status and integrationType accept only the constants below; a template whose integration
     * type matches none of them parses with a null integrationType.
     */
    data class ChannelConversationNumberTemplateResponse(
        @SerializedName("uu_id") val uuId: String? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("data") val data: String? = null,
        @SerializedName("status") val status: TemplateStatus? = null,
        @SerializedName("integration_type") val integrationType: TemplateIntegrationType? = null
    ) : Serializable {
        enum class TemplateIntegrationType { WhatsApp }

        enum class TemplateStatus { Active, Inactive }
    }

    /**
     * The is prefix on a Kotlin name does not always reach the key: isArchived reads "archived",
     * while UserSettingsResponse.isPlanning reads "is_planning". lastMessage nests a full
     * ChannelConversationMessageResponse while lastMessageData is plain text, and
     * unreadMessageCount is Int? so an absent count stays null.
     */
    data class ChannelConversationResponse(
        @SerializedName("uu_id") val uuId: String? = null,
        @SerializedName("status") val status: ChannelConversationsStatus? = null,
        @SerializedName("archived") val isArchived: Boolean = false,
        @SerializedName("creation_date") val creationDate: Date? = null,
        @SerializedName("update_date") val updateDate: Date? = null,
        @SerializedName("unread_message_count") val unreadMessageCount: Int? = null,
        @SerializedName("internal_number") val internalNumber: ChannelConversationNumberResponse? = null,
        @SerializedName("external_number") val externalNumber: ChannelConversationNumberResponse? = null,
        @SerializedName("first_name") val firstName: String? = null,
        @SerializedName("last_name") val lastName: String? = null,
        @SerializedName("user_name") val userName: String? = null,
        @SerializedName("profile_picture") val profilePicture: String? = null,
        @SerializedName("page_name") val pageName: String? = null,
        @SerializedName("account_name") val accountName: String? = null,
        @SerializedName("location_name") val locationName: String? = null,
        @SerializedName("reviewer_name") val reviewerName: String? = null,
        @SerializedName("reviewer_pic") val reviewerPic: String? = null,
        @SerializedName("reviewer_rating") val reviewerRating: ChannelConversationsRating? = null,
        @SerializedName("thread_subject") val threadSubject: String? = null,
        @SerializedName("last_message") val lastMessage: ChannelConversationMessageResponse? = null,
        @SerializedName("last_message_data") val lastMessageData: String? = null
    ) : Serializable {
        // Ratings are spelled-out constants One to Five; a numeric JSON rating such as 5 matches
        // no name and gives null under the built-in enum adapter.
        enum class ChannelConversationsRating { One, Two, Three, Four, Five }

        enum class ChannelConversationsStatus { Active, Inactive, Success, WaitingExternal, WaitingInternal }
    }

    /**
     * Offsets, counts and the unread total default to 0 and conversations to empty, so a body
     * missing all of them parses as an empty page.
     */
    data class ChannelConversationsResponse(
        @SerializedName("total_conversation_count") val totalConversationCount: Int = 0,
        @SerializedName("limit_offset") val limitOffset: Int = 0,
        @SerializedName("limit_count") val limitCount: Int = 0,
        @SerializedName("unread_conversation_count") val unreadConversationCount: Int = 0,
        @SerializedName("conversations") val conversations: List<ChannelConversationResponse> = emptyList()
    ) : Serializable

    data class ChannelConversationsUnreadResponse(
        @SerializedName("count") val count: Int = 0
    ) : Serializable

    /**
     * Shares its shape with ChannelConversationNumberResponse; Gson fills either class from the
     * same JSON.
     */
    data class ChannelInternalNumbersResponse(
        @SerializedName("number") val number: Long = 0,
        @SerializedName("alphanumeric") val alphanumeric: String? = null
    ) : Serializable

    /**
     * formatted and formattedCompany arrive ready-made beside the separate firstName and lastName;
     * nothing here builds them.
     */
    data class ContactNameResponse(
        @SerializedName("first_name") val firstName: String? = null,
        @SerializedName("last_name") val lastName: String? = null,
        @SerializedName("formatted") val formatted: String? = null,
        @SerializedName("formatted_company") val formattedCompany: String? = null
    ) : Serializable

    /**
     * currentCalls and connectedDevices are primitive counts defaulting to 0; snoozeType stays
     * null unless it spells Manual, Planned or AfterCall.
     */
    data class ContactPresenceResponse(
        @SerializedName("current_calls") val currentCalls: Int = 0,
        @SerializedName("connected_devices") val connectedDevices: Int = 0,
        @SerializedName("snoozed") val isSnoozed: Boolean = false,
        @SerializedName("planned_snoozed") val isPlannedSnoozed: Boolean = false,
        @SerializedName("snooze_type") val snoozeType: ContactPresenceSnoozeType? = null
    ) : Serializable {
        enum class ContactPresenceSnoozeType { Manual, Planned, AfterCall }
    }

    /**
     * Six fields are var, and a data class hashes all primary-constructor properties, so changing
     * company, isShared, firstName, lastName, concatName or phoneNumbers after the object sits in
     * a HashSet or as a HashMap key loses it there, and indexOf then finds only a copy holding the
     * new values. isShared, isRingover, isIvr, isTeamUserGroup and isLocal read keys without the
     * is prefix, and name nests a ContactNameResponse beside the flat firstName and lastName.
     */
    data class ContactResponse(
        @SerializedName("id") val id: Long = 0,
        @SerializedName("company") var company: String? = null,
        @SerializedName("shared") var isShared: Boolean = false,
        @SerializedName("im_owner") val imOwner: Boolean = false,
        @SerializedName("first_name") var firstName: String? = null,
        @SerializedName("last_name") var lastName: String? = null,
        @SerializedName("concat_name") var concatName: String? = null,
        @SerializedName("name") val name: ContactNameResponse? = null,
        @SerializedName("job_title") val jobTitle: String? = null,
        @SerializedName("email") val email: String? = null,
        @SerializedName("color") val color: String? = null,
        @SerializedName("social_service") val socialService: String? = null,
        @SerializedName("picture") val picture: String? = null,
        @SerializedName("profile_picture") val profilePicture: String? = null,
        @SerializedName("social_data") val socialData: String? = null,
        @SerializedName("social_img") val socialImg: String? = null,
        @SerializedName("presence") val presence: ContactPresenceResponse? = null,
        @SerializedName("duration") val duration: Long? = null,
        @SerializedName("user_id") val userId: Long? = null,
        @SerializedName("team_id") val teamId: Long? = null,
        @SerializedName("phone_numbers") var phoneNumbers: List<PhoneNumberResponse> = emptyList(),
        @SerializedName("ringover") val isRingover: Boolean = false,
        @SerializedName("ivr") val isIvr: Boolean = false,
        @SerializedName("team_user_group") val isTeamUserGroup: Boolean = false,
        @SerializedName("toggle_record") val toggleRecord: Boolean = false,
        @SerializedName("local") val isLocal: Boolean = false
    ) : Serializable

    /**
     * A reaction pairs one emoji string with a user id; both are null when absent.
     */
    data class ConversationMessageReactionResponse(
        @SerializedName("emoji") val emoji: String? = null,
        @SerializedName("user_id") val userId: Long? = null
    ) : Serializable

    /**
     * messageId and conversationId are primitive Longs defaulting to 0; isFailed reads "failed",
     * and user reuses ContactResponse.
     */
    data class ConversationMessageResponse(
        @SerializedName("message_id") val messageId: Long = 0,
        @SerializedName("conversation_id") val conversationId: Long = 0,
        @SerializedName("buffer") val buffer: String? = null,
        @SerializedName("direction") val direction: ConversationMessageDirection? = null,
        @SerializedName("creation_date") val creationDate: Date? = null,
        @SerializedName("update_date") val updateDate: Date? = null,
        @SerializedName("user") val user: ContactResponse? = null,
        @SerializedName("failed") val isFailed: Boolean = false,
        @SerializedName("attached_files") val attachedFiles: List<AttachedFilesResponse>? = null,
        @SerializedName("reactions") val reactions: List<ConversationMessageReactionResponse>? = null
    ) : Serializable {
        /**
         * SentByMe is a third constant beside In and Out, so a check for Out alone does not match
         * it.
         */
        enum class ConversationMessageDirection { In, Out, SentByMe }
    }

    /**
     * userId is a primitive defaulting to 0 while teamId is nullable; messages defaults to empty.
     */
    data class ConversationMessagesResponse(
        @SerializedName("conversation_id") val conversationId: Long = 0,
        @SerializedName("team_id") val teamId: Long? = null,
        @SerializedName("user_id") val userId: Long = 0,
        @SerializedName("total_messages_count") val totalMessagesCount: Int? = null,
        @SerializedName("messages") val messages: List<ConversationMessageResponse> = emptyList()
    ) : Serializable

    /**
     * internal, targets and external are separate nullable lists of ConversationUserResponse;
     * isMmsWrite reads "mms_write".
     */
    data class ConversationResponse(
        @SerializedName("conversation_id") val conversationId: Long = 0,
        @SerializedName("type") val type: ConversationType? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("purpose") val purpose: String? = null,
        @SerializedName("mms_write") val isMmsWrite: Boolean = false,
        @SerializedName("total_messages_count") val totalMessagesCount: Int? = null,
        @SerializedName("unread_messages_count") val unreadMessagesCount: Int? = null,
        @SerializedName("update_date") val updateDate: Date? = null,
        @SerializedName("internal") val internal: List<ConversationUserResponse>? = null,
        @SerializedName("targets") val targets: List<ConversationUserResponse>? = null,
        @SerializedName("external") val external: List<ConversationUserResponse>? = null
    ) : Serializable {
        enum class ConversationType { Internal, External, Collaborative }

        companion object {
            /**
             * Collaborative gives "collaborative", with Locale.ROOT keeping the result the same
             * whatever the device language.
             */
            @JvmStatic
            fun conversationTypeString(type: ConversationType): String = type.name.lowercase(Locale.ROOT)
        }
    }

    /**
     * All five fields are nullable and independent; nothing here enforces that exactly one of them
     * is set.
     */
    data class ConversationUserResponse(
        @SerializedName("user") val user: ContactResponse? = null,
        @SerializedName("contact") val contact: ContactResponse? = null,
        @SerializedName("number") val number: PhoneNumberFormatResponse? = null,
        @SerializedName("alphanumeric") val alphanumeric: String? = null,
        @SerializedName("group") val group: UserGroupResponse? = null
    ) : Serializable

    /**
     * teamId is a primitive defaulting to 0 while totalConversationCount is nullable.
     */
    data class ConversationsResponse(
        @SerializedName("team_id") val teamId: Long = 0,
        @SerializedName("total_conversation_count") val totalConversationCount: Int? = null,
        @SerializedName("conversations") val conversations: List<ConversationResponse> = emptyList()
    ) : Serializable

    /**
     * Its conversationTypeString takes this class's own ConversationType, not
     * ConversationResponse's, and lowercases it the same way.
     */
    data class ConversationsUnreadResponse(
        @SerializedName("count") val count: Int = 0
    ) : Serializable {
        enum class ConversationType { Internal, External, Collaborative }

        companion object {
            @JvmStatic
            fun conversationTypeString(type: ConversationType): String = type.name.lowercase(Locale.ROOT)
        }
    }

    /**
     * Wraps one contact under the key "contact"; a body without it yields a null contact.
     */
    data class ExternalContactResponse(
        @SerializedName("contact") val contact: ContactResponse? = null
    ) : Serializable

    /**
     * Paging counters default to 0 and contacts to empty, so each count reads as 0 when its key is
     * absent.
     */
    data class ExternalContactsResponse(
        @SerializedName("user_id") val userId: Long = 0,
        @SerializedName("total_contact_count") val totalContactCount: Int = 0,
        @SerializedName("limit_offset") val limitOffset: Int = 0,
        @SerializedName("limit_count") val limitCount: Int = 0,
        @SerializedName("total_filtered") val totalFiltered: Int = 0,
        @SerializedName("contacts") val contacts: List<ContactResponse> = emptyList()
    ) : Serializable

    data class FileResponse(
        @SerializedName("path") val path: String? = null
    ) : Serializable

    /**
     * price is a Double?, so a missing price stays null instead of 0.0; currency stays as text.
     */
    data class NumberPriceResponse(
        @SerializedName("price") val price: Double? = null,
        @SerializedName("currency") val currency: String? = null
    ) : Serializable

    /**
     * active defaults to false, so a body without it reads as inactive; teamId and userId default
     * to 0, and exp stays null when absent.
     */
    data class OAuthIntrospectResponse(
        @SerializedName("active") val active: Boolean = false,
        @SerializedName("team_id") val teamId: Long = 0,
        @SerializedName("user_id") val userId: Long = 0,
        @SerializedName("region") val region: String = "",
        @SerializedName("scope") val scope: String? = null,
        @SerializedName("exp") val exp: Long? = null
    ) : Serializable

    /**
     * Same token fields as AuthResponse minus userId and the token getter, so an id token here is
     * read only through idToken.
     */
    data class OAuthResponse(
        @SerializedName("access_token") val accessToken: String? = null,
        @SerializedName("id_token") val idToken: String? = null,
        @SerializedName("refresh_token") val refreshToken: String? = null,
        @SerializedName("token_type") val tokenType: String? = null,
        @SerializedName("expires_in") val expiresIn: Long? = null,
        @SerializedName("scope") val scope: String? = null
    ) : Serializable

    /**
     * All six fields are nullable Strings, so the default instance used by CallLogResponse.from
     * and to holds nulls throughout; e164, international and national are separate keys, none
     * derived from another here.
     */
    data class PhoneNumberFormatResponse(
        @SerializedName("e164") val e164: String? = null,
        @SerializedName("international") val international: String? = null,
        @SerializedName("raw") val raw: String? = null,
        @SerializedName("national") val national: String? = null,
        @SerializedName("country") val country: String? = null,
        @SerializedName("description") val description: String? = null
    ) : Serializable

    /**
     * callable, isSmsDisplay and isSmsWrite are Int flags defaulting to 0, while isSms is a
     * Boolean? that stays null when absent; a JSON true or false sent for one of the Int fields
     * fails with JsonSyntaxException.
     */
    data class PhoneNumberResponse(
        @SerializedName("id") val id: Long? = null,
        @SerializedName("type") val type: PhoneNumberType? = null,
        @SerializedName("label") val label: String? = null,
        @SerializedName("libelle") val libelle: String? = null,
        @SerializedName("country") val country: String? = null,
        @SerializedName("color") val color: String? = null,
        @SerializedName("standard_id") val standardId: Long? = null,
        @SerializedName("callable") val callable: Int = 0,
        @SerializedName("sms") val isSms: Boolean? = null,
        @SerializedName("sms_display") val isSmsDisplay: Int = 0,
        @SerializedName("sms_write") val isSmsWrite: Int = 0,
        @SerializedName("format") val format: PhoneNumberFormatResponse? = null
    ) : Serializable {
        enum class PhoneNumberType { Standard, Mobile, Fixe, Office, Home, Fax, Phone, Other }

        companion object {
            /**
             * Fixe gives "fixe" and Mobile gives "mobile".
             */
            @JvmStatic
            fun addContactPhoneNumberTypeString(type: PhoneNumberType): String = type.name.lowercase(Locale.ROOT)
        }
    }

    /**
     * isStarted defaults to true, unlike every other Boolean in these classes, so a campaign body
     * missing is_started reads as started, while isArchived defaults to false; numbersList is
     * nullable and totalNumbersListCount is a separate count.
     */
    data class PowerDialerCampaignCallListResponse(
        @SerializedName("campaign_call_list_uu_id") val campaignCallListUuId: String? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("number") val number: String? = null,
        @SerializedName("purpose") val purpose: String? = null,
        @SerializedName("update_date") val updateDate: Date? = null,
        @SerializedName("campaign_count_numbers") val campaignCountNumbers: Int = 0,
        @SerializedName("campaign_count_active_numbers") val campaignCountActiveNumbers: Int = 0,
        @SerializedName("script") val script: CallScriptResponse? = null,
        @SerializedName("total_numbers_list_count") val totalNumbersListCount: Int? = null,
        @SerializedName("numbers_list") val numbersList: List<PowerDialerCampaignNumberResponse>? = null,
        @SerializedName("is_archived") val isArchived: Boolean = false,
        @SerializedName("is_started") val isStarted: Boolean = true
    ) : Serializable

    /**
     * number and nextNumber are Long?, while toNumberFormat carries the formatted forms;
     * jsonCsvInfos stays a String.
     */
    data class PowerDialerCampaignNumberResponse(
        @SerializedName("number_id") val numberId: Long = 0,
        @SerializedName("campaign_call_list_uu_id") val campaignCallListUuId: String? = null,
        @SerializedName("number") val number: Long? = null,
        @SerializedName("to_number_format") val toNumberFormat: PhoneNumberFormatResponse? = null,
        @SerializedName("next_number") val nextNumber: Long? = null,
        @SerializedName("finished_call_list") val isFinishedCallList: Boolean = false,
        @SerializedName("json_csv_infos") val jsonCsvInfos: String? = null,
        @SerializedName("done_date") val doneDate: Date? = null
    ) : Serializable

    data class SocialServiceResponse(
        @SerializedName("name") val name: String? = null,
        @SerializedName("icon_png") val iconPng: String? = null
    ) : Serializable

    /**
     * phoneNumbers defaults to empty; each entry is a full PhoneNumberResponse with its own
     * standardId.
     */
    data class StandardResponse(
        @SerializedName("id") val id: Long = 0,
        @SerializedName("name") val name: String? = null,
        @SerializedName("color") val color: String? = null,
        @SerializedName("toggle_record") val toggleRecord: Boolean = false,
        @SerializedName("phone_numbers") val phoneNumbers: List<PhoneNumberResponse> = emptyList()
    ) : Serializable

    /**
     * Counts are Int and talking-time sums are Long, all defaulting to 0; nothing here checks that
     * countIn equals countInAnswered plus countInMissed.
     */
    data class StatsCallsDataResponse(
        @SerializedName("total_call") val totalCall: Int = 0,
        @SerializedName("count_in") val countIn: Int = 0,
        @SerializedName("count_in_answered") val countInAnswered: Int = 0,
        @SerializedName("count_in_missed") val countInMissed: Int = 0,
        @SerializedName("count_out") val countOut: Int = 0,
        @SerializedName("sum_in_talking_time") val sumInTalkingTime: Long = 0,
        @SerializedName("sum_out_talking_time") val sumOutTalkingTime: Long = 0
    ) : Serializable

    /**
     * The inner data sits under the key "stats_calls_data_response" and is null when absent.
     */
    data class StatsCallsResponse(
        @SerializedName("stats_calls_data_response") val statsCallsDataResponse: StatsCallsDataResponse? = null
    ) : Serializable

    /**
     * Every figure is a nullable Int, so an absent value stays null rather than 0; interfaces
     * lists StatsMeetInterfaceResponse entries, each with its own total and sum.
     */
    data class StatsMeetResponse(
        @SerializedName("total_count") val totalCount: Int? = null,
        @SerializedName("sum_duration") val sumDuration: Int? = null,
        @SerializedName("avg_duration") val avgDuration: Int? = null,
        @SerializedName("avg_participants") val avgParticipants: Int? = null,
        @SerializedName("interfaces") val interfaces: List<StatsMeetInterfaceResponse>? = null
    ) : Serializable

    data class StatsMeetInterfaceResponse(
        @SerializedName("name") val name: String? = null,
        @SerializedName("total") val total: Int? = null,
        @SerializedName("sum_duration") val sumDuration: Int? = null
    ) : Serializable

    /**
     * statsSnoozesData defaults to empty; each entry pairs a snoozeId with a Long duration, both 0
     * when absent.
     */
    data class StatsSnoozesResponse(
        @SerializedName("stats_snoozes_data") val statsSnoozesData: List<StatsSnoozeDataResponse> = emptyList()
    ) : Serializable

    data class StatsSnoozeDataResponse(
        @SerializedName("snooze_id") val snoozeId: Long = 0,
        @SerializedName("snooze_duration") val snoozeDuration: Long = 0
    ) : Serializable

    /**
     * id is a String, matching CallInfoResponse.tagIdList; standardFilters holds Long values and
     * is null when absent, and isAssignable reads "assignable".
     */
    data class TagResponse(
        @SerializedName("id") val id: String? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("color") val color: String? = null,
        @SerializedName("assignable") val isAssignable: Boolean = false,
        @SerializedName("standard_filters") val standardFilters: List<Long>? = null
    ) : Serializable

    /**
     * Single-key wrapper like the team and user group classes below: an absent key yields an empty
     * list rather than null.
     */
    data class TeamMembersResponse(
        @SerializedName("team_members") val teamMembers: List<ContactResponse> = emptyList()
    ) : Serializable

    data class TeamSnoozesResponse(
        @SerializedName("snoozes") val snoozes: List<TeamSnoozeResponse> = emptyList()
    ) : Serializable

    /**
     * Labels come as three separate nullable fields, labelEn, labelFr and labelEs; none falls back
     * to another here.
     */
    data class TeamSnoozeResponse(
        @SerializedName("id") val id: Long = 0,
        @SerializedName("color") val color: String? = null,
        @SerializedName("image_png") val imagePng: String? = null,
        @SerializedName("label_en") val labelEn: String? = null,
        @SerializedName("label_fr") val labelFr: String? = null,
        @SerializedName("label_es") val labelEs: String? = null
    ) : Serializable

    data class TeamSocialServicesResponse(
        @SerializedName("social_services") val socialServices: List<SocialServiceResponse> = emptyList()
    ) : Serializable

    data class TeamStandardsResponse(
        @SerializedName("standards") val standards: List<StandardResponse> = emptyList()
    ) : Serializable

    data class TeamTagsResponse(
        @SerializedName("tags") val tags: List<TagResponse> = emptyList()
    ) : Serializable

    /**
     * Same shape and key as UserGroupsResponse but a separate class, so equals between the two is
     * always false.
     */
    data class TeamUserGroupsResponse(
        @SerializedName("user_groups") val userGroups: List<UserGroupResponse> = emptyList()
    ) : Serializable

    /**
     * text is a list here but a single string in TranslateResponse; parsing a string "text" into
     * this class throws JsonSyntaxException, since an array is expected.
     */
    data class TranscriptionTranslateResponse(
        @SerializedName("text") val text: List<String> = emptyList()
    ) : Serializable

    /**
     * A JSON array under "text" fails here for the mirror reason.
     */
    data class TranslateResponse(
        @SerializedName("text") val text: String? = null
    ) : Serializable

    /**
     * path and fileName are both nullable; FileResponse carries only a path.
     */
    data class UploadFileResponse(
        @SerializedName("path") val path: String? = null,
        @SerializedName("file_name") val fileName: String? = null
    ) : Serializable

    /**
     * incoming and outgoing are nullable lists of strings, null rather than empty when absent.
     */
    data class UserBlackListResponse(
        @SerializedName("incoming") val incoming: List<String>? = null,
        @SerializedName("outgoing") val outgoing: List<String>? = null
    ) : Serializable

    /**
     * connectedSince is a Date and type one of the constants below; an unknown device type gives
     * null.
     */
    data class UserDeviceResponse(
        @SerializedName("device") val device: String? = null,
        @SerializedName("type") val type: UserDeviceType? = null,
        @SerializedName("connected_since") val connectedSince: Date? = null
    ) : Serializable {
        /**
         * IPhone and WebRTC match only those exact spellings under the built-in enum adapter.
         */
        enum class UserDeviceType { Android, IPhone, WebRTC, Electron, SIP }
    }

    data class UserEmailAccountResponse(
        @SerializedName("uu_id") val uuId: String? = null,
        @SerializedName("account_mail_name") val accountMailName: String? = null,
        @SerializedName("account_mail_address") val accountMailAddress: String? = null
    ) : Serializable

    /**
     * isJoignable reads "joignable" and isMine reads "mine"; both default to false.
     */
    data class UserGroupResponse(
        @SerializedName("id") val id: Long = 0,
        @SerializedName("name") val name: String? = null,
        @SerializedName("joignable") val isJoignable: Boolean = false,
        @SerializedName("mine") val isMine: Boolean = false,
        @SerializedName("color") val color: String? = null
    ) : Serializable

    data class UserGroupsResponse(
        @SerializedName("user_groups") val userGroups: List<UserGroupResponse> = emptyList()
    ) : Serializable

    /**
     * Every permission defaults to false, so one missing from the body reads as not granted;
     * isTagsAllowed reads the key "tags", not "is_tags".
     */
    data class UserPermissionsResponse(
        @SerializedName("blacklist") val isBlacklist: Boolean = false,
        @SerializedName("display_dashboard") val isDisplayDashboard: Boolean = false,
        @SerializedName("email") val isEmail: Boolean = false,
        @SerializedName("geo_presentation") val isGeoPresentation: Boolean = false,
        @SerializedName("google_reviews") val isGoogleReviews: Boolean = false,
        @SerializedName("group") val isGroup: Boolean = false,
        @SerializedName("instagram") val isInstagram: Boolean = false,
        @SerializedName("messages") val isMessages: Boolean = false,
        @SerializedName("messenger") val isMessenger: Boolean = false,
        @SerializedName("planning") val isPlanning: Boolean = false,
        @SerializedName("power_dialer") val isPowerDialer: Boolean = false,
        @SerializedName("push_sms") val isPushSms: Boolean = false,
        @SerializedName("redirect") val isRedirect: Boolean = false,
        @SerializedName("scripting") val isScripting: Boolean = false,
        @SerializedName("settings") val isSettings: Boolean = false,
        @SerializedName("sip") val isSip: Boolean = false,
        @SerializedName("snooze") val isSnooze: Boolean = false,
        @SerializedName("stats") val isStats: Boolean = false,
        @SerializedName("transfer") val isTransfer: Boolean = false,
        @SerializedName("transcription") val isTranscription: Boolean = false,
        @SerializedName("voicemail_drop") val isVoicemailDrop: Boolean = false,
        @SerializedName("whats_app") val isWhatsApp: Boolean = false,
        @SerializedName("admin") val isAdmin: Boolean = false,
        @SerializedName("call_note") val isCallNote: Boolean = false,
        @SerializedName("tags") val isTagsAllowed: Boolean = false,
        @SerializedName("chat") val isChat: Boolean = false,
        @SerializedName("contact_admin") val isContactAdmin: Boolean = false,
        @SerializedName("record") val isRecord: Boolean = false,
        @SerializedName("record_toggle") val isRecordToggle: Boolean = false,
        @SerializedName("arcep_call_campaign_limit") val isArcepCallCampaignLimit: Boolean = false
    ) : Serializable

    /**
     * start and end are plain Ints defaulting to 0; instances sit in the lists of
     * UserSettingsResponse.planning, keyed by PlanningDay.
     */
    data class UserPlanningResponse(
        @SerializedName("start") val start: Int = 0,
        @SerializedName("end") val end: Int = 0
    ) : Serializable {
        enum class PlanningDay { Monday, Tuesday, Wednesday, Thursday, Friday, Saturday, Sunday }

        companion object {
            /**
             * Lowercases with Locale.ROOT: Monday gives "monday".
             */
            @JvmStatic
            fun planningDayString(day: PlanningDay): String = day.name.lowercase(Locale.ROOT)
        }
    }

    /**
     * Only userId and the campaign list have non-null defaults; teamId and the paging numbers stay
     * null when absent.
     */
    data class UserPowerDialerCampaignsResponse(
        @SerializedName("user_id") val userId: Long = 0,
        @SerializedName("team_id") val teamId: Long? = null,
        @SerializedName("limit_offset") val limitOffset: Int? = null,
        @SerializedName("limit_count") val limitCount: Int? = null,
        @SerializedName("total_call_list_campaign_count") val totalCallListCampaignCount: Int? = null,
        @SerializedName("total_numbers_list_count") val totalNumbersListCount: Int? = null,
        @SerializedName("campaign_call_list") val campaignCallList: List<PowerDialerCampaignCallListResponse> = emptyList()
    ) : Serializable

    /**
     * oNumber and bNumber are kept as strings, unlike the Long numbers of the power dialer
     * classes.
     */
    data class UserPushSmsMessageResponse(
        @SerializedName("uu_id") val uuId: String? = null,
        @SerializedName("o_number") val oNumber: String? = null,
        @SerializedName("b_number") val bNumber: String? = null,
        @SerializedName("data") val data: String? = null,
        @SerializedName("creation_date") val creationDate: Date? = null
    ) : Serializable

    /**
     * Counts default to 0 and pushSmsMessages to empty, so an empty body parses as a page with
     * nothing unread.
     */
    data class UserPushSmsResponse(
        @SerializedName("total_push_sms_count") val totalPushSmsCount: Int = 0,
        @SerializedName("limit_offset") val limitOffset: Int = 0,
        @SerializedName("limit_count") val limitCount: Int = 0,
        @SerializedName("unread_count") val unreadCount: Int = 0,
        @SerializedName("push_sms_messages") val pushSmsMessages: List<UserPushSmsMessageResponse> = emptyList()
    ) : Serializable

    /**
     * numbers is nullable with no default while devices defaults to empty; team, permissions and
     * settings nest the classes of the same names, each null when absent.
     */
    data class UserResponse(
        @SerializedName("id") val id: Long = 0,
        @SerializedName("user_name") val userName: String? = null,
        @SerializedName("first_name") val firstName: String? = null,
        @SerializedName("last_name") val lastName: String? = null,
        @SerializedName("email") val email: String? = null,
        @SerializedName("photo_path") val photoPath: String? = null,
        @SerializedName("sip_password") val sipPassword: String? = null,
        @SerializedName("o_number") val oNumber: String? = null,
        @SerializedName("team") val team: UserTeamResponse? = null,
        @SerializedName("permissions") val permissions: UserPermissionsResponse? = null,
        @SerializedName("settings") val settings: UserSettingsResponse? = null,
        @SerializedName("numbers") val numbers: List<PhoneNumberResponse>? = null,
        @SerializedName("devices") val devices: List<UserDeviceResponse> = emptyList()
    ) : Serializable

    /**
     * canReceiveCalls and isPlanning are Boolean?, so null means the key was absent, distinct from
     * false, while the other is-flags default to false. dualCall and isRedirect are Int? read from
     * is_dualcall and is_redirect. Key spellings differ between related fields:
     * transferNoAnswerType reads transfer_noanswer_type but transferNoAnswerId reads
     * transfer_no_answer_id. planning maps each PlanningDay to a list of UserPlanningResponse, and
     * turns defaults to empty while wsUri stays null.
     */
    data class UserSettingsResponse(
        @SerializedName("lang") val lang: String? = null,
        @SerializedName("timezone") val timezone: String? = null,
        @SerializedName("timezone_id") val timezoneId: Int? = null,
        @SerializedName("cc") val cc: Int? = null,
        @SerializedName("ringtone_name") val ringtoneName: String? = null,
        @SerializedName("voicemail_sound") val voicemailSound: String? = null,
        @SerializedName("voicemail_drop_path") val voicemailDropPath: String? = null,
        @SerializedName("is_dualcall") val dualCall: Int? = null,
        @SerializedName("origination_timeout") val originationTimeout: Int? = null,
        @SerializedName("onumber_hidden") val oNumberHidden: Boolean = false,
        @SerializedName("can_receive_calls") val canReceiveCalls: Boolean? = null,
        @SerializedName("can_receive_calls_reason") val canReceiveCallsReason: UserSettingsCanReceiveCallsReason? = null,
        @SerializedName("snooze") val snooze: Long? = null,
        @SerializedName("snooze_id") val snoozeId: Long? = null,
        @SerializedName("snooze_chosen_value") val snoozeChosenValue: Long? = null,
        @SerializedName("is_allow_anonymous") val isAllowAnonymous: Boolean = false,
        @SerializedName("is_geo_presentation") val isGeoPresentation: Boolean = false,
        @SerializedName("is_messages") val isMessages: Boolean = false,
        @SerializedName("is_notif") val isNotif: Boolean = false,
        @SerializedName("is_notif_missedcall") val isNotifMissedCall: Boolean = false,
        @SerializedName("is_notif_voicemail") val isNotifVoicemail: Boolean = false,
        @SerializedName("is_planning") val isPlanning: Boolean? = null,
        @SerializedName("is_power_dialer") val isPowerDialer: Boolean = false,
        @SerializedName("is_redirect") val isRedirect: Int? = null,
        @SerializedName("is_ringing_no_devices") val isRingingNoDevices: Boolean = false,
        @SerializedName("is_voicemail") val isVoicemail: Boolean = false,
        @SerializedName("is_voicemail_drop") val isVoicemailDrop: Boolean = false,
        @SerializedName("is_voicemail_sound") val isVoicemailSound: Boolean = false,
        @SerializedName("planning") val planning: Map<UserPlanningResponse.PlanningDay,List<UserPlanningResponse>>? = null,
        @SerializedName("turns") val turns: List<UserUriResponse> = emptyList(),
        @SerializedName("ws_uri") val wsUri: List<UserUriResponse>? = null,
        @SerializedName("turn_opt") val turnOpt: UserTurnOptResponse? = null,
        @SerializedName("is_transfer_all") val isTransferAll: Boolean = false,
        @SerializedName("transfer_type") val transferType: UserSettingsTransferType? = null,
        @SerializedName("transfer_all") val transferAll: Long? = null,
        @SerializedName("transfer_all_type") val transferAllType: UserSettingsTransferType? = null,
        @SerializedName("transfer_all_id") val transferAllId: Long? = null,
        @SerializedName("transfer_all_ivr_id") val transferAllIvrId: Long? = null,
        @SerializedName("transfer_all_user_id") val transferAllUserId: Long? = null,
        @SerializedName("transfer_all_group") val transferAllGroup: Long? = null,
        @SerializedName("transfer_all_number") val transferAllNumber: String? = null,
        @SerializedName("transfer_all_sms") val transferAllSMS: Boolean = false,
        @SerializedName("is_transfer_noanswer") val isTransferNoAnswer: Boolean = false,
        @SerializedName("transfer_noanswer") val transferNoAnswer: Long? = null,
        @SerializedName("transfer_noanswer_type") val transferNoAnswerType: UserSettingsTransferType? = null,
        @SerializedName("transfer_no_answer_id") val transferNoAnswerId: Long? = null,
        @SerializedName("transfer_no_answer_ivr_id") val transferNoAnswerIvrId: Long? = null,
        @SerializedName("transfer_no_answer_user_id") val transferNoAnswerUserId: Long? = null,
        @SerializedName("transfer_no_answer_group") val transferNoAnswerGroup: Long? = null,
        @SerializedName("transfer_no_answer_number") val transferNoAnswerNumber: String? = null,
        @SerializedName("transfer_no_answer_sms") val transferNoAnswerSMS: Boolean = false
    ) : Serializable {
        // Ivr lowercases to "ivr" through transferTypeString; the same four names also appear, in
        // another order, as CallFlowObjectTransferType.
        enum class UserSettingsTransferType { User, Group, Ivr, Number }

        // Only three reasons are modeled; canReceiveCallsReason is null when absent or when the
        // text matches none of them.
        enum class UserSettingsCanReceiveCallsReason { SnoozeEnabled, TransferAllCallsEnabled, PlanningClosed }

        companion object {
            @JvmStatic
            fun transferTypeString(type: UserSettingsTransferType): String = type.name.lowercase(Locale.ROOT)
        }
    }

    /**
     * All three team permissions default to false when absent.
     */
    data class UserTeamPermissionsResponse(
        @SerializedName("campaign_call") val isCampaignCall: Boolean = false,
        @SerializedName("power_dialer") val isPowerDialer: Boolean = false,
        @SerializedName("calls_missed_details") val isCallsMissedDetails: Boolean = false
    ) : Serializable

    /**
     * id defaults to 0; token is a nullable field of its own, separate from the token getter of
     * AuthResponse.
     */
    data class UserTeamResponse(
        @SerializedName("id") val id: Long = 0,
        @SerializedName("token") val token: String? = null,
        @SerializedName("permissions") val permissions: UserTeamPermissionsResponse? = null
    ) : Serializable

    /**
     * turnApp is a Boolean? and forced a nullable String; transport is one of the constants below
     * or null.
     */
    data class UserTurnOptResponse(
        @SerializedName("turn_app") val turnApp: Boolean? = null,
        @SerializedName("forced") val forced: String? = null,
        @SerializedName("transport") val transport: UserTurnOptTransport? = null
    ) : Serializable {
        /**
         * TcpUdp is a single constant, matched only by that exact text.
         */
        enum class UserTurnOptTransport { Udp, Tcp, TcpUdp, Tls }
    }

    /**
     * priority is a String, not a number, so ordering by it compares text: "10" sorts before "9".
     */
    data class UserUriResponse(
        @SerializedName("uri") val uri: String? = null,
        @SerializedName("my_pool") val myPool: String? = null,
        @SerializedName("priority") val priority: String? = null
    ) : Serializable

    /**
     * versionCode is a primitive Int defaulting to 0, while androidVersion stays null when absent;
     * nothing here compares the two.
     */
    data class VersionResponse(
        @SerializedName("android_version") val androidVersion: String? = null,
        @SerializedName("version_code") val versionCode: Int = 0
    ) : Serializable
}
