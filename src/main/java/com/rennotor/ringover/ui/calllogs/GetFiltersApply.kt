/*
 * Turns loaded call-log data into the filter screen state. getFiltersApply stores the loaded
 * filters in callLogsFilters. finalize then reads that property back and publishes a state built
 * by callLogsFilterState to filtersState, so the assignment must come before the call.
 */
package com.rennotor.ringover.ui.calllogs

import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.appcore.network.RingoverApiResponse.CallLogResponse
import com.rennotor.ringover.ui.components.TagItemViewObject
import com.rennotor.ringover.ui.contacts.viewobjects.ContactItemViewObjectMapper
import com.rennotor.ringover.ui.contacts.viewobjects.IvrContactItemViewObject
import com.rennotor.ringover.ui.models.CallLogsFilters
import app.logging.Loggers.multiLogger
import androidx.lifecycle.MutableLiveData
import com.rennotor.ringover.business.MeViewModel

/**
 * A new lambda is built on each read. It receives the combined data and passes its IVR contacts
 * and tag list on, cast to the response list types.
 */
internal val CallLogsFiltersViewModelImpl.getFiltersApply
    get() = { completed: CallLogsData ->
        multiLogger.debug("updateFilters => completed: $completed")
        callLogsFilters = completed.filters
        finalize(completed.ivrContacts as List<RingoverApiResponse.ContactResponse>,
            completed.tagList as List<RingoverApiResponse.TagResponse>)
    }

private fun CallLogsFiltersViewModelImpl.finalize(
        localIvrList: List<RingoverApiResponse.ContactResponse>,
        tagList: List<RingoverApiResponse.TagResponse>
) {
    val filters = callLogsFilters
    multiLogger.debug("finalize => callLogsFilters: $filters")
    // With no stored filters nothing is published, and filtersState keeps its previous value.
    if (filters == null) return
    (filtersState as MutableLiveData<CallLogsFilterState>).value =
        callLogsFilterState(filters, localIvrList, tagList, meViewModel)
}

/**
 * The screen state of the stored filters, with the standards offered as IVR contacts and the team
 * tags.
 */
internal fun callLogsFilterState(
        filters: CallLogsFilters,
        localIvrList: List<RingoverApiResponse.ContactResponse>,
        tagList: List<RingoverApiResponse.TagResponse>,
        meViewModel: MeViewModel?
): CallLogsFilterState {
    val tags = filters.tags
    // Only stored tag ids found in the team tags are kept, in stored order, and each is marked
    // selected; for example, ids [3, 9] with only tag 9 known give one item.
    val tagFilters = tags.mapNotNull { tagId -> tagList.find { it.id == tagId } }
        .mapNotNull { tag ->
            tag.id?.let { id -> TagItemViewObject(id, tag.name, tag.color, true) }
        }
    val ivrIds = filters.ivrIds
    // Stored IVR ids are compared as Long with contact ids. Ids with no matching contact and null
    // mapper results are skipped, and the kept items are set selected.
    val ivrFilters = ivrIds.mapNotNull { id -> localIvrList.find { it.id == id.toLong() } }
        .mapNotNull { contact ->
            (ContactItemViewObjectMapper.toContactItemViewObject(null, contact) as IvrContactItemViewObject?)
                ?.apply { isSelected = true }
        }
    // A copy, so the state's star list is separate from the filters object.
    val starsFilters = filters.stars.toMutableList()
    // Type, date and task each map to one boolean per option by equality, and statuses map by
    // membership. showMissedCalls is false unless the user value in meViewModel has team
    // permissions with isCallsMissedDetails true.
    return CallLogsFilterState(
                    /* personal = */ filters.type == CallLogsFilters.FilterType.Personal,
                    /* standard = */ filters.type == CallLogsFilters.FilterType.Standard,
                    /* answered = */ filters.status.contains(CallLogResponse.CallLogStatus.Answered),
                    /* called = */ filters.status.contains(CallLogResponse.CallLogStatus.Called),
                    /* missed = */ filters.status.contains(CallLogResponse.CallLogStatus.Missed),
                    /* voiceMailReceived = */ filters.status.contains(CallLogResponse.CallLogStatus.VoicemailReceived),
                    /* dropped = */ filters.status
                        .contains(CallLogResponse.CallLogStatus.VoicemailDropped),
                    /* yesterday = */ filters.date == CallLogsFilters.DateValue.Yesterday,
                    /* lastWeek = */ filters.date == CallLogsFilters.DateValue.LastWeek,
                    /* custom = */ filters.date == CallLogsFilters.DateValue.Custom,
                    /* unprocessed = */ filters.task == CallLogsFilters.TaskType.Unprocessed,
                    /* processed = */ filters.task == CallLogsFilters.TaskType.Processed,
                    /* startDate = */ filters.fromDate,
                    /* endDate = */ filters.toDate,
                    /* count = */ filters.count(),
                    /* listIvr = */ localIvrList,
                    /* selectedIvr = */ ArrayList<Any>(ivrFilters),
                    /* tagList = */ tagList,
                    /* selectedTags = */ ArrayList<Any>(tagFilters),
                    /* selectedStars = */ ArrayList<Any>(starsFilters),
                    /* myLogs = */ filters.myLogs,
                    /* showMissedCalls = */ (meViewModel?.eventsLiveData?.value as? RingoverApiResponse.UserResponse)?.team?.permissions?.isCallsMissedDetails
                            ?: false
            )
}
