/*
 * Gson wrapper for the JSON "exceptions" array, decoded into NumberException entries.
 */
package com.rennotor.ringover.ui.models

import com.google.gson.annotations.SerializedName as JsonName

data class NumbersExceptions(
	@JsonName("exceptions")
	val exceptions: List<NumberException>
)
