/*
 * Contract for the splash screen view model: it exposes its state as LiveData and is handed the
 * MeViewModel it works with.
 */
package com.rennotor.ringover.ui.splash;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.rennotor.ringover.business.MeViewModel;

public abstract class SplashViewModel extends ViewModel {
    public abstract LiveData getState();

    public abstract void setMeViewModel(MeViewModel meViewModel);
}
