/*
 * Abstract contract the filters activity is written against. It has three LiveData outputs (screen
 * state, navigation events and a Boolean message flag) and one entry point per control. For the
 * Java activity, the abstract vals appear as getFiltersState() and getNavigationEvents(). The
 * update methods take untyped lists, so the implementation decides which item types count.
 */
package com.rennotor.ringover.ui.calllogs

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.rennotor.ringover.business.MeViewModel
import java.util.Calendar

/**
 * The filters screen's view model, as CallLogsFiltersActivity and the Koin module name it.
 */
abstract class CallLogsFiltersViewModel : ViewModel() {
    abstract val filtersState: LiveData<CallLogsFilterState>
    abstract val navigationEvents: LiveData<CallLogEvent>
    abstract val messages: LiveData<Boolean>

    abstract fun setMeViewModel(meViewModel: MeViewModel)
    abstract fun clearDisposables()
    abstract fun clickOnFilterAddIvr()
    abstract fun clickOnFilterAddStars()
    abstract fun clickOnFilterAddTags()
    abstract fun clickOnFilterLastWeek()
    abstract fun clickOnFilterMissed()
    abstract fun clickOnFilterIncoming()
    abstract fun clickOnFilterOutgoing()
    abstract fun clickOnFilterVoicemail()
    abstract fun clickOnFilterVoicemailDrop()
    abstract fun clickOnFilterYesterday()
    abstract fun clickOnFilterTaskProcessed()
    abstract fun clickOnFilterTaskUnprocessed()
    abstract fun clickOnFilterIvr()
    abstract fun clickOnFilterPerso()
    abstract fun clickOnFilterCustomDate()
    /**
     * Both ends of a custom range are passed in a single call.
     */
    abstract fun setCustomDate(fromDate: Calendar, toDate: Calendar)
    abstract fun cancelSetCustomDate()
    abstract fun clickOnBack()
    abstract fun clickOnClearFilters()
    abstract fun updateStars(starsList: List<Any>)
    abstract fun updateTags(tagsList: List<Any>)
    abstract fun updateIvrs(ivrs: List<Any>)
}
