/*
 * Converts between the stored call-log filters and the filters screen state, in both directions.
 * CallLogsFilterState builds the screen state from the server's standards and tags plus the stored
 * filters. toCallLogsFilters turns the check boxes and picker selections back into a
 * CallLogsFilters. Each exclusive group (number type, task, period) becomes at most one enum
 * value. Statuses, tags, stars and IVRs become collections.
 */
package com.rennotor.ringover.ui.calllogs

import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.appcore.network.RingoverApiResponse.CallLogResponse.CallLogStar
import com.rennotor.appcore.network.RingoverApiResponse.CallLogResponse.CallLogStatus
import com.rennotor.ringover.business.MeViewModel
import com.rennotor.ringover.ui.components.TagItemViewObject
import com.rennotor.ringover.ui.contacts.viewobjects.ContactItemViewObjectMapper
import com.rennotor.ringover.ui.contacts.viewobjects.IvrContactItemViewObject
import com.rennotor.ringover.ui.models.CallLogsFilters

/**
 * Builds the filters screen state from the team standards (offered as IVR contacts), the team
 * tags and the stored filters, as CallLogsFiltersViewModelImpl.loadFilters combines them.
 * Null filters give the defaults.
 */
fun CallLogsFilterState(
    standards: RingoverApiResponse.TeamStandardsResponse,
    tags: RingoverApiResponse.TeamTagsResponse,
    callLogsFilters: CallLogsFilters?,
    meViewModel: MeViewModel?
): CallLogsFilterState =
    callLogsFilterState(callLogsFilters ?: CallLogsFilters(), ivrContactsOf(standards), tags.tags, meViewModel)

/**
 * The stored form of the screen state, as storeFilters persists it.
 */
fun CallLogsFilterState.toCallLogsFilters(): CallLogsFilters {
    // The result starts from a fresh object, so it holds only what this state holds, not what was
    // stored before.
    val filters = CallLogsFilters(myLogs = isFilterMyLogs)
    // The first check wins: if both boxes are checked the type is Personal, and if neither is
    // checked it is null.
    filters.type = when {
        isFilterPersoChecked -> CallLogsFilters.FilterType.Personal
        isFilterIvrChecked -> CallLogsFilters.FilterType.Standard
        else -> null
    }
    filters.task = when {
        isFilterTaskUnprocessedChecked -> CallLogsFilters.TaskType.Unprocessed
        isFilterTaskProcessedChecked -> CallLogsFilters.TaskType.Processed
        else -> null
    }
    // The same precedence applies: Yesterday, then LastWeek, then Custom, and null when none is
    // checked.
    filters.date = when {
        isFilterYesterdayChecked -> CallLogsFilters.DateValue.Yesterday
        isFilterLastWeekChecked -> CallLogsFilters.DateValue.LastWeek
        isFilterCustomDateChecked -> CallLogsFilters.DateValue.Custom
        else -> null
    }
    // The dates are copied whatever period is chosen, so the dates of a custom range stay set even
    // when Yesterday is checked.
    filters.fromDate = fromDate
    filters.toDate = toDate
    // Each checked status adds one entry in this fixed order; for example, checking incoming and
    // missed adds Answered, then Missed.
    if (isFilterStatusIncomingChecked) filters.status.add(CallLogStatus.Answered)
    if (isFilterStatusOutgoingChecked) filters.status.add(CallLogStatus.Called)
    if (isFilterStatusMissedChecked) filters.status.add(CallLogStatus.Missed)
    if (isFilterStatusVoicemailChecked) filters.status.add(CallLogStatus.VoicemailReceived)
    if (isFilterStatusVoicemailDropChecked) filters.status.add(CallLogStatus.VoicemailDropped)
    // The selected lists are untyped: items of any other type are skipped silently, and tags
    // without an id are dropped.
    tagListSelected.forEach { (it as? TagItemViewObject)?.id?.let { id -> filters.tags.add(id) } }
    starListSelected.forEach { (it as? CallLogStar)?.let { star -> filters.stars.add(star) } }
    // Only the IVR's id is stored, not the contact item.
    ivrListSelected.forEach { (it as? IvrContactItemViewObject)?.let { ivr -> filters.ivrIds.add(ivr.id) } }
    return filters
}
