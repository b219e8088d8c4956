/*
 * Wraps the list that Gson reads from the JSON key timezones.
 */
package com.rennotor.ringover.ui.models

import com.google.gson.annotations.SerializedName as b_2

data class TimeZones(
    @b_2("timezones")
    val timezones: List<TimeZone>
)
