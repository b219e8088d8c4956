/*
 * Abstract ViewModel contract: bind a SipViewModel and expose a d0_2 through getResultLiveData.
 */
package com.rennotor.ringover.business;

import androidx.lifecycle.ViewModel;

public abstract class AppViewModel extends ViewModel {

    public abstract void bindSipViewModel(SipViewModel sipViewModel);

    public abstract androidx.lifecycle.d0_2 getResultLiveData();
}
