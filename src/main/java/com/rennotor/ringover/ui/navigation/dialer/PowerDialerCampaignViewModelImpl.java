/*
 * Fetches campaign pages through GetPowerDialerCampaignsUseCase at an offset, starting at offset 0
 * as soon as it is constructed, and exposes three MutableLiveData through inherited getters.
 * searchNumber requests the next page when more remain and none is running, sharing offset and
 * loading with loadCampaigns. A parent view model is attached once through selectContact and then
 * receives titles from setPhoneNumber. Subscriptions live in a CompositeDisposable that onCleared
 * clears.
 */
package com.rennotor.ringover.ui.navigation.dialer;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import java.util.ArrayList;

/**
 * View model that loads power dialer campaigns page by page.
 */
public final class PowerDialerCampaignViewModelImpl extends DialerViewModel2 {

    public final com.rennotor.appcore.business.call.GetPowerDialerCampaignsUseCase campaignsUseCase;

    public final MutableLiveData titleLiveData;
    public final MutableLiveData subtitleLiveData;
    public final MutableLiveData campaignsLiveData;

    public final io.reactivex.disposables.CompositeDisposable disposables;
    public final ArrayList campaigns;
    public final ArrayList selectedCampaigns;

    public CampaignSharedViewModel parentViewModel;

    /**
     * Step added to offset for each further page; the offset starts at 0 and only grows.
     */
    public final int pageSize;
    public int offset;
    public int totalCampaignsCount;
    /**
     * Set by searchNumber before a request and cleared in doFinally, so a second searchNumber
     * cannot start an overlapping page load.
     */
    public boolean loading;

    public PowerDialerCampaignViewModelImpl(Context context,
            com.rennotor.appcore.business.call.GetPowerDialerCampaignsUseCase getPowerDialerCampaignsUseCase) {
        super();
        e7.Intrinsics.l(context, "context");
        e7.Intrinsics.l(getPowerDialerCampaignsUseCase, "getPowerDialerCampaignsUseCase");

        this.campaignsUseCase = getPowerDialerCampaignsUseCase;
        this.titleLiveData = new MutableLiveData();
        this.subtitleLiveData = new MutableLiveData();
        this.campaignsLiveData = new MutableLiveData();
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
        this.campaigns = new ArrayList();
        this.selectedCampaigns = new ArrayList();

        this.pageSize = 100;
        this.offset = 0;
        this.totalCampaignsCount = 0;

        campaigns.clear();
        selectedCampaigns.clear();

        // Runs last because loadCampaigns reads the use case, offset and disposables assigned
        // above.
        loadCampaigns();
    }

    @Override
    public final LiveData getPriceState() {
        // The getter names come from the parent type; here they return the title, subtitle and
        // campaigns LiveData in turn.
        return this.titleLiveData;
    }

    @Override
    public final LiveData getErrorState() {
        return this.subtitleLiveData;
    }

    @Override
    public final LiveData getContactsState() {
        return this.campaignsLiveData;
    }

    @Override
    public final void onCleared() {
        // clear disposes every pending subscription while keeping the container usable for later
        // requests.
        this.disposables.clear();
    }

    @Override
    public final void searchNumber() {
        app.logging.Loggers.multiLogger.debug(android.support.v4.media.c_2
                .g("loadNextPaging => campaigns size: ", campaigns.size(), ", totalCampaignsCount: ", totalCampaignsCount));
        // Example: 100 campaigns held of 250 with offset 0 moves the offset to 100 and loads; at
        // 250 of 250, or while a load runs, nothing happens.
        if (campaigns.size() < totalCampaignsCount && !loading) {
            loading = true;
            offset += pageSize;
            loadCampaigns();
        }
    }

    @Override
    public final void selectContact(CampaignSharedViewModel parentViewModel) {
        e7.Intrinsics.l(parentViewModel, "parentViewModel");
        // Only the first parent is kept; later calls are ignored.
        if (this.parentViewModel == null) {
            this.parentViewModel = parentViewModel;
        }
    }

    @Override
    public final void setPhoneNumber(String value) {
        // value must not be null, since concat throws on a null argument.
        app.logging.Loggers.multiLogger.debug("setTitle => value: ".concat(value));
        if (this.parentViewModel != null) {
            // Without an attached parent the title is only logged; with one, it is sent with
            // titleVisible false and no subtitle.
            CampaignSharedViewModel.updateTitle(this.parentViewModel, value, false);
        }
    }

    /**
     * Loads the page of power dialer campaigns at the current offset.
     */
    public final void loadCampaigns() {
        // Work runs on the io scheduler and results come back on the main thread; the loading flag
        // is raised on subscription and lowered once the request ends either way.
        io.reactivex.Single<com.rennotor.appcore.network.RingoverApiResponse.UserPowerDialerCampaignsResponse> request = this.campaignsUseCase
                .executeSingle(new com.rennotor.appcore.business.call.OffsetParams(this.offset));
        PowerDialerCampaignLoadingHandler onStart = new PowerDialerCampaignLoadingHandler(this);
        CampaignsResponseHandler onSuccess = new CampaignsResponseHandler(this);
        CampaignsErrorHandler onError = new CampaignsErrorHandler(this);
        // The disposable is added to disposables so onCleared can stop a request still in flight.
        io.reactivex.disposables.Disposable disposable = request
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> onStart.invoke(d))
                .doFinally(() -> {
                    // Runs after observeOn, so it executes on the main thread as setValue
                    // requires; FALSE is posted whether the request succeeded or failed.
                    this.campaignsLiveData.setValue(Boolean.FALSE);
                    this.loading = false;
                })
                .subscribe(onSuccess::invoke, onError::invoke);
        this.disposables.add(disposable);
    }
}
