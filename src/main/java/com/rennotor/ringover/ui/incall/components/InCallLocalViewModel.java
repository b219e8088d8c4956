/*
 * View model that owns a composite named soundPlayer and calls d() on it when the view model is
 * cleared; the context is only checked for null.
 */
package com.rennotor.ringover.ui.incall.components;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import disposables.CompositeDisposable;

import kotlin.jvm.internal.Intrinsics;

public final class InCallLocalViewModel extends InCallBaseViewModel {
    public final CompositeDisposable soundPlayer;

    public InCallLocalViewModel(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        new MutableLiveData();
        new MutableLiveData();
        this.soundPlayer = new CompositeDisposable();
    }

    @Override
    public void onCleared() {
        // ViewModel calls onCleared once, when its owner is finally destroyed, so d() runs at most
        // once per instance.
        this.soundPlayer.d();
    }
}
