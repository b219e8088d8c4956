/*
 * Drives the regional settings screen: it exposes navigation, pending and state LiveData and
 * forwards edits of country code, timezone and language to a MeViewModel. initState must run
 * before updateState, onChangeRegionalSettingsAppLanguage, updateMeCountryNumberFormat or
 * updateMeTimezoneFormat, because each dereferences meViewModel without a null check. updateState
 * reads MeViewModel's latest user response and maps its stored codes and ids to display values,
 * using the timezone list parsed once in the constructor. Click handlers log, some pass the
 * tagging manager and an event key to l0_2.k, and each then posts a singleton event to
 * navigationEvents.
 */
package com.rennotor.ringover.ui.account.settings.regionalsettings;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.rennotor.appcore.CacheHelper;
import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.business.MeViewModelInterface;
import com.rennotor.ringover.ui.account.AccountViewModel3;
import com.rennotor.ringover.ui.models.TimeZones;
import com.google.android.play.core.assetpacks.l0_2;

import app.logging.Loggers;

import tagging.TaggingManager;

import kotlin.Pair;

import java.util.List;
import java.util.Objects;

public final class RegionalSettingsViewModel extends RegionalSettingsViewModelBase {

  /**
   * Set by bindViewModel; stays null until then, which clickOnBack tolerates.
   */
  public AccountViewModel3 viewModel;
  /**
   * Receives BackEvent, CountryNumberFormatEvent and TimezoneFormatEvent from the click handlers.
   */
  public final MutableLiveData<RegionalSettingsEvent> navigationEvents;
  public final MutableLiveData<RegionalSettingsEvent> pendingEvents;
  /**
   * Holds the latest state built by updateState; it has no value until updateState first finds a
   * user response.
   */
  public final MutableLiveData<RegionalSettingsState> state;
  public final p9.a_2 disposables = new p9.a_2();
  /**
   * Set by initState; every method that reads or writes user settings dereferences it.
   */
  public MeViewModel meViewModel;
  /**
   * Stays null when the asset read returns null, in which case updateState reports no timezone
   * name.
   */
  public TimeZones timezones;
  public final TaggingManager taggingManager;

  public RegionalSettingsViewModel(Context ctx, TaggingManager tManager) {
    super();
    taggingManager = tManager;
    navigationEvents = new MutableLiveData<>();
    pendingEvents = new MutableLiveData<>();
    state = new MutableLiveData<>();
    // Reads the bundled timezone list from the assets
    String timezoneString = android.view.c_2.f(ctx, "timezones.json");
    if (timezoneString != null) {
      timezones = (TimeZones) new com.google.gson.b_2().b(TimeZones.class, timezoneString);
    }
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
    navigationEvents.setValue(BackEvent.INSTANCE);
  }

  @Override
  public final void clickOnEditCountryNumberFormat() {
      Loggers.multiLogger.debug("clickOnEditCountryNumberFormat =>");
    l0_2.k(taggingManager, "settings_regional_settings_country_code", "account_event", "settings_regional_settings_country_code", null, 56);
    // The CONTACTS_PHONE cache file is deleted on every click, before the editor opens, whether or
    // not a new code is then chosen.
    CacheHelper.instance.deleteCacheFile("CONTACTS_PHONE");
    navigationEvents.setValue(CountryNumberFormatEvent.INSTANCE);
  }

  @Override
  public final void clickOnEditTimezoneFormat() {
      Loggers.multiLogger.debug("clickOnEditTimezoneFormat =>");
    l0_2.k(taggingManager, "settings_regional_settings_timezone", "account_event", "settings_regional_settings_timezone", null, 56);
    navigationEvents.setValue(TimezoneFormatEvent.INSTANCE);
  }

  @Override
  public final LiveData<RegionalSettingsEvent> getPendingEvents() {
    return pendingEvents;
  }

  @Override
  public final LiveData<RegionalSettingsEvent> getNavigationEvents() {
    return navigationEvents;
  }

  @Override
  public final LiveData<RegionalSettingsState> getState() {
    return state;
  }

  @Override
  public final void initState(MeViewModel meViewModel) {
      Loggers.multiLogger.debug("initState => ");
      this.meViewModel = meViewModel;
  }

  @Override
  public final void onChangeRegionalSettingsAppLanguage(MeViewModelInterface.Companion.AppLanguage selectedAppLanguage) {
      Loggers.multiLogger.debug("onChangeRegionalSettingsAppLanguage => selectedAppLanguage: " + selectedAppLanguage);
      Pair<String, MeViewModelInterface.Companion.AppLanguage> appLanguage = null;
      // Linear search of MeViewModel.LANGUAGES for the first pair whose second element is the
      // selected language, compared by reference.
      for (Pair<String, MeViewModelInterface.Companion.AppLanguage> _appLanguage : ((List<Pair<String, MeViewModelInterface.Companion.AppLanguage>>) MeViewModel.LANGUAGES)) {
          if (_appLanguage.getSecond() == selectedAppLanguage) {
              appLanguage = _appLanguage;
              break;
          }
      }
      // Falls back to "en" when no pair matches or the matched code is null; e.g. a language
      // absent from LANGUAGES is still sent as "en".
      String appLanguageStr = appLanguage != null && appLanguage.getFirst() != null ? appLanguage.getFirst() : "en";
      l0_2.k(taggingManager, "settings_regional_settings_language", "account_event", "settings_regional_settings_language", appLanguageStr, 40);
      // The language code string, not the language value, is stored under "lang"; the same code
      // was passed to l0_2.k just before.
      meViewModel.updateFieldMe(appLanguageStr, "lang", null);
  }

  @Override
  public final void bindViewModel(AccountViewModel3 vm) {
    // The first bound AccountViewModel3 is kept; later calls are ignored.
    if (viewModel == null) {
      viewModel = vm;
    }
  }

  @Override
  public final void updateMeCountryNumberFormat(int cc) {
      Loggers.multiLogger.debug("updateMeCountryNumberFormat => value: " + cc);
    // The country code is sent as given under "cc"; no range check happens here.
    meViewModel.updateFieldMe(cc, "cc", null);
  }

  @Override
  public final void updateMeTimezoneFormat(int timezone_id) {
      Loggers.multiLogger.debug("updateMeTimezoneFormat => value: " + timezone_id);
    // Only the id is stored; updateState later maps it back to a name through timezones.
    meViewModel.updateFieldMe(timezone_id, "timezone_id", null);
  }

  @Override
  public final void updateState() {
      Loggers.multiLogger.debug("updateState => ");
    // Only the current value is read; if no user response has arrived yet, state is left
    // unchanged.
    RingoverApiResponse.UserResponse userResponse = (RingoverApiResponse.UserResponse) meViewModel.getEventsLiveData().getValue();
    if (userResponse != null) {
      // Builds the state from three lookups: cc copied from settings; the name of the first
      // bundled timezone whose id equals settings' timezone id, else null; and the second element
      // of the first LANGUAGES pair whose code equals settings' lang, else AppLanguage.En. For
      // example, a lang with no matching pair yields En, and a timezone id absent from the list
      // yields a null timezone.
      state.setValue(new RegionalSettingsState(userResponse.getSettings() != null ? userResponse.getSettings().getCc() : null, timezones != null && timezones.getTimezones() != null ? timezones.getTimezones().stream().filter(timezone -> (userResponse.getSettings() != null && userResponse.getSettings().getTimezoneId() != null && timezone.getId() == userResponse.getSettings().getTimezoneId())).findFirst().map(timezoneCountry -> timezoneCountry.getName()).orElse(null) : null, ((List<Pair<String, MeViewModelInterface.Companion.AppLanguage>>) MeViewModel.LANGUAGES).stream().filter(v -> Objects.equals(v.getFirst(), userResponse.getSettings() != null ? userResponse.getSettings().getLang() : null)).findFirst().map(v -> v.getSecond()).orElse(MeViewModelInterface.Companion.AppLanguage.En)));
    }
  }
}
