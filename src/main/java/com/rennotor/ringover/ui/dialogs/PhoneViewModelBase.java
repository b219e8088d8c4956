package com.rennotor.ringover.ui.dialogs;

import androidx.lifecycle.ViewModel;
import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.business.RingoverCall;
import com.rennotor.ringover.business.SipViewModel;
import com.rennotor.ringover.ui.components.DialPadController;
import com.rennotor.ringover.ui.incall.InCallViewModelInterface;

/**
 * Base class for view models that receive their dependencies through {@link #bindDependencies}.
 */
public abstract class PhoneViewModelBase extends ViewModel {

    /**
     * Subclasses expose their state holder and adapter; the base class itself keeps no state.
     */
    public abstract androidx.lifecycle.x_2 getStateHolder();
    public abstract DialPadController createAdapter();

    /**
     * Handles a call event
     *
     * @param msgEvent A call event
     */
    public abstract void handleCallEvent(InCallViewModelInterface msgEvent);

    /**
     * This will inject all the dependencies necessary
     */
    public abstract void bindDependencies(MeViewModel meViewModel,
                                          SipViewModel sipViewModel,
                                          RingoverCall viewModel);
}
