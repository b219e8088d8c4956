/*
 * Abstract contract for the regional settings view model: the three click handlers, the three
 * LiveData getters, MeViewModel and AccountViewModel3 wiring, the language, country code and
 * timezone updates that write user fields, and updateState, which rebuilds the displayed state.
 */
package com.rennotor.ringover.ui.account.settings.regionalsettings;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.business.MeViewModelInterface;
import com.rennotor.ringover.ui.account.AccountViewModel3;

public abstract class RegionalSettingsViewModelBase extends ViewModel {

  public abstract void clickOnBack();

  public abstract void clickOnEditCountryNumberFormat();

  public abstract void clickOnEditTimezoneFormat();

  public abstract LiveData<RegionalSettingsEvent> getPendingEvents();

  public abstract LiveData<RegionalSettingsEvent> getNavigationEvents();

  public abstract LiveData<RegionalSettingsState> getState();

  public abstract void initState(MeViewModel meViewModel);

  public abstract void onChangeRegionalSettingsAppLanguage(MeViewModelInterface.Companion.AppLanguage selectedAppLanguage);

  public abstract void bindViewModel(AccountViewModel3 vm);

  public abstract void updateMeCountryNumberFormat(int cc);

  public abstract void updateMeTimezoneFormat(int timezone_id);

  public abstract void updateState();
}
