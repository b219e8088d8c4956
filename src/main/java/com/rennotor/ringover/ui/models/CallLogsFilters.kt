/*
 * Holds the call log filters a user has picked and turns them into two outputs: a badge count and
 * a map of query parameters. Gson maps it through snake_case keys, and it is Serializable. Each
 * private ...ToString helper encodes one field and returns null when that field is unset or empty.
 * requestMapFilters calls these helpers and adds only the non-null results. count tallies the same
 * selections by its own rules.
 */
package com.rennotor.ringover.ui.models

import com.rennotor.appcore.network.RingoverApiResponse.CallLogResponse
import com.rennotor.appcore.network.RingoverApiResponse.CallLogResponse.CallLogStar
import com.rennotor.appcore.network.RingoverApiResponse.CallLogResponse.CallLogStatus
import com.rennotor.ringover.ui.models.CallLogsFilters.DateValue.*
import com.rennotor.ringover.ui.models.CallLogsFilters.FilterType.*
import com.rennotor.ringover.ui.models.CallLogsFilters.TaskType.*
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The four list fields are mutable and start empty. An empty list never reaches the request map.
 */
data class CallLogsFilters(
        // day
        @SerializedName("date") var date: DateValue? = null,
        @SerializedName("to_date") var toDate: String? = null,
        @SerializedName("from_date") var fromDate: String? = null,
        // type
        @SerializedName("type") var type: FilterType? = null,
        @SerializedName("task") var task: TaskType? = null,
        @SerializedName("status") val status: MutableList<CallLogStatus> = ArrayList(),
        @SerializedName("tags") val tags: MutableList<String> = ArrayList(),
        @SerializedName("stars") val stars: MutableList<CallLogStar> = ArrayList(),
        @SerializedName("ivr_ids") val ivrIds: MutableList<Long> = ArrayList(),
        @SerializedName("my_logs") var myLogs: Boolean = false
) : Serializable {

    companion object {
        /**
         * Pins the Java serialization version for this class.
         */
        private const val serialVersionUID: Long = -1
    }

    /**
     * The when covers every DateValue, so dateValue is always assigned.
     */
    private fun dateToString(value: DateValue): String {
        val dateValue: String
        when (value) {
            Yesterday -> dateValue = "1d"
            LastWeek -> dateValue = "7d"
            Custom -> dateValue = "custom"
        }
        return dateValue
    }

    /**
     * A null type falls back to "all", so the request always carries a type key.
     */
    private fun typeToString(): String {
        val dateValue: String
        when (type) {
            Personal -> dateValue = "personal"
            Standard -> dateValue = "standard"
            else -> dateValue = "all"
        }
        return dateValue
    }

    /**
     * Processed encodes as "-1" and Unprocessed as "1". A null task gives null, and the key is
     * then omitted.
     */
    private fun taskToString(): String? =
            when (task) {
                Processed -> "-1"
                Unprocessed -> "1"
                null      -> null
            }

    /**
     * Joins the ids with commas and no spaces, so [5, 9] becomes "5,9".
     */
    private fun ivrIdsToString(): String? =
            if (ivrIds.isNotEmpty()) {
                ivrIds.joinToString(separator = ",") { it.toString() }
            }else
                null

    private fun tagsToString(): String? =
            if (tags.isNotEmpty()) {
                tags.joinToString(separator = ",")
            }else
                null

    private fun starsToString(): String? =
            if (stars.isNotEmpty()) {
                // Each star is converted by CallLogResponse.starString before joining.
                stars.joinToString(separator = ",") { CallLogResponse.starString(it) }
            }else
                null

    private fun statusToString(): String? =
            if (status.isNotEmpty()) {
                // Each status is converted by CallLogResponse.statusString before joining.
                status.joinToString(separator = ",") { CallLogResponse.statusString(it) }
            }else
                null

    /**
     * False gives null, so the key is left out instead of being sent as "false".
     */
    private fun myLogsToString(): String? =
            if (myLogs) "true" else null

    /**
     * Count of filters
     */
    fun count(): Int {
        // Each list counts one per entry. myLogs, fromDate and toDate never add to the total.
        var count = 0
        if (type != null) count++
        if (task != null) count++
        count += status.size
        count += tags.size
        count += stars.size
        // For Standard, the type and its IVR ids together count as many as the ids. For example,
        // type Standard with ivrIds [5, 9] adds 1 + 2 - 1 = 3.
        if (type == Standard) {
            count += ivrIds.size
            if (ivrIds.size > 0)
                count--
        }
        // Any date choice counts as one, whether or not custom bounds are set.
        if (date != null) count++
        return count
    }

    /**
     * Convert these filters in request map format.
     */
    fun requestMapFilters(): Map<String, String> {
        // Always contains "type" and "date". The other keys appear only when the matching filter
        // is set.
        val requestMap = HashMap<String, String>()

        requestMap["type"] = typeToString()

        val task = taskToString()
        if (task != null)
            // The task code goes under the key "unprocessed" for both task values.
            requestMap["unprocessed"] = task

        val ivrIds = ivrIdsToString()
        if (ivrIds != null)
            // IVR ids are sent as standard_id whatever the type is.
            requestMap["standard_id"] = ivrIds

        val status = statusToString()
        if (status != null)
            requestMap["status"] = status

        val tags = tagsToString()
        if (tags != null)
            requestMap["tags"] = tags

        val stars = starsToString()
        if (stars != null)
            requestMap["star"] = stars

        val myLogs = myLogsToString()
        if (myLogs != null)
            requestMap["myLogs"] = myLogs

        // Records whether a date key has already been written, so the fallback below does not
        // overwrite it.
        var dont = false
        if (this.date != null) {
            when (this.date!!) {
                Yesterday, LastWeek -> {
                    requestMap["date"] = dateToString(date!!)
                    dont = true
                }
                // Custom always sends date "all" plus whichever from_date and to_date strings are
                // present, unchanged.
                Custom -> {
                    requestMap["date"] = "all"
                    val from = fromDate
                    if (from != null)
                        requestMap["from_date"] = from
                    val to = toDate
                    if (to != null) {
                        requestMap["to_date"] = to
                        dont = true
                    }
                }
            }
        }
        // No date choice, or Custom without toDate, ends with date "all".
        if (!dont)
            requestMap["date"] = "all"

        return requestMap
    }

    /**
     * The Gson names match the codes that dateToString produces.
     */
    enum class DateValue {
        @SerializedName("1d") Yesterday,
        @SerializedName("7d") LastWeek,
        @SerializedName("custom") Custom
    }

    enum class FilterType {
        @SerializedName("personal") Personal,
        @SerializedName("standard") Standard
    }

    enum class TaskType {
        @SerializedName("unprocessed") Unprocessed,
        @SerializedName("processed") Processed
    }

}
