/*
 * View object for one call row in the history list. It holds display strings that are already
 * formatted, plus the call's status and direction.
 */
package com.rennotor.ringover.ui.calllogs.viewobjects

import com.rennotor.appcore.network.RingoverApiResponse
import java.util.Date

/**
 * Call-log history row for one call; rows of the same call (same callId) are chained in a timeline
 * through [position].
 */
class HistoryCallItemViewObject(
    id: Int,
    private val createdOn: Date?,
    val callId: String?,
    val isVoicemailDrop: Boolean,
    val status: RingoverApiResponse.CallLogResponse.CallLogStatus?,
    val direction: RingoverApiResponse.CallLogResponse.CallLogDirection?,
    val customViewColor: String?,
    val customViewText: String?,
    val date: String?,
    val title: String?,
    val subtitle: String?,
    val avatarUrl: String?
) : HistoryItemViewObject(id.toLong(), createdOn) {

    /** Place of the row in a chain of calls; null for a lone row. */
    var position: HistoryItemPosition? = null

    /** Calls sharing this key follow one another in the timeline. */
    val groupKey: String?
        get() = callId

    /**
     * Read-only view of the base class's onClickItem, so the handler cannot be replaced through
     * this property.
     */
    val onClick: (() -> Any?)?
        get() = onClickItem

    /**
     * The base class receives the same date, and this override returns it unchanged.
     */
    override fun getDate(): Date? = createdOn

    enum class HistoryItemPosition { Start, Middle, End }

    /**
     * The output leaves out the id, colours, subtitle and avatar, and prints only the fields
     * listed here.
     */
    override fun toString(): String =
        "HistoryCallItemViewObject(callId=$callId, status=$status, direction=$direction, date=$date, title=$title, position=$position)"
}
