/*
 * Carries one incoming call's details, read by Gson from snake_case JSON keys, with nested
 * call-flow and contact objects; every value is optional.
 */
package com.rennotor.ringover.ui.models

import java.io.Serializable
import com.google.gson.annotations.SerializedName as b_2

/**
 * Every parameter has a default, so a no-argument constructor exists; a missing is_callback key
 * stays false, and a non-null callFlow must itself be serializable.
 */
data class IncomingCall(
		@b_2("call_id") val callId: String? = null,
		@b_2("from_name") val fromName: String? = null,
		@b_2("from_number") val fromNumber: String? = null,
		@b_2("from_national") val fromNational: String? = null,
		@b_2("from_raw") val fromRaw: String? = null,
		@b_2("from_e164") val fromE164: String? = null,
		@b_2("to_e164") val toE164: String? = null,
		@b_2("to_raw") val toRaw: String? = null,
		@b_2("to_national") val toNational: String? = null,
		@b_2("is_callback") val isCallback: Boolean = false,
		@b_2("is_anonymous") val isAnonymous: Boolean = false,
		@b_2("ivr_scenario_name") val ivrScenarioName: String? = null,
		@b_2("ivr_name") val ivrName: String? = null,
		@b_2("ivr_number") val ivrNumber: String? = null,
		@b_2("script_uuid") val scriptUuId: String? = null,
		@b_2("call_flow") val callFlow: IncomingCallFlow? = null,
		@b_2("contact") val contact: IncomingCallContact? = null
) : Serializable {
	companion object {
		/**
		 * A compile-time constant, reachable as IncomingCall.CALL_ANONYMOUS without an instance.
		 */
		const val CALL_ANONYMOUS = "anonymous"
	}
}
