/*
 * Models one incoming-call event that Gson decodes from JSON, with each property bound to its
 * snake_case key by the aliased SerializedName on its backing field; being Serializable lets a
 * whole event go through Java serialization.
 */
package com.rennotor.ringover.ui.models

import java.io.Serializable
import java.util.Date
import com.google.gson.annotations.SerializedName as JsonName

/**
 * All properties are nullable with null defaults, so a key missing from the JSON leaves that
 * property null.
 */
data class IncomingCallFlow(

		@field:JsonName("scenario_trip")
	val scenarioTrip: List<ScenarioTrip>? = null,

		@field:JsonName("team_id")
	val teamId: Long? = null,

		@field:JsonName("call_event")
	val callEvent: String? = null,

		@field:JsonName("ivr_scenario_type")
	val ivrScenarioType: String? = null,

		@field:JsonName("call_id")
	val callId: String? = null,

		@field:JsonName("ivr_color")
	val ivrColor: String? = null,

		@field:JsonName("bnumber")
	val bNumber: String? = null,

		@field:JsonName("ivr_scenario_id")
	val ivrScenarioId: Long? = null,

		@field:JsonName("ivr_name")
	val ivrName: String? = null,

		@field:JsonName("ivr_id")
	val ivrId: Long? = null,

		@field:JsonName("clir")
	val clir: Int? = null,

		@field:JsonName("call_start_time")
	val callStartTime: Date? = null,

		@field:JsonName("call_type")
	val callType: String? = null,

		@field:JsonName("channel_id")
	val channelId: String? = null,

		@field:JsonName("ivr_scenario_name")
	val ivrScenarioName: String? = null,

		@field:JsonName("anumber")
	val aNumber: String? = null,

	@field:JsonName("direction")
	val direction: IncomingCallFlowDirection? = null
): Serializable {
	/**
	 * Gson reads "in" and "out" into these constants; any other string decodes as null.
	 */
	enum class IncomingCallFlowDirection {
		@JsonName("in")
		In,
		@JsonName("out")
		Out
	}
}
