/*
 * Turns the permission screen's continue and skip inputs into state updates. onContinue and onSkip
 * each publish a shared singleton action, ContinueAction.INSTANCE or SkipAction.INSTANCE, to
 * stateLiveData. Observers can therefore tell them apart by identity or type. The two calls can be
 * made in any order, and repeats publish the same instance again.
 */
package com.rennotor.ringover.ui.login;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import disposables.CompositeDisposable;

public final class PermissionViewModelImpl
extends PermissionViewModel {
    public final CompositeDisposable disposables;
    public final androidx.lifecycle.d0_2<PermissionAction> stateLiveData;

    public PermissionViewModelImpl() {
        androidx.lifecycle.d0_2<PermissionAction> mutableLiveData;
        this.stateLiveData = mutableLiveData = new androidx.lifecycle.d0_2<PermissionAction>();
        new MutableLiveData<PermissionAction>();
        this.disposables = new CompositeDisposable();
    }

    @Override
    public final void onCleared() {
        this.disposables.d();
    }

    @Override
    public void onContinue() {
        // The singleton is published on every call, so pressing continue twice delivers the same
        // instance twice.
        this.stateLiveData.i(ContinueAction.INSTANCE);
    }

    @Override
    public void onSkip() {
        this.stateLiveData.i(SkipAction.INSTANCE);
    }

    @Override
    public LiveData<PermissionAction> getStateLiveData() {
        return this.stateLiveData;
    }
}
