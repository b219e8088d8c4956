/*
 * Describes the contact attached to an incoming call, filled by Gson from snake_case JSON keys;
 * every field is nullable and defaults to null.
 */
package com.rennotor.ringover.ui.models

import java.io.Serializable
import com.google.gson.annotations.SerializedName as b_2

/**
 * Serializable so it can be written inside a serialized IncomingCall; contactId is a boxed Long,
 * so an absent id stays null, not 0.
 */
data class IncomingCallContact(
		@b_2("contact_id") val contactId: Long? = null,
		@b_2("type") val type: String? = null,
		@b_2("firstname") val firstName: String? = null,
		@b_2("lastname") val lastName: String? = null,
		@b_2("company") val company: String? = null,
		@b_2("picture") val picture: String? = null,
		@b_2("integration_id") val integrationId: String? = null,
		@b_2("integration_name") val integrationName: String? = null,
		@b_2("integration_url") val integrationUrl: String? = null,
		@b_2("integration_data") val integrationData: String? = null,
		@b_2("social_data") val socialData: String? = null
) : Serializable
