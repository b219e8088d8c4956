/*
 * Campaign view model that turns screen calls into LiveData updates. getTitleLiveData exposes
 * events, which carries one-off items: campaign ids, selection, title clicks, idle and errors.
 * getSubtitleLiveData exposes headerState, which holds the current PowerDialerState. setSubtitle
 * finds a cached campaign by its call list id, persists it as selected, marks the status STARTED
 * and posts a selection event. clearState reads headerState, so updateHeader must have run before
 * a title click can be posted.
 */
package com.rennotor.ringover.ui.navigation.dialer;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.rennotor.appcore.CacheHelper;
import com.rennotor.appcore.PersistenceManager;
import com.rennotor.appcore.PowerDialerStatus;
import com.rennotor.appcore.network.RingoverApiResponse;

import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.logging.Loggers;

import utils.ToastUtils;

public final class PowerDialerViewModel extends CampaignSharedViewModel {
  /**
   * Receives every event posted by this class. setValue must be called on the main thread, so
   * every method that posts here must be too.
   */
  public final MutableLiveData events = new MutableLiveData();
  /**
   * Written only by updateHeader and read by clearState.
   */
  public final MutableLiveData headerState = new MutableLiveData();
  public final p9.a_2 campaignHolder;

  public PowerDialerViewModel(Context context) {
    super();
    Intrinsics.checkNotNullParameter(context, "context");
    new MutableLiveData();
      p9.a_2 compositeDisposable = new p9.a_2();
      this.campaignHolder = compositeDisposable;
  }

  @Override
  public final LiveData getTitleLiveData() {
    return this.events;
  }

  @Override
  public final LiveData getSubtitleLiveData() {
    return this.headerState;
  }

  @Override
  public final void setTitle(String campaignCallListUuId) {
    // A null id throws before anything is logged or posted.
    Intrinsics.checkNotNullParameter(campaignCallListUuId, "campaignCallListUuId");
    Loggers.multiLogger.debug("onSelectCampaign => campaignCallListUuId: ".concat(campaignCallListUuId));
    this.events.setValue(new CampaignCallListUuIdEvent(campaignCallListUuId));
  }

  @Override
  public final void setDialerAction(FragmentType dialerFragmentType) {
    Loggers.multiLogger.debug("fragmentChanged => type: " + dialerFragmentType);
  }

  @Override
  public final void clearState() {
    Loggers.multiLogger.debug("clickOnTitle => ");
    PowerDialerState powerDialerState = (PowerDialerState) this.headerState.getValue();
    // A null header, meaning updateHeader never ran, counts as no back, so nothing is posted.
    if (powerDialerState != null ? powerDialerState.canGoBack : false) {
      this.events.setValue(DialerStateTitleClick.INSTANCE);
    }
  }

  @Override
  public final void refresh() {
    Loggers.multiLogger.debug("onCampaignStatusChanged => ");
    this.events.setValue(IdleEvent.INSTANCE);
  }

  @Override
  public final void setSubtitle(String campaignCallListUuId) {
    // There is no explicit check here, but String.concat throws on a null argument, so a null id
    // still fails at this log line.
    Loggers.multiLogger.debug("onStartCall => campaignCallListUuId: ".concat(campaignCallListUuId));
    CacheHelper cacheHelper = CacheHelper.instance;
    Object objectFromPath = cacheHelper.getObjectFromPath("POWER_DIALER_CAMPAIGN");
    Object obj = null;
    // Anything cached under this path that is not a List is treated as absent.
    if (!(objectFromPath instanceof List)) {
      objectFromPath = null;
    }
    List campaignList = (List) objectFromPath;
    if (campaignList != null) {
      // The first match wins. Each element is cast to PowerDialerCampaignCallListResponse before
      // its id is read, so a list holding any other type throws ClassCastException.
      for (Object next : campaignList) {
        if (Intrinsics.areEqual(((RingoverApiResponse.PowerDialerCampaignCallListResponse) next).getCampaignCallListUuId(), campaignCallListUuId)) {
          obj = next;
          break;
        }
      }
      RingoverApiResponse.PowerDialerCampaignCallListResponse selectedCampaign = (RingoverApiResponse.PowerDialerCampaignCallListResponse) obj;
      if (selectedCampaign != null) {
        // Persisting the selection and setting STARTED both happen before the event is posted.
        cacheHelper.persistObjectToPath(selectedCampaign, "POWER_DIALER_CAMPAIGN_LIST_SELECTED");
        Lazy persistenceManager = PersistenceManager.instance$delegate;
        ToastUtils.getPersistenceManager().setPowerDialerCampaignStatus(PowerDialerStatus.STARTED);
        this.events.setValue(DialerStateCampaignSelected.INSTANCE);
      }
      // A missing list, not a missing campaign, is reported as an error.
      obj = Unit.INSTANCE;
    }
    // Trace: with no list, obj stays null and the error is posted. With a list that lacks the id,
    // obj becomes Unit and nothing is posted. With a list holding the id, the selected campaign is
    // persisted and DialerStateCampaignSelected is posted.
    if (obj == null) {
      this.events.setValue(new DialerErrorNoCampaign());
    }
  }

  @Override
  public final void onCleared() {
    this.campaignHolder.d();
  }

  @Override
  public final void updateHeader(String title, String subtitle, String color, boolean canGoBack, boolean isVisible) {
    Loggers.multiLogger.debug("setHeader => title: " + title + ", withBack: " + canGoBack);
    // The header is stored before the title event is posted, so an observer of events that reads
    // headerState sees the new header. Subtitle, colour and both flags go into PowerDialerState,
    // while the title goes only into the event.
    this.headerState.setValue(new PowerDialerState(subtitle, color, canGoBack, isVisible));
    this.events.setValue(new SelectedCampaignEvent(title));
  }
}
