/*
 * A Gson-annotated, Java-serializable data class of non-null filter choices for the external list.
 * count() totals the active ones, and requestMapFilters() turns them into query parameters,
 * merging both number lists into one numbers entry.
 */
package com.rennotor.ringover.ui.models

import com.google.gson.annotations.SerializedName
import com.rennotor.ringover.ui.models.ConversationsExternalFilters.DateValue.*
import java.io.Serializable

/**
 * Filters of the external (SMS) conversations list, stored in cache under
 * CONVERSATIONS_EXTERNAL_FILTERS. numbers and ivrNumbers hold the ids of the user's own numbers
 * and IVR numbers the conversations go through; ivrs the ids of the IVRs chosen.
 */
data class ConversationsExternalFilters(
        @SerializedName("unread") var unread: Boolean = false,
        @SerializedName("archived_only") var archivedOnly: Boolean = false,
        @SerializedName("numbers_checked") var numbersChecked: Boolean = false,
        @SerializedName("numbers") var numbers: MutableList<String> = ArrayList(),
        @SerializedName("ivrs_checked") var ivrsChecked: Boolean = false,
        @SerializedName("ivrs") var ivrs: MutableList<String> = ArrayList(),
        @SerializedName("ivr_numbers") var ivrNumbers: MutableList<String> = ArrayList(),
        @SerializedName("date") var date: DateValue? = null,
        @SerializedName("from_date") var fromDate: String? = null,
        @SerializedName("to_date") var toDate: String? = null
) : Serializable {

    companion object {
        /**
         * A fixed serialVersionUID, so Java serialization does not derive one from the class
         * shape.
         */
        private const val serialVersionUID: Long = -1
    }

    /**
     * Count of filters: each set flag or date once, each chosen number and IVR number once.
     */
    fun count(): Int {
        var count = 0
        if (unread) count++
        if (archivedOnly) count++
        if (date != null) count++
        if (numbersChecked) count += numbers.size
        if (ivrsChecked) count += ivrNumbers.size
        return count
    }

    /**
     * Convert these filters in request map format; the numbers the list goes through are the
     * chosen numbers and IVR numbers together.
     */
    fun requestMapFilters(): Map<String, Any> {
        val requestMap = HashMap<String, Any>()
        if (unread)
            requestMap["unread_only"] = true
        // Both archive keys are always sent, as opposites.
        requestMap["archived_only"] = archivedOnly
        requestMap["unarchived_only"] = !archivedOnly
        val ids = ArrayList<Long>()
        // Each id string is parsed with toLong, so a non-numeric entry throws
        // NumberFormatException and no map is returned.
        if (numbersChecked) numbers.forEach { ids.add(it.toLong()) }
        if (ivrsChecked) ivrNumbers.forEach { ids.add(it.toLong()) }
        // For example, numbers ["12", "34"] and ivrNumbers ["56"], both checked, send numbers [12,
        // 34, 56]. Duplicates are kept and ivrs is never sent. With nothing checked the key is
        // absent.
        if (ids.isNotEmpty())
            requestMap["numbers"] = ids
        when (date) {
            Yesterday -> requestMap["date"] = "1d"
            LastWeek -> requestMap["date"] = "7d"
            // Custom sends "all" plus whichever bounds are set.
            Custom -> {
                requestMap["date"] = "all"
                fromDate?.let { requestMap["from_date"] = it }
                toDate?.let { requestMap["to_date"] = it }
            }
            null -> requestMap["date"] = "all"
        }
        return requestMap
    }

    enum class DateValue {
        @SerializedName("1d") Yesterday,
        @SerializedName("7d") LastWeek,
        @SerializedName("custom") Custom
    }
}
