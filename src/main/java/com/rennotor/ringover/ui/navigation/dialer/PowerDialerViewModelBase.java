/*
 * Abstract contract for power dialer view models. It covers campaign commands (start, pause,
 * resume, stop, cancel, reset), dial pad and number input, navigation wiring, and LiveData for
 * status, progress and state. It declares no state or behaviour of its own; subclasses supply all
 * of it.
 */
package com.rennotor.ringover.ui.navigation.dialer;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.business.SipViewModel;
import com.rennotor.ringover.ui.components.DialPadController;
import com.rennotor.ringover.ui.navigation.NavigationViewModel;

public abstract class PowerDialerViewModelBase extends ViewModel {
  public abstract void cancelCampaign();

  public abstract DialPadController getDialPadController();

  public abstract MutableLiveData getEvents();

  public abstract MutableLiveData getHeader();

  public abstract void onCampaignStatusChanged();

  public abstract void onPauseCampaign();

  public abstract void onStopCampaign();

  public abstract void onTitleClick();

  public abstract void resetCampaign();

  public abstract void resumeCampaign();

  public abstract void setDialNumber(String dialNumber);

  public abstract void setNavigationViewModel(NavigationViewModel navigationViewModel);

  /**
   * The caller supplies meViewModel and sipViewModel at start time instead of this type holding
   * them, and autoStart is passed straight to the implementation.
   */
  public abstract void startCampaign(MeViewModel meViewModel, SipViewModel sipViewModel, boolean autoStart);

  public abstract LiveData getCampaignStatusLiveData();

  public abstract LiveData getProgressLiveData();

  public abstract LiveData getStateLiveData();

  public abstract void dialCampaign(String campaignId);
}
