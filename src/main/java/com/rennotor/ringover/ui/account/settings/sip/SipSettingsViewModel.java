/*
 * Drives the SIP settings screen with the same LiveData and wiring pattern as the regional
 * settings view model, limited to display and back navigation. initState must set meViewModel
 * before updateState, which copies the user name, SIP password and admin flag from MeViewModel's
 * latest user response into a SipSettingsState. clickOnBack tells a bound AccountViewModel3 to go
 * back, then posts SipBackEvent.
 */
package com.rennotor.ringover.ui.account.settings.sip;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.ui.account.AccountViewModel3;

import app.logging.Loggers;

public final class SipSettingsViewModel extends SipSettingsViewModelBase {

  public AccountViewModel3 viewModel;
  public final MutableLiveData<SipSettingsEvent> navigationEvents = new MutableLiveData<>();
  public final MutableLiveData<SipSettingsEvent> pendingEvents = new MutableLiveData<>();
  /**
   * It has no value until updateState first finds a user response.
   */
  public final MutableLiveData<SipSettingsState> state = new MutableLiveData<>();
  public final p9.a_2 disposables = new p9.a_2();
  public MeViewModel meViewModel;

  public SipSettingsViewModel(Context context) {
    super();
  }

  @Override
  public final void onCleared() {
    disposables.d();
  }

  @Override
  public final void clickOnBack() {
      Loggers.multiLogger.debug("clickOnBack => ");
    // The back event is emitted even when no AccountViewModel3 was bound.
    if (viewModel != null) {
      viewModel.goBack();
    }
    navigationEvents.setValue(SipBackEvent.INSTANCE);
  }

  @Override
  public final LiveData<SipSettingsEvent> getPendingEvents() {
    return pendingEvents;
  }

  @Override
  public final LiveData<SipSettingsEvent> getNavigationEvents() {
    return navigationEvents;
  }

  @Override
  public final LiveData<SipSettingsState> getState() {
    return state;
  }

  @Override
  public final void initState(MeViewModel meViewModel) {
      Loggers.multiLogger.debug("initState => ");
      this.meViewModel = meViewModel;
  }

  @Override
  public final void bindViewModel(AccountViewModel3 vm) {
    // The first bound AccountViewModel3 is kept; later calls are ignored.
    if (viewModel == null) {
      viewModel = vm;
    }
  }

  @Override
  public final void updateState() {
      Loggers.multiLogger.debug("updateState => ");
    // Only the current value is read; a null response leaves state unchanged.
    RingoverApiResponse.UserResponse userResponse = (RingoverApiResponse.UserResponse) meViewModel.getEventsLiveData().getValue();
    if (userResponse != null) {
      // Missing permissions count as not admin, so the password is then marked not viewable.
      state.setValue(new SipSettingsState(userResponse.getUserName(), userResponse.getSipPassword(), userResponse.getPermissions() != null ? userResponse.getPermissions().isAdmin() : false));
    }
  }
}
