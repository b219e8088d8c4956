/*
 * View model behind the campaign call list: it keeps the selected call list UUID, pages that
 * list's numbers in steps of 100 through GetPowerDialerCampaignCallListUseCase, and reads the
 * campaign entry from the cache. Requests run on a background scheduler and report on the main
 * thread, and their observers are kept in one CompositeDisposable that onCleared disposes.
 * Changing the UUID, through setCampaignCallListUuId or a different cache selection, resets the
 * offset, the total and both lists before the first page is fetched. The click methods store the
 * campaign status in PersistenceManager and notify the shared parent view model; setViewModels
 * must supply that parent first, or those calls skip it.
 */
package com.rennotor.ringover.ui.navigation.dialer;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;
import app.logging.Loggers;

import com.rennotor.appcore.CacheHelper;
import com.rennotor.appcore.PowerDialerStatus;
import com.rennotor.appcore.business.call.CallLogParams;
import com.rennotor.appcore.business.call.GetPowerDialerCampaignCallListUseCase;
import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.ringover.business.CallSettingsRepository;
import com.rennotor.ringover.ui.navigation.components.ConsumerAdapter;

import kotlin.Lazy;
import kotlin.Unit;
import disposables.CompositeDisposable;
import com.rennotor.appcore.PersistenceManager;
import io.reactivex.Observable;
import io.reactivex.Single;
import schedulers.SchedulerProvider;
import errors.ErrorLogger;

import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.operators.observable.ObservableFromCallable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PowerDialerCampaignCallListViewModelImpl extends CampaignCallListViewModel {
    /**
     * Null until set from the fragment argument or the cache selection; both fetch methods check
     * it before doing any work.
     */
    public String campaignCallListUuId;
    public final GetPowerDialerCampaignCallListUseCase getPowerDialerCampaignCallListUseCase;
    public final MutableLiveData errorLiveData;
    public final MutableLiveData campaignListLiveData;
    public final MutableLiveData campaignNumbersLiveData;
    public final MutableLiveData loadingLiveData;

    public final CompositeDisposable disposables;

    /**
     * Both lists are cleared together whenever the UUID changes; loadNextPaging compares the size
     * of campaignNumbers with totalCampaignNumbersCount to decide whether more pages remain.
     */
    public final ArrayList campaignNumbers;
    public final ArrayList campaignNumberItems;
    /**
     * Offset of the page last requested, in steps of pageSize: 0, 100, 200 and so on; a failed
     * next page rolls it back one step.
     */
    public int offset;
    public int totalCampaignNumbersCount;
    public final int pageSize;
    public boolean isInitialLoad;
    /**
     * Set when a next page is requested and cleared in doFinally once that request ends, so
     * loadNextPaging starts no second page while one is pending.
     */
    public boolean isLoadingNextPage;
    public CampaignSharedViewModel parentViewModel;
    public CallSettingsRepository sipViewModel;

    /**
     * isInitialLoad starts true, and within this class only onShowCampaignListStarted clears it.
     */
    public PowerDialerCampaignCallListViewModelImpl(final Context context, final GetPowerDialerCampaignCallListUseCase getPowerDialerCampaignCallListUseCase) {
        super();
        this.errorLiveData = new MutableLiveData();
        this.campaignListLiveData = new MutableLiveData();
        this.campaignNumbersLiveData = new MutableLiveData();
        this.loadingLiveData = new MutableLiveData();
        this.disposables = new CompositeDisposable();
        this.campaignNumbers = new ArrayList();
        this.campaignNumberItems = new ArrayList();
        this.pageSize = 100;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(getPowerDialerCampaignCallListUseCase, "getPowerDialerCampaignCallListUseCase");
        this.getPowerDialerCampaignCallListUseCase = getPowerDialerCampaignCallListUseCase;
        this.isInitialLoad = true;
    }

    @Override
    public final LiveData getCampaignListLiveData() {
        return this.campaignListLiveData;
    }

    @Override
    public final MutableLiveData getCampaignNumbersLiveData() {
        return this.campaignNumbersLiveData;
    }

    @Override
    public final LiveData getLoadingLiveData() {
        return this.loadingLiveData;
    }

    @Override
    public final LiveData getErrorLiveData() {
        return this.errorLiveData;
    }

    @Override
    public final void setCampaignCallListUuId(final String s) {
        // Always resets paging and both lists, even for the UUID already set, then fetches the
        // first page at offset 0.
        Loggers.multi.debug("setCampaignCallListUuId => campaignCallListUuId: ".concat(s));
        this.campaignCallListUuId = s;
        this.offset = 0;
        this.totalCampaignNumbersCount = 0;
        this.campaignNumbers.clear();
        this.campaignNumberItems.clear();
        this.fetchCampaignCallList();
    }

    @Override
    public final void loadNextPaging() {
        // Fetches only while fewer numbers are loaded than the total and no next page is pending.
        // For example, 100 of 250 loaded moves the offset from 0 to 100 and fetches, while 250 of
        // 250 does nothing. A call while the total is still 0 after a reset also does nothing,
        // since 0 < 0 is false.
        Loggers.multi.debug(android.support.v4.media.c_2.g("loadNextPaging => campaignNumbers size: ", this.campaignNumbers.size(),
                ", totalCampaignNumbersCount: ", this.totalCampaignNumbersCount));
        boolean b = false;
        if (this.campaignNumbers.size() < this.totalCampaignNumbersCount) {
            b = true;
        }
        if (b && !this.isLoadingNextPage) {
            this.isLoadingNextPage = true;
            this.offset += this.pageSize;
            this.fetchCampaignCallList();
        }
    }

    @Override
    public final void setViewModels(final CampaignSharedViewModel campaignSharedViewModel, final CallSettingsRepository sipViewModel) {
        Intrinsics.checkNotNullParameter(campaignSharedViewModel, "parentViewModel");
        Intrinsics.checkNotNullParameter(sipViewModel, "sipViewModel");
        // Only the first parent is kept, so later calls, such as from a re-created view, leave
        // both references unchanged.
        if (this.parentViewModel == null) {
            this.parentViewModel = campaignSharedViewModel;
            this.sipViewModel = sipViewModel;
        }
    }

    @Override
    public final void onResume() {
        Loggers.multi.debug("onResume => ");
        // Resume reloads only the campaign entry from cache, not the numbers.
        this.fetchCampaign();
    }

    @Override
    public final void onShowCampaignListStarted() {
        Loggers.multi.debug("onShowCampaignListStarted => ");
        // isInitialLoad is cleared first, whether or not a cached selection exists.
        this.isInitialLoad = false;

        // get state from cache
        Loggers.multi.debug("getCampaignCallListSelectedFromCache => ");
        // use the campaign call list selected in cache, if any
        final Object cached = CacheHelper.instance.getObjectFromPath("POWER_DIALER_CAMPAIGN_LIST_SELECTED");
        final RingoverApiResponse.PowerDialerCampaignCallListResponse powerDialerCampaignCallListResponseCached;
        if (cached instanceof RingoverApiResponse.PowerDialerCampaignCallListResponse) {
            powerDialerCampaignCallListResponseCached = (RingoverApiResponse.PowerDialerCampaignCallListResponse) cached;
        } else {
            powerDialerCampaignCallListResponseCached = null;
        }
        // A cached selection with a new UUID replaces the current one and resets paging. The same
        // UUID keeps the loaded lists and offset, and the fetch below requests the current offset
        // again. With nothing cached and no UUID yet, the fetch posts the missing-UUID error.
        if (powerDialerCampaignCallListResponseCached != null
                && !Intrinsics.areEqual(powerDialerCampaignCallListResponseCached.getCampaignCallListUuId(), this.campaignCallListUuId)) {
            this.campaignCallListUuId = powerDialerCampaignCallListResponseCached.getCampaignCallListUuId();
            this.offset = 0;
            this.totalCampaignNumbersCount = 0;
            this.campaignNumbers.clear();
            this.campaignNumberItems.clear();
        }
        this.fetchCampaignCallList();
    }

    @Override
    public final void clickOnCampaignResume() {
        Loggers.multi.debug("clickOnCampaignResume => ");
        final Lazy component = PersistenceManager.instance$delegate;
        // Resume stores STARTED, then sets the parent subtitle to the UUID; unlike pause and stop,
        // it does not call refresh.
        PersistenceManager.getInstance().setPowerDialerCampaignStatus(PowerDialerStatus.STARTED);
        final String campaignCallListUuId = this.campaignCallListUuId;
        if (campaignCallListUuId != null) {
            final CampaignSharedViewModel parentViewModel = this.parentViewModel;
            if (parentViewModel != null) {
                parentViewModel.setSubtitle(campaignCallListUuId);
            }
        }
    }

    @Override
    public final void clickOnCampaignStop() {
        Loggers.multi.debug("clickOnCampaignStop => ");
        final CallSettingsRepository sipViewModel = this.sipViewModel;
        Object currentCall;
        if (sipViewModel != null) {
            currentCall = sipViewModel.getCurrentCall();
        } else {
            currentCall = null;
        }
        // Power dialer caches are cleared only when there is no current call, or no call settings
        // instance to ask. The selected list cache and the stored status are removed either way,
        // and then the parent refreshes.
        if (currentCall == null) {
            CacheHelper.instance.clearPowerDialerCaches();
        }
        CacheHelper.instance.deleteCacheFile("POWER_DIALER_CAMPAIGN_LIST_SELECTED");
        final Lazy component = PersistenceManager.instance$delegate;
        PersistenceManager.getInstance().clearPowerDialerCampaignStatus();
        final CampaignSharedViewModel parentViewModel = this.parentViewModel;
        if (parentViewModel != null) {
            parentViewModel.refresh();
        }
    }

    @Override
    public final void clickOnCampaignPause() {
        Loggers.multi.debug("clickOnCampaignPause => ");
        final Lazy component = PersistenceManager.instance$delegate;
        // Pause stores PAUSED and asks the parent to refresh; it does not read the UUID.
        PersistenceManager.getInstance().setPowerDialerCampaignStatus(PowerDialerStatus.PAUSED);
        final CampaignSharedViewModel parentViewModel = this.parentViewModel;
        if (parentViewModel != null) {
            parentViewModel.refresh();
        }
    }

    public final void fetchCampaignCallList() {
        Loggers.multi.debug("getCampaignCallList => ");
        final String campaignCallListUuId = this.campaignCallListUuId;
        if (campaignCallListUuId != null) {
            // The offset and the next-page flag are captured now, so the error handler judges this
            // request even if later calls change the fields.
            final int requestedOffset = this.offset;
            final boolean isNextPageRequest = this.isLoadingNextPage;
            final CallLogParams params = new CallLogParams(campaignCallListUuId, this.offset);
            final GetPowerDialerCampaignCallListUseCase getPowerDialerCampaignCallListUseCase = this.getPowerDialerCampaignCallListUseCase;

            // subscribeOn runs the use case call on the background scheduler, and observeOn
            // delivers success and error on the main thread, where setting LiveData values is
            // allowed.
            final Single scheduledSingle = getPowerDialerCampaignCallListUseCase.executeSingle(params)
                    .observeOn(SchedulerProvider.mainThread())
                    .subscribeOn(ErrorLogger.background);
            final GetCampaignCallListStartHandler peekConsumer = new GetCampaignCallListStartHandler(this);
            // The loading flag is raised on subscription and lowered, with the paging guard, once the
            // request ends either way.
            final Single single = scheduledSingle.doOnSubscribe(d -> peekConsumer.invoke((io.reactivex.disposables.Disposable) d)).doFinally(() -> {
                // doFinally also runs when the subscription is disposed, so these flags are reset
                // on success, error and cancellation alike.
                this.loadingLiveData.setValue(Boolean.FALSE);
                this.isLoadingNextPage = false;
            });
            final GetCampaignCallListSuccessHandler onSuccess = new GetCampaignCallListSuccessHandler(this);
            final GetCampaignCallListErrorHandler onError = new GetCampaignCallListErrorHandler(this);
            final ConsumerSingleObserver observer = new ConsumerSingleObserver(
                    value -> onSuccess.invoke((RingoverApiResponse.PowerDialerCampaignCallListResponse) value),
                    error -> {
                        // A failed next page moves the offset back so the same page is requested again.
                        if (isNextPageRequest && this.offset == requestedOffset) {
                            // The equality check skips the rollback when a UUID change has reset
                            // the offset in the meantime. With page 100 in flight and the offset
                            // reset to 0, 0 differs from 100 and the offset stays put instead of
                            // dropping to -100. Otherwise 100 goes back to 0, and the next
                            // loadNextPaging asks for 100 again.
                            this.offset = requestedOffset - this.pageSize;
                        }
                        onError.invoke((Throwable) error);
                    }
            );
            single.subscribe(observer);
            final CompositeDisposable disposables = this.disposables;
            Intrinsics.checkNotNullParameter(disposables, "disposables");
            // Tracking the observer lets onCleared cancel a pending request; a CompositeDisposable
            // that is already disposed disposes anything added to it at once.
            disposables.add(observer);
        }
        // With no UUID nothing is requested and the loading flag is left untouched; only the error
        // text is posted.
        if (campaignCallListUuId == null) {
            this.errorLiveData.setValue(new ErrorMessage("Ringover error\ngetCampaignCallList => No campaignCallListUuId defined!"));
        }
    }

    public final void fetchCampaign() {
        Loggers.multi.debug("getCampaign => ");
        final String campaignCallListUuId = this.campaignCallListUuId;
        // Without a UUID this method does nothing and posts no error, unlike
        // fetchCampaignCallList.
        if (campaignCallListUuId != null) {
            final CacheHelper cacheHelper = CacheHelper.instance;
            final Object cached = cacheHelper.getObjectFromPath("POWER_DIALER_CAMPAIGN_LIST_SELECTED");
            Object o = null;
            final RingoverApiResponse.PowerDialerCampaignCallListResponse powerDialerCampaignCallListResponseCached;
            if (cached instanceof RingoverApiResponse.PowerDialerCampaignCallListResponse) {
                powerDialerCampaignCallListResponseCached = (RingoverApiResponse.PowerDialerCampaignCallListResponse) cached;
            } else {
                powerDialerCampaignCallListResponseCached = null;
            }
            Observable observable = null;
            // A response in the selected-list cache is used directly; the POWER_DIALER_CAMPAIGN
            // list is searched only when that cache holds none.
            if (powerDialerCampaignCallListResponseCached == null) {
                final Object cachedCampaigns = cacheHelper.getObjectFromPath("POWER_DIALER_CAMPAIGN");
                final List list;
                if (cachedCampaigns instanceof List) {
                    list = (List) cachedCampaigns;
                } else {
                    list = null;
                }
                if (list != null) {
                    final Iterator iterator = list.iterator();
                    RingoverApiResponse.PowerDialerCampaignCallListResponse powerDialerCampaignCallListResponse2 = null;
                    while (true) {
                        final boolean hasNext = iterator.hasNext();
                        // no item has been found
                        if (!hasNext) {
                            break;
                        }
                        // Every element is cast, so a list holding another type throws
                        // ClassCastException; the first element whose UUID matches wins.
                        final RingoverApiResponse.PowerDialerCampaignCallListResponse powerDialerCampaignCallListResponse = (RingoverApiResponse.PowerDialerCampaignCallListResponse) iterator.next();
                        if (Intrinsics.areEqual(powerDialerCampaignCallListResponse.getCampaignCallListUuId(), campaignCallListUuId)) {
                            powerDialerCampaignCallListResponse2 = powerDialerCampaignCallListResponse;
                            break;
                        }
                    }
                    if (powerDialerCampaignCallListResponse2 != null) {
                        observable = new ObservableFromCallable(new CampaignCallListResponseCallable(
                                powerDialerCampaignCallListResponse2, 1));
                    }
                }
            } else {
                observable = new ObservableFromCallable(new CampaignCallListResponseCallable(
                        powerDialerCampaignCallListResponseCached, 0));
            }
            // Wrapping the response in ObservableFromCallable sends it through the same
            // background-then-main-thread path as a fetched result; completion and subscription
            // use empty handlers.
            if (observable != null) {
                final Observable scheduledObservable = observable.observeOn(SchedulerProvider.mainThread())
                        .subscribeOn(ErrorLogger.background);
                final GetCampaignSuccessHandler onCampaign = new GetCampaignSuccessHandler(this);
                final GetCampaignErrorHandler onCampaignError = new GetCampaignErrorHandler(this);
                final LambdaObserver observer = new LambdaObserver<Object>(
                        value -> onCampaign.invoke((RingoverApiResponse.PowerDialerCampaignCallListResponse) value),
                        error -> onCampaignError.invoke(error), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
                scheduledObservable.subscribe(observer);
                final CompositeDisposable disposables = this.disposables;
                Intrinsics.checkNotNullParameter(disposables, "disposables");
                disposables.add(observer);
                // o only marks that a subscription was made; when neither cache yields a response,
                // the error below is posted.
                o = Unit.INSTANCE;
            }
            if (o == null) {
                this.errorLiveData.setValue(new ErrorMessage("Ringover error\ngetCampaign => No campaignCallListUuId defined!"));
            }
        }
    }

    @Override
    public final void clickOnConfirm() {
        Loggers.multi.debug("clickOnConfirm => ");
        final String campaignCallListUuId = this.campaignCallListUuId;
        // Confirm sets the parent subtitle to the current UUID; with no UUID or no parent it does
        // nothing.
        if (campaignCallListUuId != null) {
            final CampaignSharedViewModel parentViewModel = this.parentViewModel;
            if (parentViewModel != null) {
                parentViewModel.setSubtitle(campaignCallListUuId);
            }
        }
    }

    @Override
    public final void onCleared() {
        final CompositeDisposable disposables = this.disposables;
        // Disposing cancels every pending request, and their doFinally blocks then reset the
        // loading and paging flags.
        disposables.dispose(); // Dispose of all disposables
    }
}
