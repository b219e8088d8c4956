/*
 * Loads pages of call logs by merging an offset, optional search text and the cached call-log
 * filters into one request map for GetCallLogQueryUseCase. It then wraps the returned RxJava
 * Single with handlers for subscription, loading reset, success and error. getCallLogs,
 * toggleMyLogsFilter and deleteCallLog all reload through getCallLogQuery, and each request's
 * observer is added to disposables, which onCleared passes to d. The three holders are exposed as
 * getCallLogsLiveData (events), getErrors (filtersState) and getLoadState (loadingState).
 */
package com.rennotor.ringover.ui.calllogs;

import android.content.Context;

import com.rennotor.appcore.AppCore;
import com.rennotor.appcore.CacheHelper;
import com.rennotor.appcore.PersistenceManager;
import com.rennotor.appcore.business.calllogs.CallLogFunctionAdapter;
import com.rennotor.appcore.business.calllogs.CallLogQueryParams;
import com.rennotor.appcore.business.calllogs.GetCallLogQueryUseCase;
import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.ui.models.CallLogsFilters;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import java.util.ArrayList;
import java.util.HashMap;

public final class CallLogsViewModelImpl extends CallLogsViewModel {
    public final androidx.lifecycle.d0_2 events;
    public final androidx.lifecycle.d0_2 filtersState;
    public final androidx.lifecycle.d0_2 loadingState;
    public final GetCallLogQueryUseCase getCallLogQueryUseCase;
    public final p9.a_2 disposables;
    public MeViewModel meViewModel;
    /**
     * Last search text passed to getCallLogQuery, reused when a deletion triggers a reload from
     * offset 0.
     */
    public String searchQuery;

    public CallLogsViewModelImpl(Context context, GetCallLogQueryUseCase getCallLogQueryUseCase) {
        super();
        e7.t0_2.l(context, "context");
        e7.t0_2.l(getCallLogQueryUseCase, "getCallLogQueryUseCase");
        this.getCallLogQueryUseCase = getCallLogQueryUseCase;
        this.events = new androidx.lifecycle.d0_2();
        this.filtersState = new androidx.lifecycle.d0_2();
        this.loadingState = new androidx.lifecycle.d0_2();
        this.disposables = new p9.a_2();
        // Starts empty, so a delete before any search reloads without a search_plain entry.
        this.searchQuery = "";
    }

    /**
     * Builds and starts one page request for offset i10 and search str, and records str for later
     * reloads. str must not be null because its length is read, which is why getCallLogs maps null
     * to empty.
     */
    public final void getCallLogQuery(int i10, String str) {
        cc.a_2 logger = cc.c_2.a;
        logger.a("getCallLogQuery => offset: " + i10 + ", search: " + str);
        this.searchQuery = str;
        CacheHelper cacheHelper = CacheHelper.instance;
        Object cachedFilters = cacheHelper.getObjectFromPath("CALL_LOGS_FILTERS");
        // If nothing is cached under the key, or the cached object is of another type,
        // callLogsFilters stays null and defaults are built below.
        CallLogsFilters callLogsFilters = cachedFilters instanceof CallLogsFilters ? (CallLogsFilters) cachedFilters : null;
        // No cached filters yet: build the defaults, caching them only in "my logs" mode
        if (callLogsFilters == null) {
            kotlin.Lazy component = AppCore.component;
            // When isFirstAppStarted is true, the flag is updated and filters with true as the
            // last constructor argument are persisted under the same key. Otherwise a default
            // CallLogsFilters is used for this request only and is not cached.
            if (PersistenceManager.getInstance().isFirstAppStarted()) {
                PersistenceManager.getInstance().setFirstAppStarted();
                callLogsFilters = new CallLogsFilters(null, null, null, null, null, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), true);
                cacheHelper.persistObjectToPath(callLogsFilters, "CALL_LOGS_FILTERS");
            } else {
                callLogsFilters = new CallLogsFilters();
            }
        }
        // The filter map is added last, so any offset or search_plain key it returns replaces the
        // values set here. For example, offset 20 and search "bob" give {offset=20,
        // search_plain=bob} plus the filter entries, while an empty search leaves out
        // search_plain.
        HashMap hashMapOf = new HashMap<>();
        hashMapOf.put("offset", i10);
        if (str.length() > 0) {
            hashMapOf.put("search_plain", str);
        }
        hashMapOf.putAll(callLogsFilters.requestMapFilters());
        logger.a("getCallLogs => final filterCallLog: " + hashMapOf);
        CallLogQueryParams callLogQueryParams = new CallLogQueryParams(hashMapOf);
        // Each wrapper takes the previous Single as its first argument, so the chain is built
        // inside out: use-case call, two i_2 wrappers, the onSubscribe handler, then
        // ResetLoadingRunnable.
        io.reactivex.internal.operators.single.i_2 h10 = new io.reactivex.internal.operators.single.i_2(new io.reactivex.internal.operators.single.i_2(this.getCallLogQueryUseCase.execute(callLogQueryParams), o9.c_2.a(), 0), ca.e_2.b, 1);
        CallLogsViewModelImplGetCallLogQuery2 onSubscribe = new CallLogsViewModelImplGetCallLogQuery2(this);
        CallLogFunctionAdapter callLogFunctionAdapter = new CallLogFunctionAdapter(2, onSubscribe);
        io.reactivex.internal.operators.single.d_2 withSubscribe = new io.reactivex.internal.operators.single.d_2(h10, callLogFunctionAdapter, 1);
        ResetLoadingRunnable resetLoadingRunnable = new ResetLoadingRunnable(this, 1);
        n9.n_2 single = new io.reactivex.internal.operators.single.i_2(withSubscribe, resetLoadingRunnable, 2);
        // The success handler captures the filters and offset used for this request, so the
        // response is handled against the page and filters it was asked for.
        CallLogsViewModelImplGetCallLogQuery4 onSuccess = new CallLogsViewModelImplGetCallLogQuery4(this, callLogsFilters, i10);
        CallLogFunctionAdapter successAdapter = new CallLogFunctionAdapter(3, onSuccess);
        CallLogsViewModelImplGetCallLogQuery5 onError = new CallLogsViewModelImplGetCallLogQuery5(this);
        CallLogFunctionAdapter errorAdapter = new CallLogFunctionAdapter(4, onError);
        // ConsumerSingleObserver sends a success value to successAdapter and an error to
        // errorAdapter.
        ConsumerSingleObserver consumerSingleObserver = new ConsumerSingleObserver<>(successAdapter, errorAdapter);
        single.f(consumerSingleObserver);
        p9.a_2 compositeDisposable = this.disposables;
        e7.t0_2.l(compositeDisposable, "disposables");
        // The observer is a Disposable, and registering it here makes every request reachable from
        // the d call in onCleared.
        compositeDisposable.c(consumerSingleObserver);
    }

    @Override
    public void applyFilter(MeViewModel meViewModel) {
        e7.t0_2.l(meViewModel, "meViewModel");
        this.meViewModel = meViewModel;
    }

    @Override
    public void shareCallLog(RingoverApiResponse.CallLogResponse callLogResponse) {
        e7.t0_2.l(callLogResponse, "callLog");
        cc.c_2.a.a("share => callLog: " + callLogResponse);
        // Wraps the log in a CallLogReceived event and hands it to events, the holder returned by
        // getCallLogsLiveData.
        this.events.i(new CallLogReceived(callLogResponse));
    }

    @Override
    public androidx.lifecycle.x_2 getCallLogsLiveData() {
        return this.events;
    }

    @Override
    public androidx.lifecycle.x_2 getErrors() {
        // Returns filtersState, the same holder toggleMyLogsFilter reads its CallLogsState from.
        return this.filtersState;
    }

    @Override
    public androidx.lifecycle.x_2 getLoadState() {
        return this.loadingState;
    }

    @Override
    public void toggleMyLogsFilter() {
        cc.c_2.a.a("clickOnFilterMyLogs =>");
        CallLogsState callLogsState = (CallLogsState) this.filtersState.d();
        if (callLogsState == null) {
            return;
        }
        CacheHelper cacheHelper = CacheHelper.instance;
        Object cachedFilters = cacheHelper.getObjectFromPath("CALL_LOGS_FILTERS");
        CallLogsFilters callLogsFilters = cachedFilters instanceof CallLogsFilters ? (CallLogsFilters) cachedFilters : null;
        if (callLogsFilters == null) {
            kotlin.Lazy component = AppCore.component;
            if (PersistenceManager.getInstance().isFirstAppStarted()) {
                PersistenceManager.getInstance().setFirstAppStarted();
                callLogsFilters = new CallLogsFilters(null, null, null, CallLogsFilters.FilterType.Personal, null, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), false);
                cacheHelper.persistObjectToPath(callLogsFilters, "CALL_LOGS_FILTERS");
            } else {
                callLogsFilters = new CallLogsFilters();
            }
        }
        // The new value is the inverse of hasFilterMyLogs in the current state, not of the cached
        // filters. It is persisted before the reload so getCallLogQuery can read it back from the
        // cache.
        callLogsFilters.setMyLogs(!callLogsState.hasFilterMyLogs);
        cacheHelper.persistObjectToPath(callLogsFilters, "CALL_LOGS_FILTERS");
        getCallLogQuery(0, "");
    }

    @Override
    public void onCleared() {
        this.disposables.d();
    }

    @Override
    public void openSearch() {
        cc.c_2.a.a("clickOnSearch =>");
        this.events.i(OnSearch.INSTANCE);
    }

    @Override
    public void getCallLogs(int i10, String str) {
        cc.c_2.a.a("getCallLogs => offset: " + i10 + ", search: " + str);
        // Maps a null search to empty text, which getCallLogQuery needs because it reads the
        // length.
        getCallLogQuery(i10, str == null ? "" : str);
    }

    @Override
    public void deleteCallLog(RingoverApiResponse.CallLogResponse callLogResponse) {
        e7.t0_2.l(callLogResponse, "callLog");
        cc.c_2.a.a("delete => callLog: " + callLogResponse);
        // Nothing is removed here; the log is only logged, then the first page reloads with the
        // last search text.
        getCallLogQuery(0, this.searchQuery);
    }
}
