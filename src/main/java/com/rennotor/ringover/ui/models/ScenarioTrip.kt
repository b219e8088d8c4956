/*
 * Describes one scenario entry with its timing and identity, read by Gson from the keys in the b_2
 * annotations.
 */
package com.rennotor.ringover.ui.models

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable
import java.util.Date

/**
 * isLast is an Int rather than a Boolean, and the Date fields parse by the date format set on the
 * Gson instance.
 */
data class ScenarioTrip (
    @b_2("duration")
    val duration: Float? = null,
    @b_2("start_time")
    val startTime: Date? = null,
    @b_2("is_last")
    val isLast: Int? = null,
    @b_2("end_time")
    val endTime: Date? = null,
    @b_2("scenario_name")
    val scenarioName: String? = null,
    @b_2("digits")
    val digits: String? = null,
    @b_2("scenario_type")
    val scenarioType: String? = null,
    @b_2("scenario_id")
    val scenarioId: Long? = null
) : Serializable
