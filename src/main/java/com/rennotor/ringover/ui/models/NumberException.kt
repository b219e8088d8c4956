/*
 * Gson model that pairs a cc integer with its list of number strings.
 */
package com.rennotor.ringover.ui.models

import com.google.gson.annotations.SerializedName as JsonName

data class NumberException(
	@JsonName("cc")
	val cc: Int,

	@JsonName("numbers")
	val numbers: List<String>
)
