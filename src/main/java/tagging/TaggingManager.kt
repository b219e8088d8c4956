/*
 * Declares how analytics events are recorded. Implementations supply logEvent and setUser. Every
 * other method is a default that builds a name, a category, a label and optional params, then
 * passes them to logEvent. SIP steps go under the "sip_event" category and call-log filter clicks
 * under "call_logs_event". d simply forwards to setUser.
 */
package tagging

import com.rennotor.appcore.network.RingoverApiResponse

/**
 * Records the app's analytics events. Each event has a name, a category and a label, like
 * "account_groups" in "account_event".
 */
interface TaggingManager {

    /**
     * params defaults to null, so Kotlin callers may omit it. Java callers do not see the default
     * and pass null themselves.
     */
    fun logEvent(eventName: String, category: String, label: String, params: Map<String, String>? = null)

    /** Ties the events that follow to the signed-in user. */
    fun setUser(user: RingoverApiResponse.UserResponse)

    fun d(user: RingoverApiResponse.UserResponse) = setUser(user)

    /** A SIP call step, with where the call came from or why it ended. */
    fun sipEventTracking(tagName: TAG_NAME, source: String? = null) {
        // For example, sip_call_make with source "dialer" logs name "sip_call_make", label
        // "dialer" and params {source=dialer}. With no source, the label falls back to the enum
        // name and params stay null.
        logEvent(tagName.name, "sip_event", source ?: tagName.name, source?.let { mapOf("source" to it) })
    }

    fun logCallLogsFiltersClickOnMissed() = logCallLogsFilter("missed")
    fun logCallLogsFiltersClickOnIncoming() = logCallLogsFilter("incoming")
    fun logCallLogsFiltersClickOnOutgoing() = logCallLogsFilter("outgoing")
    fun logCallLogsFiltersClickOnVoicemail() = logCallLogsFilter("voicemail")
    fun logCallLogsFiltersClickOnVoicemailDrop() = logCallLogsFilter("voicemail_drop")
    fun logCallLogsFiltersClickOnIvr() = logCallLogsFilter("ivr")
    fun logCallLogsFiltersClickOnPerso() = logCallLogsFilter("perso")
    fun logCallLogsFiltersClickOnTaskProcessed() = logCallLogsFilter("task_processed")
    fun logCallLogsFiltersClickOnTaskUnprocessed() = logCallLogsFilter("task_unprocessed")
    fun logCallLogsFiltersClickOnYesterday() = logCallLogsFilter("yesterday")
    fun logCallLogsFiltersClickOnLastWeek() = logCallLogsFilter("last_week")
    fun logCallLogsFiltersClickOnCustomDate() = logCallLogsFilter("custom_date")
    fun logCallLogsFiltersClickOnAddTags() = logCallLogsFilter("add_tags")
    fun logCallLogsFiltersClickOnAddStars() = logCallLogsFilter("add_stars")
    fun logCallLogsFiltersClickOnAddIvr() = logCallLogsFilter("add_ivr")
    fun logCallLogsFiltersClickOnClearAllFilter() = logCallLogsFilter("clear_all_filter")
    fun logCallLogsSetCustomDateFilters() = logEvent("call_logs_set_custom_date", "call_logs_event", "call_logs_set_custom_date")
    fun logCallLogsClickOnCancelCustomDate() = logEvent("call_logs_cancel_custom_date", "call_logs_event", "call_logs_cancel_custom_date")

    /**
     * Name and label are the same built text; for example, "missed" gives
     * "call_logs_filters_missed" for both.
     */
    private fun logCallLogsFilter(filter: String) =
        logEvent("call_logs_filters_$filter", "call_logs_event", "call_logs_filters_$filter")

    companion object {
        // sipEventTracking uses these lower-case entry names verbatim as event names.
        @Suppress("EnumEntryName")
        enum class TAG_NAME { sip_call_make, sip_call_make_failed, sip_call_accept, sip_call_terminate }
    }
}
