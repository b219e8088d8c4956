/*
 * Carries one received message, filled by Gson from the JSON keys named in each b_2 annotation.
 */
package com.rennotor.ringover.ui.models

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

/**
 * Only conversationId and messageId lack defaults, so building one in code needs both.
 */
data class ReceiveMessage(
    @b_2("conversation_id")
    val conversationId: Long,
    @b_2("message_id")
    val messageId: Long,
    @b_2("sender_name")
    val senderName: String? = null,
    @b_2("sender_pic")
    val senderPicture: String? = null,
    @b_2("title")
    val title: String? = null,
    @b_2("message")
    val message: String? = null,
) : Serializable
