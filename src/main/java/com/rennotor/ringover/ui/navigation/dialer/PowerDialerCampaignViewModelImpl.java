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

    public final p9.CompositeDisposable disposables;
    public final ArrayList campaigns;
    public final ArrayList selectedCampaigns;

    public CampaignSharedViewModel parentViewModel;

    /**
     * Pages hold 100 campaigns, so offsets advance as 0, 100, 200 and so on.
     */
    public final int pageSize;
    public int offset;
    public int totalCampaignsCount;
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
        this.disposables = new p9.CompositeDisposable();
        this.campaigns = new ArrayList();
        this.selectedCampaigns = new ArrayList();

        this.pageSize = 100;
        this.offset = 0;
        this.totalCampaignsCount = 0;

        // Both lists are new and already empty here; clearing them has no effect.
        campaigns.clear();
        selectedCampaigns.clear();

        // The first page is requested as soon as the view model is built.
        loadCampaigns();
    }

    /**
     * Despite the name, this returns the title stream.
     */
    @Override
    public final LiveData getPriceState() {
        return this.titleLiveData;
    }

    /**
     * Despite the name, this returns the subtitle stream.
     */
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
        this.disposables.d();
    }

    /**
     * Despite the name, this loads the next page; it does nothing once all campaigns are held or
     * while a load is in flight. For example, with 100 loaded of 250 the offset becomes 100.
     */
    @Override
    public final void searchNumber() {
        app.logging.Loggers.multiLogger.debug(android.support.v4.media.c_2
                .g("loadNextPaging => campaigns size: ", campaigns.size(), ", totalCampaignsCount: ", totalCampaignsCount));
        if (campaigns.size() < totalCampaignsCount && !loading) {
            loading = true;
            // The offset moves before the request, so the new load uses the next page.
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

    /**
     * The title update is dropped until a parent has been attached.
     */
    @Override
    public final void setPhoneNumber(String value) {
        // concat throws on a null value.
        app.logging.Loggers.multiLogger.debug("setTitle => value: ".concat(value));
        if (this.parentViewModel != null) {
            CampaignSharedViewModel.updateTitle(this.parentViewModel, value, false);
        }
    }

    /**
     * Loads the page of power dialer campaigns at the current offset.
     */
    public final void loadCampaigns() {
        // The use case result is delivered on the provider's scheduler with the error logger
        // attached.
        io.reactivex.internal.operators.single.i_2 observable = this.campaignsUseCase
                .execute(new com.rennotor.appcore.business.call.OffsetParams(this.offset))
                .d(o9.SchedulerProvider.a())
                .h(ca.ErrorLogger.b);

        PowerDialerCampaignViewModelImpl$getPowerDialerCampaigns$1 func = new PowerDialerCampaignViewModelImpl$getPowerDialerCampaigns$1(
                this);
        com.rennotor.ringover.ui.navigation.components.ConsumerAdapter requestCallback = new com.rennotor.ringover.ui.navigation.components.ConsumerAdapter(
                14, func);
        io.reactivex.internal.operators.single.d_2 mappedObservable = new io.reactivex.internal.operators.single.d_2(
                observable,
                requestCallback,
                1);
        com.rennotor.ringover.ui.account.settings.account.CompletionAction errorFunc = new com.rennotor.ringover.ui.account.settings.account.CompletionAction(
                this, 12);
        n9.n_2 responseCallback = new io.reactivex.internal.operators.single.i_2(mappedObservable, errorFunc, 2);
        PowerDialerCampaignViewModelImpl$getPowerDialerCampaigns$3 successFunc = new PowerDialerCampaignViewModelImpl$getPowerDialerCampaigns$3(
                this);
        com.rennotor.ringover.ui.navigation.components.ConsumerAdapter successCallback = new com.rennotor.ringover.ui.navigation.components.ConsumerAdapter(
                15, successFunc);
        PowerDialerCampaignViewModelImpl$getPowerDialerCampaigns$4 errorFunc2 = new PowerDialerCampaignViewModelImpl$getPowerDialerCampaigns$4(
                this);
        com.rennotor.ringover.ui.navigation.components.ConsumerAdapter errorCallback = new com.rennotor.ringover.ui.navigation.components.ConsumerAdapter(
                16, errorFunc2);
        // Results are routed to the success and error handlers built above.
        ConsumerSingleObserver disposable = new ConsumerSingleObserver(successCallback, errorCallback);

        responseCallback.f(disposable);
        p9.CompositeDisposable compositeDisposable = this.disposables;
        e7.Intrinsics.l(compositeDisposable, "disposables");
        // The subscription is held so onCleared can dispose it and stop delivery after the view
        // model is cleared.
        compositeDisposable.c(disposable);
    }
}
