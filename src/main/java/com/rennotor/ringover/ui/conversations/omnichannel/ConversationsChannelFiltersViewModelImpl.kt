/*
 * Holds the filter screen's state and runs cache work on an io thread with Rx, delivering results
 * on the main thread. loadFilters zips the team tags with the cached or default filters into one
 * state. Each click handler changes that state in place and then calls storeFilters. Both
 * pipelines run a hook on subscribe and a FilterStoreRunnable after termination, and every
 * subscription is kept in one CompositeDisposable. Click handlers do nothing until a state has
 * been published.
 */
package com.rennotor.ringover.ui.conversations.omnichannel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.d0_2
import app.logging.Loggers
import com.rennotor.appcore.CacheHelper
import com.rennotor.appcore.business.contacts.GetTeamTagsUseCase
import com.rennotor.appcore.business.dialer.DialerCallable
import com.rennotor.ringover.ui.models.ConversationsChannelFilters
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import tagging.TaggingManager

/**
 * Filters of the channel conversations list (unread, archived, date, stars): loaded from the cache
 * beside the team tags, and stored back to the cache on each change.
 */
class ConversationsChannelFiltersViewModelImpl(
    private val context: Context,
    private val getTeamTagsUseCase: GetTeamTagsUseCase,
    private val taggingManager: TaggingManager
) : ViewModel() {

    @JvmField
    var conversationsChannelFilters: ConversationsChannelFilters? = null

    /**
     * Each click handler changes the current value of this state object directly before storing
     * it.
     */
    @JvmField
    val filterState = d0_2<ConversationFilterState>()

    @JvmField
    val showEvents = d0_2<Boolean>()

    @JvmField
    val navigationEvents = d0_2<Any>()

    /**
     * Holds every subscription so that onCleared can stop them all at once.
     */
    private val disposables = CompositeDisposable()

    fun loadFilters() {
        Loggers.multiLogger.debug("getFilters =>")
        val cachedFilters = CacheHelper.instance.getObjectFromPath("CONVERSATIONS_CHANNEL_FILTERS")
        // The cached object is used whenever one exists; default filters are built only when the
        // cache entry is missing.
        val filters: Observable<Any> = if (cachedFilters != null) {
            Observable.fromCallable { cachedFilters }
        } else {
            Observable.fromCallable(DefaultFiltersProvider())
        }
        val combiner = GetFiltersCombiner()
        // zip waits for both sources, and each emits once, so one combined value reaches the state
        // handler. A failure of either source goes to the error handler instead.
        Observable.zip(
            (getTeamTagsUseCase.execute<Any>(null) as Single<Any>).toObservable(),
            filters,
            BiFunction<Any, Any, Any> { tags, stored -> combiner(tags, stored) }
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { GetFiltersShowEvents(this)(it) }
            .doAfterTerminate(FilterStoreRunnable(this, 0))
            .subscribe({ GetFiltersUpdateState(this)(it) }, { GetFiltersLogError()(it) })
            .apply { disposables.add(this) }
    }

    /** The state given is written into the filters, cached, then published again. */
    fun storeFilters(data: ConversationFilterState) {
        Loggers.multiLogger.debug("storeFilters => current conversationsChannelFilters: $conversationsChannelFilters")
        // The callable runs on the io thread and its result is handled on the main thread together
        // with the same data object.
        Observable.fromCallable(DialerCallable(3, this, data))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { StoreFiltersShowEvents(this)(it) }
            .doAfterTerminate(FilterStoreRunnable(this, 1))
            .subscribe({ StoreFiltersPersist(this, data)(it) }, { StoreFiltersShowError(this)(it) })
            .apply { disposables.add(this) }
    }

    /**
     * This flips the unread flag, so a second tap restores it.
     */
    fun clickOnFilterStatusUnread() {
        filterState.value?.let {
            it.isFilterUnreadOnlyChecked = !it.isFilterUnreadOnlyChecked
            storeFilters(it)
        }
    }

    /**
     * This flips the archived flag.
     */
    fun clickOnSecondaryFilter() {
        filterState.value?.let {
            it.isFilterArchivedOnlyChecked = !it.isFilterArchivedOnlyChecked
            storeFilters(it)
        }
    }

    /**
     * The star list replaces the previous selection entirely; it is not merged with it.
     */
    fun updateCallLogsFiltersStars(starList: List<*>) {
        filterState.value?.let {
            it.starListSelected = starList
            storeFilters(it)
        }
    }

    fun cancelSetCustomDate() {
        filterState.value?.let {
            // A custom range stored before stays checked; only a never-set one is unchecked.
            if (it.fromDate == null) {
                it.isFilterCustomDateChecked = false
                storeFilters(it)
            }
        }
    }

    override fun onCleared() {
        // Stops the pending subscriptions, so no callback reaches this view model after it is
        // cleared.
        disposables.clear()
    }
}
