/*
 * A Gson-annotated, Java-serializable data class holding the channel list's filter choices.
 * count() totals the active choices and requestMapFilters() turns them into query parameters.
 */
package com.rennotor.ringover.ui.models

import com.google.gson.annotations.SerializedName
import com.rennotor.appcore.network.RingoverApiResponse.CallLogResponse
import com.rennotor.appcore.network.RingoverApiResponse.CallLogResponse.CallLogStar
import com.rennotor.ringover.ui.models.ConversationsChannelFilters.DateValue.*
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Filters of the channel conversations list, stored in cache under CONVERSATIONS_CHANNEL_FILTERS.
 */
data class ConversationsChannelFilters(
        @SerializedName("unread_only") var unreadOnly: Boolean? = null,
        @SerializedName("archived_only") var archivedOnly: Boolean? = null,
        @SerializedName("date") var date: DateValue? = null,
        @SerializedName("from_date") var fromDate: String? = null,
        @SerializedName("to_date") var toDate: String? = null,
        @SerializedName("star") val star: MutableList<CallLogStar> = ArrayList()
) : Serializable {

    companion object {
        /**
         * A fixed serialVersionUID, so Java serialization does not derive one from the class
         * shape.
         */
        private const val serialVersionUID: Long = -1

        /**
         * Formats a picked day as the API's date bound.
         */
        @JvmStatic
        fun parseCustomDate(calendar: Calendar): String =
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(calendar.time)
    }

    /**
     * Count of filters: each set flag or date once, each star once.
     */
    fun count(): Int {
        var count = 0
        // Only true counts, so null and false flags are skipped. For example, unreadOnly true,
        // date LastWeek and two stars give 4, and fromDate and toDate never count on their own.
        if (unreadOnly == true) count++
        if (archivedOnly == true) count++
        if (date != null) count++
        count += star.size
        return count
    }

    /**
     * Convert these filters in request map format.
     */
    fun requestMapFilters(): Map<String, Any> {
        val requestMap = HashMap<String, Any>()
        if (unreadOnly == true)
            requestMap["unread_only"] = true
        // archived_only and unarchived_only are always sent, as opposites, so a null archivedOnly
        // sends false and true.
        val archived = archivedOnly == true
        requestMap["archived_only"] = archived
        requestMap["unarchived_only"] = !archived
        if (star.isNotEmpty())
            // Each star is turned into text by CallLogResponse.starString, and the results are
            // joined with commas and no spaces.
            requestMap["star"] = star.joinToString(separator = ",") { CallLogResponse.starString(it) }
        when (date) {
            Yesterday -> requestMap["date"] = "1d"
            LastWeek -> requestMap["date"] = "7d"
            // Custom sends "all" plus whichever bounds are set, and a missing bound is left out of
            // the map. A null date also sends "all", so the two differ only by the bounds.
            Custom -> {
                requestMap["date"] = "all"
                fromDate?.let { requestMap["from_date"] = it }
                toDate?.let { requestMap["to_date"] = it }
            }
            null -> requestMap["date"] = "all"
        }
        return requestMap
    }

    /**
     * The SerializedName values are the stored form, so Custom is stored as "custom" but requested
     * as "all".
     */
    enum class DateValue {
        @SerializedName("1d") Yesterday,
        @SerializedName("7d") LastWeek,
        @SerializedName("custom") Custom
    }
}
