/*
 * Dialer view model that builds a DialPadController when its dependencies are bound and hands it
 * out through createAdapter. It keeps the first in-call view model given to handleCallEvent and
 * exposes the liveData field as its state holder.
 */
package com.rennotor.ringover.ui.dialogs;

import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.business.RingoverCall;
import com.rennotor.ringover.business.SipViewModel;
import com.rennotor.ringover.ui.components.DialPadController;
import com.rennotor.ringover.ui.incall.InCallViewModelInterface;

public final class DialerViewModelImpl extends PhoneViewModelBase {
    public final androidx.lifecycle.d0_2 liveData = new androidx.lifecycle.d0_2();
    /**
     * Null until bindDependencies runs, so createAdapter returns null before that.
     */
    public DialPadController state;
    public InCallViewModelInterface parentViewModel;
    public final p9.a_2 disposables = new p9.a_2();

    @Override
    public final androidx.lifecycle.x_2 getStateHolder() {
        return liveData;
    }

    @Override
    protected final void onCleared() {
        this.disposables.d();
    }

    public DialerViewModelImpl() {
        cc.c_2.a.a("init => " + this);
    }

    @Override
    public final void bindDependencies(MeViewModel meViewModel, SipViewModel sipViewModel, RingoverCall sipAccount) {
        e7.t0_2.l(meViewModel, "meViewModel");
        e7.t0_2.l(sipViewModel, "sipViewModel");
        // Each call replaces the controller. Only sipViewModel is passed on; meViewModel and
        // sipAccount do not reach the controller. Each value the controller emits goes to a new
        // DialerValueObserver for this view model.
        this.state = new DialPadController(sipViewModel, value -> { new DialerValueObserver(this).invoke((String) value); return kotlin.Unit.INSTANCE; });
    }

    @Override
    public final void handleCallEvent(InCallViewModelInterface viewModel) {
        e7.t0_2.l(viewModel, "viewModel");
        cc.c_2.a.a("setParentViewModel => viewModel: " + viewModel);
        // Only the first parent view model is kept
        if (this.parentViewModel == null) {
            this.parentViewModel = viewModel;
        }
    }

    @Override
    public final DialPadController createAdapter() {
        return this.state;
    }
}
