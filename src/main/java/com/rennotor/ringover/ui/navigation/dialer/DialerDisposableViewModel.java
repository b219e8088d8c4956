/*
 * View model that creates a CompositeDisposable on construction and calls its d() method when
 * cleared; the context is passed to Intrinsics.l and is not kept.
 */
package com.rennotor.ringover.ui.navigation.dialer;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import e7.Intrinsics;

import disposables.CompositeDisposable;

public final class DialerDisposableViewModel extends BaseDialerViewModel {
    public final CompositeDisposable disposables;

    public DialerDisposableViewModel(Context context) {
        super();
        Intrinsics.l(context, "context");
        new MutableLiveData();
        new MutableLiveData();
        this.disposables = new CompositeDisposable();
    }

    @Override
    public final void onCleared() {
        disposables.d();
    }
}
