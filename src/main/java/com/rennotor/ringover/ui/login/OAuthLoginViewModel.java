/*
 * Contract for the OAuth login view model: it exposes the authorize-URL state and an error flag as
 * LiveData, loads the page on attach or refresh, and exchanges a returned code.
 */
package com.rennotor.ringover.ui.login;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.rennotor.ringover.business.MeViewModel;

public abstract class OAuthLoginViewModel
extends ViewModel {
    public abstract void refresh();

    public abstract LiveData<Boolean> getErrorLiveData();

    public abstract LiveData<OAuthLoginState> getAuthorizeUrlLiveData();

    public abstract void attachMeViewModel(MeViewModel meViewModel);

    public abstract void obtainAccessToken(String code);
}
