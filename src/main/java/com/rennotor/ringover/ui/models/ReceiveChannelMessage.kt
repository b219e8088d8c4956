/*
 * Gson model of a message received on a channel; only channel is non-null, while type,
 * conversation UUID and event data stay null when absent.
 */
package com.rennotor.ringover.ui.models

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonName

data class ReceiveChannelMessage(
	@JsonName("channel")
	val channel: String,
	@JsonName("type")
	val type: ChannelMessageType? = null,
	@JsonName("conversation_uuid")
	val conversationUuId: String? = null,
	@JsonName("event_data")
	val channelEventData: ChannelEventData? = null,
): Serializable {
	/**
	 * A type string that matches none of these names decodes as null.
	 */
	enum class ChannelMessageType {
		@JsonName("new_message")
		NewMessage,
		@JsonName("delete_message")
		DeleteMessage,
		@JsonName("read_message")
		ReadMessage,
		@JsonName("react_message")
		ReactMessage,
		@JsonName("unreact_message")
		UnReactMessage,
	}
}
