/*
 * An abstract view model contract. It is initialized with a context, a CallFlowStateViewModel and
 * a MeViewModel, then exposes events and state as LiveData.
 */
package com.rennotor.ringover.ui.calllogs;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.rennotor.ringover.business.MeViewModel;

public abstract class CallLogViewModel extends ViewModel {

    public abstract LiveData getEvents();

    public abstract LiveData getState();

    public abstract void initialize(Context context, CallFlowStateViewModel args, MeViewModel meViewModel);

}
