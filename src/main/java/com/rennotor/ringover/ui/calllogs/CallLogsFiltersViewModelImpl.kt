/*
 * Backs the call-log filters screen. It loads team standards (from a time-limited cache or the
 * network), team tags and any stored filters, then merges them into one CallLogsFilterState that
 * is published through filtersState. Each click handler changes the current state object in place
 * and passes it to storeFilters, which saves it to the cache and publishes it again. The tag, IVR
 * and star pickers are opened through navigationEvents, and their results come back through the
 * update methods. Loading starts from setMeViewModel, and clearDisposables cancels any load or
 * save still running.
 */
package com.rennotor.ringover.ui.calllogs

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.logging.Loggers
import com.rennotor.appcore.CacheHelper
import com.rennotor.appcore.business.contacts.GetTeamStandardsUseCase
import com.rennotor.appcore.business.contacts.GetTeamTagsUseCase
import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.ringover.R
import com.rennotor.ringover.business.MeViewModel
import com.rennotor.ringover.ui.components.TagItemViewObject
import com.rennotor.ringover.ui.contacts.viewobjects.ContactItemViewObject
import com.rennotor.ringover.ui.contacts.viewobjects.ContactItemViewObjectMapper
import com.rennotor.ringover.ui.contacts.viewobjects.IvrContactItemViewObject
import com.rennotor.ringover.ui.models.CallLogsFilters
import com.rennotor.ringover.ui.utils.DateUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import tagging.TaggingManager
import kotlin.coroutines.CoroutineContext
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class CallLogsFiltersViewModelImpl(
    private val context: Context,
    private val getTeamTagsUseCase: GetTeamTagsUseCase,
    private val getTeamStandardsUseCase: GetTeamStandardsUseCase,
    private val taggingManager: TaggingManager
) : CallLogsFiltersViewModel(), CoroutineScope {

    private val coroutineScope = MainScope()

    /**
     * Uses the MainScope context, so coroutines started on this scope run on the main dispatcher
     * under a supervisor job.
     */
    override val coroutineContext: CoroutineContext
        get() {
            return coroutineScope.coroutineContext
        }

    /**
     * Read when the combined state is built, so it must be set before loadFilters runs; if
     * loadFilters runs first, the state is built with null.
     */
    internal var meViewModel: MeViewModel? = null

    /**
     * Holds the last filters read from the cache or saved by storeFilters. It is written inside Rx
     * chains upstream of observeOn, so the write is not guaranteed to happen on the main thread.
     */
    @JvmField
    var callLogsFilters: CallLogsFilters? = null
    /**
     * Holds every load and save subscription. clear() cancels them but leaves the container
     * usable, so later loads can still be added to it.
     */
    private val disposables = CompositeDisposable()

    /**
     * Only assigned in subscribe callbacks that run after observeOn(mainThread), so setValue is
     * always called on the main thread.
     */
    private val _filtersState = MutableLiveData<CallLogsFilterState>()
    private val _navigationEvents = MutableLiveData<CallLogEvent>()
    private val _messages = MutableLiveData<Boolean>()

    override val filtersState: LiveData<CallLogsFilterState>
        get() = _filtersState
    override val navigationEvents: LiveData<CallLogEvent>
        get() = _navigationEvents
    override val messages: LiveData<Boolean>
        get() = _messages

    /**
     * Each call starts a new load subscription; an earlier one is not cancelled first.
     */
    override fun setMeViewModel(meViewModel: MeViewModel) {
        this.meViewModel = meViewModel
        loadFilters()
    }

    /**
     * Three sources each emit one value and are combined into a single state. The work runs on the
     * io scheduler, and the result is delivered on the main thread.
     */
    fun loadFilters() {
        Loggers.multiLogger.debug("getFilters =>")
        val currentTime = Calendar.getInstance().timeInMillis
        // set when the team standards have to be fetched from the network instead of the cache
        var isTeamStandardsFromNetwork = false
        val cacheLastUpdated = DateUtils.minutesBetween(
            CacheHelper.instance.getFileLastModified("TEAM_STANDARDS"),
            currentTime
        )
        // The age is compared after toInt(), so the TTL resource must be in the same unit that
        // DateUtils.minutesBetween returns.
        val isTeamStandardsCacheValid =
            cacheLastUpdated.toInt() < context.resources.getInteger(R.integer.default_cache_ttl)
        // The cache is used only when it is fresh and holds a TeamStandardsResponse; if either
        // check fails, the elvis falls through to the network. With a TTL of 60 and an age of 45
        // the cache is used, but at an age of 60 the strict less-than sends the request to the
        // network.
        val teamStandards: Observable<Any> = if (isTeamStandardsCacheValid) {
            (CacheHelper.instance.getObjectFromPath("TEAM_STANDARDS")
                as? RingoverApiResponse.TeamStandardsResponse)?.let { cachedTeamStandards ->
                Observable.fromCallable<Any> { cachedTeamStandards }
            }
        } else {
            null
        } ?: run {
            // The combiner reads this flag later to decide whether to write the fresh response
            // back to the cache.
            isTeamStandardsFromNetwork = true
            getTeamStandardsUseCase.executeSingle(null).toObservable()
        }
        // Tags always come from the use case; this method does not cache them.
        val teamTags: Observable<Any> = getTeamTagsUseCase.executeSingle(null).toObservable()
        val cachedCallLogsFilters = CacheHelper.instance.getObjectFromPath("CALL_LOGS_FILTERS")
        // When no filters were ever stored, or the entry was deleted by clickOnClearFilters, a
        // default CallLogsFilters() is used instead.
        val callLogsFiltersObservable: Observable<Any> = if (cachedCallLogsFilters != null) {
            Observable.fromCallable { cachedCallLogsFilters }
        } else {
            Observable.fromCallable { CallLogsFilters() }
        }

        // combineLatest emits only after all three sources have emitted; since each emits once
        // here, one state results. An error from any source ends the chain, and filtersState keeps
        // its previous value.
        Observable.combineLatest(
            teamStandards,
            teamTags,
            callLogsFiltersObservable,
            Function3<Any, Any, Any, CallLogsFilterState> { teamStandardsResponse, teamTagsResponse, filters ->
                if (isTeamStandardsFromNetwork) {
                    // Only network results are persisted, which refreshes the cache's modification
                    // time and so the TTL check on the next load.
                    CacheHelper.instance.persistObjectToPath(teamStandardsResponse, "TEAM_STANDARDS")
                }
                // The safe cast gives null for a cached object of another type, and the state is
                // then built with null filters.
                callLogsFilters = filters as? CallLogsFilters
                // These hard casts throw on an unexpected response type, and the error consumer
                // below receives that error.
                CallLogsFilterState(teamStandardsResponse as RingoverApiResponse.TeamStandardsResponse,
                    teamTagsResponse as RingoverApiResponse.TeamTagsResponse, callLogsFilters, meViewModel)
            }
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                Loggers.multiLogger.debug("getFilters => loading, current callLogsFilters: $callLogsFilters")
            }
            .doAfterTerminate {
                Loggers.multiLogger.debug("getFilters => done, current callLogsFilters: $callLogsFilters")
            }
            .subscribe(
                { state -> _filtersState.value = state },
                { error -> Loggers.multiLogger.debug("getFilters => error: $error") }
            ).apply { disposables.add(this) }
    }

    /**
     * Converts and persists on the io scheduler, then republishes the same state on the main
     * thread. Handlers mutate the object LiveData already holds, so this setValue is what tells
     * observers to redraw. If persisting fails, the object stays mutated but no new value is
     * posted.
     */
    fun storeFilters(newFilters: CallLogsFilterState) {
        Loggers.multiLogger.debug("storeFilters => current callLogsFilters: $callLogsFilters")
        Observable.fromCallable {
            val filters = newFilters.toCallLogsFilters()
            callLogsFilters = filters
            CacheHelper.instance.persistObjectToPath(filters, "CALL_LOGS_FILTERS")
            filters
        }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                Loggers.multiLogger.debug("storeFilters => saving, current callLogsFilters: $callLogsFilters")
            }
            .doAfterTerminate {
                Loggers.multiLogger.debug("storeFilters => done, current callLogsFilters: $callLogsFilters")
            }
            .subscribe(
                { _filtersState.value = newFilters },
                { error ->
                    Loggers.multiLogger.debug("storeFilters => error: $error, current callLogsFilters: $callLogsFilters")
                }
            ).apply { disposables.add(this) }
    }

    override fun clearDisposables() = disposables.clear()

    /**
     * Builds the IVR picker list from all IVRs. An item is marked selected when its id matches one
     * in ivrListSelected; for example, ids 1, 2 and 3 with [2] selected mark only 2.
     */
    override fun clickOnFilterAddIvr() {
        Loggers.multiLogger.debug("clickOnFilterAddIvr =>")
        taggingManager.logCallLogsFiltersClickOnAddIvr()
        // If no state has loaded yet, nothing happens; every handler below follows this same
        // guard.
        filtersState.value?.let {
            val ivrsList = arrayListOf<ContactItemViewObject>()

            it.ivrList?.forEach { filterIvr ->
                val item = ContactItemViewObjectMapper.toContactItemViewObject(null, filterIvr as RingoverApiResponse.ContactResponse)
                item?.let { ivrItem ->
                    (ivrItem as IvrContactItemViewObject).isSelected = false
                    it.ivrListSelected.find { selectedIvr ->
                        (selectedIvr as IvrContactItemViewObject).id == ivrItem.id
                    }?.let {
                        ivrItem.isSelected = true
                    }

                    ivrsList.add(ivrItem)
                }
            }

            _navigationEvents.value = LoadedItemsState(ivrsList)
        }
    }

    override fun clickOnFilterAddStars() {
        Loggers.multiLogger.debug("clickOnFilterAddStars => ")
        taggingManager.logCallLogsFiltersClickOnAddStars()
        filtersState.value?.let {
            // Passes the current star selection to the picker, where it is edited and then
            // returned through updateStars.
            _navigationEvents.value = StarsSelected(it.starListSelected)
        }
    }

    /**
     * Builds the tag picker from the team tags. Tags without an id are skipped, and a tag is
     * marked selected when any selected tag has the same id. No event is sent if the list ends up
     * empty.
     */
    override fun clickOnFilterAddTags() {
        Loggers.multiLogger.debug("clickOnFilterAddTags => ")
        taggingManager.logCallLogsFiltersClickOnAddTags()
        filtersState.value?.let {
            val filteredTeamTags = arrayListOf<TagItemViewObject>()

            val selectedTags = it.tagListSelected
            val availableTags = it.tagList
            availableTags?.forEach { tag -> tag as RingoverApiResponse.TagResponse
                tag.id?.let { tagId ->
                    filteredTeamTags.add(
                        TagItemViewObject(
                            tagId,
                            tag.name,
                            tag.color,
                            selectedTags.any {tagSelected ->
                                (tagSelected as TagItemViewObject).id  == tag.id
                            }
                        )
                    )
                }
            }

            Loggers.multiLogger.debug("getTags => tag list: $filteredTeamTags")
            if (filteredTeamTags.isNotEmpty()) {
                _navigationEvents.value = ItemsSelected(
                    filteredTeamTags
                )
            }
        }
    }

    /**
     * Last week, yesterday and custom date act as a radio group that can also be left with nothing
     * checked. Turning one on clears the other two. Both branches clear any custom range, so
     * choosing last week drops a previously set custom date.
     */
    override fun clickOnFilterLastWeek() {
        Loggers.multiLogger.debug("clickOnFilterLastWeek => current state isFilterLastWeekChecked: ${filtersState.value?.isFilterLastWeekChecked}")
        taggingManager.logCallLogsFiltersClickOnLastWeek()
        filtersState.value?.let {
            if (it.isFilterLastWeekChecked) {
                it.isFilterLastWeekChecked = false
            } else {
                it.isFilterLastWeekChecked = true
                it.isFilterYesterdayChecked = false
                it.isFilterCustomDateChecked = false
            }

            it.fromDate = null
            it.toDate = null
            Loggers.multiLogger.debug("clickOnFilterLastWeek => new state isFilterLastWeekChecked: ${it.isFilterLastWeekChecked}")
            storeFilters(it)
        }
    }

    /**
     * Status filters are independent toggles: several can be on at once, and none affects another.
     */
    override fun clickOnFilterMissed() {
        Loggers.multiLogger.debug("clickOnFilterMissed => current state isFilterStatusMissedChecked: ${filtersState.value?.isFilterStatusMissedChecked}")
        taggingManager.logCallLogsFiltersClickOnMissed()
        filtersState.value?.let {
            it.isFilterStatusMissedChecked = !it.isFilterStatusMissedChecked
            storeFilters(it)
        }
    }

    override fun clickOnFilterIncoming() {
        Loggers.multiLogger.debug("clickOnFilterIncoming => current state isFilterStatusIncomingChecked: ${filtersState.value?.isFilterStatusIncomingChecked}")
        taggingManager.logCallLogsFiltersClickOnIncoming()
        filtersState.value?.let {
            it.isFilterStatusIncomingChecked = !it.isFilterStatusIncomingChecked
            storeFilters(it)
        }
    }

    override fun clickOnFilterOutgoing() {
        Loggers.multiLogger.debug("clickOnFilterOutgoing => current state isFilterStatusOutgoingChecked: ${filtersState.value?.isFilterStatusOutgoingChecked}")
        taggingManager.logCallLogsFiltersClickOnOutgoing()
        filtersState.value?.let {
            it.isFilterStatusOutgoingChecked = !it.isFilterStatusOutgoingChecked
            storeFilters(it)
        }
    }

    override fun clickOnFilterVoicemail() {
        Loggers.multiLogger.debug("clickOnFilterVoicemail => current state isFilterStatusVoicemailChecked: ${filtersState.value?.isFilterStatusVoicemailChecked}")
        taggingManager.logCallLogsFiltersClickOnVoicemail()
        filtersState.value?.let {
            it.isFilterStatusVoicemailChecked = !it.isFilterStatusVoicemailChecked
            storeFilters(it)
        }
    }

    override fun clickOnFilterVoicemailDrop() {
        Loggers.multiLogger.debug("clickOnFilterVoicemailDrop => current state isFilterStatusVoicemailChecked: ${filtersState.value?.isFilterStatusVoicemailDropChecked}")
        taggingManager.logCallLogsFiltersClickOnVoicemailDrop()
        filtersState.value?.let {
            it.isFilterStatusVoicemailDropChecked = !it.isFilterStatusVoicemailDropChecked
            storeFilters(it)
        }
    }

    override fun clickOnFilterYesterday() {
        Loggers.multiLogger.debug("clickOnFilterYesterday => current state isFilterYesterdayChecked: ${filtersState.value?.isFilterYesterdayChecked}")
        taggingManager.logCallLogsFiltersClickOnYesterday()
        filtersState.value?.let {
            if (it.isFilterYesterdayChecked) {
                it.isFilterYesterdayChecked = false
            } else {
                it.isFilterYesterdayChecked = true
                it.isFilterLastWeekChecked = false
                it.isFilterCustomDateChecked = false
            }

            it.fromDate = null
            it.toDate = null
            Loggers.multiLogger.debug("clickOnFilterYesterday => new state isFilterYesterdayChecked: ${it.isFilterYesterdayChecked}")
            storeFilters(it)
        }
    }

    /**
     * Processed and unprocessed exclude each other, but both can be off; for example, checking
     * processed while unprocessed is on leaves only processed checked.
     */
    override fun clickOnFilterTaskProcessed() {
        Loggers.multiLogger.debug("clickOnFilterTaskProcessed => current state isFilterTaskProcessedChecked: ${filtersState.value?.isFilterTaskProcessedChecked}")
        taggingManager.logCallLogsFiltersClickOnTaskProcessed()
        filtersState.value?.let {
            if (it.isFilterTaskProcessedChecked) {
                it.isFilterTaskProcessedChecked = false
            } else {
                it.isFilterTaskProcessedChecked = true
                it.isFilterTaskUnprocessedChecked = false
            }

            Loggers.multiLogger.debug("clickOnFilterTaskProcessed => new state isFilterTaskProcessedChecked: ${it.isFilterTaskProcessedChecked}")
            storeFilters(it)
        }
    }

    override fun clickOnFilterTaskUnprocessed() {
        Loggers.multiLogger.debug("clickOnFilterTaskUnprocessed => current state isFilterTaskUnprocessedChecked: ${filtersState.value?.isFilterTaskUnprocessedChecked}")
        taggingManager.logCallLogsFiltersClickOnTaskUnprocessed()
        filtersState.value?.let {
            if (it.isFilterTaskUnprocessedChecked) {
                it.isFilterTaskUnprocessedChecked = false
            } else {
                it.isFilterTaskUnprocessedChecked = true
                it.isFilterTaskProcessedChecked = false
            }

            Loggers.multiLogger.debug("clickOnFilterTaskUnprocessed => new state isFilterTaskUnprocessedChecked: ${it.isFilterTaskUnprocessedChecked}")
            storeFilters(it)
        }
    }

    /**
     * IVR and personal behave as a pair where at most one is checked at a time, like the task pair
     * above.
     */
    override fun clickOnFilterIvr() {
        Loggers.multiLogger.debug("clickOnFilterIvr => current state isFilterIvrChecked: ${filtersState.value?.isFilterIvrChecked}")
        taggingManager.logCallLogsFiltersClickOnIvr()
        filtersState.value?.let {
            if (it.isFilterIvrChecked) {
                it.isFilterIvrChecked = false
            } else {
                it.isFilterIvrChecked = true
                it.isFilterPersoChecked = false
            }

            Loggers.multiLogger.debug("clickOnFilterIvr => new state isFilterIvrChecked: ${it.isFilterIvrChecked}")
            storeFilters(it)
        }
    }

    override fun clickOnFilterPerso() {
        Loggers.multiLogger.debug("clickOnFilterPerso => current state isFilterPersoChecked: ${filtersState.value?.isFilterPersoChecked}")
        taggingManager.logCallLogsFiltersClickOnPerso()
        filtersState.value?.let {
            if (it.isFilterPersoChecked) {
                it.isFilterPersoChecked = false
            } else {
                it.isFilterPersoChecked = true
                it.isFilterIvrChecked = false
            }

            Loggers.multiLogger.debug("clickOnFilterPerso => new state isFilterPersoChecked: ${it.isFilterPersoChecked}")
            storeFilters(it)
        }
    }

    /**
     * This only switches custom date on. Clicking it while it is already checked neither changes
     * nor stores anything. The range is filled in afterwards by setCustomDate or dropped by
     * cancelSetCustomDate.
     */
    override fun clickOnFilterCustomDate() {
        Loggers.multiLogger.debug("clickOnFilterCustomDate => current state isFilterCustomDateChecked: ${filtersState.value?.isFilterCustomDateChecked}")
        taggingManager.logCallLogsFiltersClickOnCustomDate()
        filtersState.value?.let {
            if (!it.isFilterCustomDateChecked) {
                it.isFilterCustomDateChecked = true
                it.isFilterLastWeekChecked = false
                it.isFilterYesterdayChecked = false

                Loggers.multiLogger.debug("clickOnFilterCustomDate => new state isFilterCustomDateChecked: true")
                storeFilters(it)
            }
        }
    }

    /**
     * Stores both bounds as local-time strings in the default locale, such as 2020-01-31 23:59:59.
     * The checked flag and the order of the bounds are left as they are.
     */
    override fun setCustomDate(
        fromDate: Calendar,
        toDate: Calendar
    ) {
        Loggers.multiLogger.debug("setCustomDate => from: $fromDate, to:$toDate")
        taggingManager.logCallLogsSetCustomDateFilters()
        filtersState.value?.let {
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            // Inside with(format), the bare format(...) calls resolve to
            // SimpleDateFormat.format(Date).
            with(format) {
                it.fromDate = format(fromDate.time)
                it.toDate = format(toDate.time)
            }

            Loggers.multiLogger.debug("clickOnFilterCustomDate => new state fromDate: ${it.fromDate}, toDate: ${it.toDate}")
            storeFilters(it)
        }
    }

    /**
     * If a range had been set earlier, cancelling keeps custom date checked with the old range
     * unchanged.
     */
    override fun cancelSetCustomDate() {
        Loggers.multiLogger.debug("cancelSetCustomDate => ")
        taggingManager.logCallLogsClickOnCancelCustomDate()
        filtersState.value?.let {
            if (it.fromDate == null) { // only update view if the custom date has never been set
                it.isFilterCustomDateChecked = false
                it.isFilterLastWeekChecked = false
                it.isFilterYesterdayChecked = false
                storeFilters(it)
            }
        }
    }

    /**
     * Nothing is saved here, because every change was already persisted when it was made.
     */
    override fun clickOnBack() {
        Loggers.multiLogger.debug("clickOnBack =>")
        _navigationEvents.value = LoadingState.INSTANCE
    }

    /**
     * Clearing does not reset the my-logs flag. When it is on, a default filter with myLogs = true
     * is written; otherwise the stored filters are deleted so that loadFilters falls back to
     * defaults. The cache write happens synchronously on the calling thread, before the reload
     * starts.
     */
    override fun clickOnClearFilters() {
        Loggers.multiLogger.debug("clickOnClearFilters =>")
        taggingManager.logCallLogsFiltersClickOnClearAllFilter()
        val currentState = filtersState.value
        if (currentState != null) {
            if (currentState.isFilterMyLogs) {
                val newCallLogsFilter = CallLogsFilters().apply {
                    myLogs = true
                }
                CacheHelper.instance.persistObjectToPath(
                    newCallLogsFilter,
                    "CALL_LOGS_FILTERS"
                )
            } else {
                CacheHelper.instance.deleteCacheFile("CALL_LOGS_FILTERS")
            }

            // Reloading rebuilds the state from the cache and fetches the tags again. The team
            // standards are also fetched again if their cache has expired.
            loadFilters()
        }
    }

    override fun updateStars(starsList: List<Any>) {
        Loggers.multiLogger.debug(
            "updateCallLogsFiltersStars => old stars selected: ${filtersState.value?.starListSelected}"
        )

        filtersState.value?.let {
            // The star list is stored exactly as the picker returned it, without filtering.
            it.starListSelected = starsList
            Loggers.multiLogger.debug(
                "updateCallLogsFiltersStars => new stars selected: $starsList"
            )

            storeFilters(it)
        }
    }

    /**
     * Keeps only the tags marked isSelected; for example, three returned tags with two selected
     * store two. An element that is not a TagItemViewObject makes the cast throw.
     */
    override fun updateTags(tagsList: List<Any>) {

        Loggers.multiLogger.debug(
            "updateCallLogsFiltersTags => old tags selected: ${filtersState.value?.tagListSelected}"
        )

        filtersState.value?.let {
            val filteredTags = mutableListOf<Any>()
            val selectedTags = tagsList.filter { tag -> (tag as TagItemViewObject).isSelected }
            selectedTags.forEach { tag ->
                filteredTags.add(tag as TagItemViewObject)
            }
            it.tagListSelected = filteredTags
            Loggers.multiLogger.debug("updateCallLogsFiltersTags => new tags selected: $filteredTags")

            storeFilters(it)
        }
    }

    /**
     * As with tags, only the IVRs flagged isSelected are kept. clickOnFilterAddIvr later matches
     * against this list by id.
     */
    override fun updateIvrs(ivrs: List<Any>) {
        Loggers.multiLogger.debug(
            "updateCallLogsFiltersIvrs => old ivrs selected: ${filtersState.value?.ivrListSelected}"
        )

        filtersState.value?.let { filters ->
            val selectedIvrs = ivrs.filter { ivr -> (ivr as IvrContactItemViewObject).isSelected }
            filters.ivrListSelected = selectedIvrs
            Loggers.multiLogger.debug("updateCallLogsFiltersIvrs => new ivrs selected: $selectedIvrs")

            storeFilters(filters)
        }
    }

}
