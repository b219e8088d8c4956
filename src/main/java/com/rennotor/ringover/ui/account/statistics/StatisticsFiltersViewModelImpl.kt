/*
 * Implements the statistics filters contract with RxJava. loadState and storeFilters both run the
 * same callable on ErrorLogger's scheduler and switch to the main thread for results. Their
 * success and error handlers are small classes given this view model, and the store's success
 * handler also gets the new state. Every subscription joins one CompositeDisposable, which is
 * cleared with the view model.
 */
package com.rennotor.ringover.ui.account.statistics

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.params.StatsCallsFiltersCallable
import com.rennotor.ringover.ui.account.settings.blacklist.ShowMessageEvent
import com.google.android.play.core.assetpacks.l0_2
import errors.ErrorLogger
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import schedulers.SchedulerProvider
import tagging.TaggingManager

/**
 * Loads and stores the statistics filters kept under "STATS_CALLS_FILTERS". getNavigation is the
 * loading flag, getLoading carries the error messages (the names the callbacks use).
 */
class StatisticsFiltersViewModelImpl(private val taggingManager: TaggingManager) : StatisticsFiltersViewModel() {
    private val statsCallsFilters = StatsCallsFiltersCallable(26)
    val filtersLiveData = MutableLiveData<StatsState>()
    val getNavigation = MutableLiveData<Boolean>()
    val getLoading = MutableLiveData<ShowMessageEvent>()
    private val disposables = CompositeDisposable()

    override val filters: LiveData<StatsState> get() = filtersLiveData
    override val loading: LiveData<Boolean> get() = getNavigation
    override val messages: LiveData<ShowMessageEvent> get() = getLoading

    override fun loadState() {
        l0_2.k(taggingManager, "statistics_filter_Screen", "account_event", "statistics_filter_Screen", null, 56)
        // observeOn comes before doAfterTerminate, so the flag is reset on the main thread, where
        // setting LiveData.value is allowed. The reset follows both success and error.
        disposables.add(Single.fromCallable(statsCallsFilters)
            .subscribeOn(ErrorLogger.scheduler)
            .observeOn(SchedulerProvider.mainThread())
            .doOnSubscribe { StatisticsFiltersViewModelLoadState2(this).invoke(it) }
            .doAfterTerminate { getNavigation.value = false }
            .subscribe({ StatisticsFiltersViewModelLoadState4(this).invoke(it) }, { StatisticsFiltersViewModelLoadState5(this).invoke(it) }))
    }

    override fun storeFilters(newState: StatsState) {
        // This is the same chain as loadState, and only the handlers differ.
        disposables.add(Single.fromCallable(statsCallsFilters)
            .subscribeOn(ErrorLogger.scheduler)
            .observeOn(SchedulerProvider.mainThread())
            .doOnSubscribe { StatisticsFiltersViewModelStoreFilters2(this).invoke(it) }
            .doAfterTerminate { getNavigation.value = false }
            .subscribe({ StatisticsFiltersViewModelStoreFilters4(newState, this).invoke(it) }, { StatisticsFiltersViewModelStoreFilters5(this).invoke(it) }))
    }

    override fun onCleared() {
        // clear disposes every pending chain, so no handler runs after the view model is gone.
        disposables.clear()
    }
}
