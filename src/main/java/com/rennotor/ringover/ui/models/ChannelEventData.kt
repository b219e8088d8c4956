/*
 * Serializable payload of a channel event, parsed by Gson from snake_case keys. It carries the
 * sender's name and picture, a title and content text, and optionally the full channel
 * conversation message. Every field may be null.
 */
package com.rennotor.ringover.ui.models

import com.google.gson.annotations.SerializedName
import com.rennotor.appcore.network.RingoverApiResponse.ChannelConversationMessageResponse as ChannelMessage
import java.io.Serializable

data class ChannelEventData (@SerializedName("sender_name") val senderName: String? = null,
                             @SerializedName("sender_pic") val senderPicture: String? = null,
                             @SerializedName("title") val title: String? = null,
                             @SerializedName("content") val content: String? = null,
                             @SerializedName("message") val message: ChannelMessage? = null) : Serializable
