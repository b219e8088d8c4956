/*
 * Splash view model that starts its work in the constructor. If PersistenceManager holds a stored
 * OAuth response, it runs the OAuth-from-persistent use case and sends the outcome to success and
 * error handlers. Otherwise it publishes SplashDone at once. Observers read the result through
 * getState(). The subscription is kept in a CompositeDisposable that onCleared disposes, so a
 * request still pending when the view model is cleared is cancelled.
 */
package com.rennotor.ringover.ui.splash;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.rennotor.appcore.business.auth.OAuthFromPersistentUseCase;
import com.rennotor.appcore.business.auth.OAuthParams;
import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.ringover.business.MeViewModel;

import kotlin.jvm.internal.Intrinsics;


import kotlin.Unit;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import io.reactivex.Single;

import schedulers.SchedulerProvider;

import errors.ErrorLogger;

import app.logging.Loggers;

import disposables.CompositeDisposable;

public final class SplashViewModelImpl extends SplashViewModel {
    public final CompositeDisposable disposables;
    public final MutableLiveData stateLiveData;
    /**
     * Only setMeViewModel assigns this field, so it stays null until that call.
     */
    public MeViewModel meViewModel;

    @Override
    public final LiveData getState() {
        return this.stateLiveData;
    }

    @Override
    public final void onCleared() {
        this.disposables.dispose();
    }

    @Override
    public final void setMeViewModel(MeViewModel meViewModel) {
        Intrinsics.checkNotNullParameter(meViewModel, "meViewModel");
        this.meViewModel = meViewModel;
    }

    public SplashViewModelImpl(OAuthFromPersistentUseCase oAuthFromPersistentUseCase) {
        super();
        Intrinsics.checkNotNullParameter(oAuthFromPersistentUseCase, "oauthFromPersistentUseCase");
        this.stateLiveData = new MutableLiveData();
        this.disposables = new CompositeDisposable();
        // unit stays null only when no stored response exists, and it serves as the flag tested
        // below.
        Unit unit = null;
        RingoverApiResponse.OAuthResponse oAuthResponse = com.rennotor.appcore.PersistenceManager.getInstance().getOAuthResponse();
        if (oAuthResponse != null) {
            Loggers.multiLogger.d("init => persistent: oauthResponse present");
            // Log in again with the stored OAuth response.
            Single d = oAuthFromPersistentUseCase.createSingle(new OAuthParams(oAuthResponse)).observeOn(SchedulerProvider.mainThread()).subscribeOn(ErrorLogger.IO);
            FunctionConsumer functionConsumer = new FunctionConsumer(0, new SplashViewModelImplOauthSuccess(this));
            FunctionConsumer functionConsumer2 = new FunctionConsumer(1, new SplashViewModelImplOauthError(this));
            // The observer passes the emitted value to the first consumer, or the failure to the
            // second.
            ConsumerSingleObserver consumerSingleObserver = new ConsumerSingleObserver(functionConsumer, functionConsumer2);
            d.subscribe(consumerSingleObserver);
            this.disposables.add(consumerSingleObserver);
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            // setValue runs synchronously here, so on this path the view model must be constructed
            // on the main thread.
            this.stateLiveData.setValue(SplashDone.INSTANCE);
        }
    }
}
