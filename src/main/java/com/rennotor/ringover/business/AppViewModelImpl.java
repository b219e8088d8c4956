/*
 * A ViewModel that, on its first bindSipViewModel call, subscribes to the stream from
 * ChooseNumberTemplateBinding(7).observe on the application context and registers the observer in
 * disposables until onCleared calls disposables.d(). The started flag guards that subscription, so
 * repeated binds only replace the stored sipViewModel. onCleared resets the flag, so a bind after
 * it would subscribe anew.
 */
package com.rennotor.ringover.business;

import android.content.Context;

import com.rennotor.ringover.MainApplication;
import com.rennotor.ringover.SwitchingConsumer;
import utils.ToastUtils;
import databinding.ChooseNumberTemplateBinding;
import io.reactivex.internal.observers.LambdaObserver;

import java.lang.ref.WeakReference;

public final class AppViewModelImpl extends AppViewModel implements kotlinx.coroutines.v_2 {

    public final kotlinx.coroutines.internal.d_2 scope = e7.a0_2.c();
    public SipViewModel sipViewModel;
    public final androidx.lifecycle.d0_2 resultLiveData = new androidx.lifecycle.d0_2();
    public final p9.a_2 disposables = new p9.a_2();
    public boolean started;

    public AppViewModelImpl() {
        cc.c_2.a.a("init => " + this);
    }

    @Override
    public final void bindSipViewModel(SipViewModel sipViewModel) {
        e7.t0_2.l(sipViewModel, "sipViewModel");
        this.sipViewModel = sipViewModel;
        // The stream is built once per lifetime of the flag; a second bind before onCleared skips
        // everything below and keeps the first subscription.
        if (!this.started) {
            this.started = true;
            WeakReference appReference = MainApplication.currentActivity;
            Context context = ToastUtils.getAppContext();
            n9.f_2 source = new ChooseNumberTemplateBinding(7).observe(context);
            SwitchingConsumer switchingConsumer = new SwitchingConsumer(1, new AppViewModelImpl$start$1(this));
            // The source is cast to io.reactivex.internal.operators.observable.c_2, so observe
            // must return that type or this line throws ClassCastException; the start$1 callback
            // is attached through a SwitchingConsumer with key 1.
            n9.f_2 observable = new io.reactivex.internal.operators.observable.m_2((io.reactivex.internal.operators.observable.c_2) source, switchingConsumer).l(ca.e_2.b).h(o9.c_2.a());
            SwitchingConsumer switchingConsumer2 = new SwitchingConsumer(2, new AppViewModelImpl$start$2(this));
            SwitchingConsumer switchingConsumer3 = new SwitchingConsumer(3, AppViewModelImpl$start$3.INSTANCE);
            // RxJava's LambdaObserver takes onNext, onError, onComplete and onSubscribe in that
            // order, so start$2 receives items, start$3 receives errors, and completion and
            // subscription do nothing.
            LambdaObserver lambdaObserver = new LambdaObserver(switchingConsumer2, switchingConsumer3, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
            observable.j(lambdaObserver);
            p9.a_2 compositeDisposable = this.disposables;
            e7.t0_2.l(compositeDisposable, "disposables");
            // Registering the observer here is what ties it to onCleared, which calls
            // disposables.d(); an observer not added would be left out of that call.
            compositeDisposable.c(lambdaObserver);
        }
    }

    @Override
    public final kotlin.coroutines.h_2 i() {
        return this.scope.c;
    }

    @Override
    public final androidx.lifecycle.d0_2 getResultLiveData() {
        return this.resultLiveData;
    }

    @Override
    public final void onCleared() {
        // androidx calls this when the ViewModel is no longer used; started is reset after
        // disposing so a later bind would build a fresh subscription.
        this.disposables.d();
        this.started = false;
    }
}
