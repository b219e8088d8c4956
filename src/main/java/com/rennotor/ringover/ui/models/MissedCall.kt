/*
 * Gson model of a missed call, holding the nullable "type" and "from" JSON strings.
 */
package com.rennotor.ringover.ui.models

import com.google.gson.annotations.SerializedName as JsonName

data class MissedCall(

	@field:JsonName("type")
	val type: String? = null,

	@field:JsonName("from")
	val from: String? = null
)
