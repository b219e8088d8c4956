/*
 * Keeps the campaign status in two places: PersistenceManager holds it, and campaignStatus mirrors
 * it, reread at construction and after every change made through setStatus. startCampaign has to
 * run first for anything that needs the SIP view model. Until it does, the dial pad controller
 * stays null and a stop clears the caches as if no call were active. Events, the header and the
 * dialled number go out through MutableLiveData written with setValue, so calls belong on the main
 * thread.
 */
package com.rennotor.ringover.ui.navigation.dialer;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.rennotor.appcore.CacheHelper;
import com.rennotor.appcore.PersistenceManager;
import com.rennotor.appcore.PowerDialerStatus;
import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.business.SipViewModel;
import com.rennotor.ringover.ui.components.DialPadController;
import com.rennotor.ringover.ui.navigation.NavigationViewModel;

import app.logging.Loggers;
import kotlin.Unit;

/**
 * The power dialer as the in-call screen drives it. The campaign's status is the one the campaign
 * screens keep in PersistenceManager (started, paused, or none once stopped); this view model
 * changes it and publishes it, with the header, the dialled number and the dial events.
 */
public final class PowerDialerViewModelImpl extends PowerDialerViewModelBase {
    /**
     * Carries IdleEvent, CampaignCallListUuIdEvent and DialerStateTitleClick.
     */
    public final MutableLiveData events = new MutableLiveData();
    public final MutableLiveData header = new MutableLiveData();
    public final MutableLiveData campaignStatus = new MutableLiveData();
    public final MutableLiveData progress = new MutableLiveData();
    /**
     * Every change of dialNumber is also posted here.
     */
    public final MutableLiveData state = new MutableLiveData();
    public NavigationViewModel navigationViewModel;
    public SipViewModel sipViewModel;
    public DialPadController dialPadController;
    /**
     * Starts empty, so the first key gives a one-digit number.
     */
    public String dialNumber = "";

    public PowerDialerViewModelImpl() {
        // Seeded from the persisted status, so a campaign started or paused earlier shows at once.
        this.campaignStatus.setValue(PersistenceManager.getInstance().getPowerDialerCampaignStatus());
    }

    private void setStatus(PowerDialerStatus status) {
        if (status == null) {
            // Null means no campaign: the stored status is removed rather than set.
            PersistenceManager.getInstance().clearPowerDialerCampaignStatus();
        } else {
            PersistenceManager.getInstance().setPowerDialerCampaignStatus(status);
        }
        // Rereading after the write keeps the LiveData equal to what was stored.
        onCampaignStatusChanged();
    }

    @Override
    public void startCampaign(MeViewModel meViewModel, SipViewModel sipViewModel, boolean autoStart) {
        Loggers.multiLogger.debug("startCampaign => autoStart: " + autoStart);
        // Stored before any resume, so a later stop and the dial pad controller can reach the
        // current call.
        this.sipViewModel = sipViewModel;
        if (autoStart) {
            resumeCampaign();
        }
    }

    @Override
    public void resumeCampaign() {
        Loggers.multiLogger.debug("resumeCampaign => ");
        setStatus(PowerDialerStatus.STARTED);
    }

    @Override
    public void onPauseCampaign() {
        Loggers.multiLogger.debug("onPauseCampaign => ");
        setStatus(PowerDialerStatus.PAUSED);
    }

    /** Ends the campaign: its cached lists go too unless a call is still in progress. */
    @Override
    public void onStopCampaign() {
        Loggers.multiLogger.debug("onStopCampaign => ");
        // Caches stay while a call is in progress; with no SIP view model the check counts as no
        // call.
        if (this.sipViewModel == null || this.sipViewModel.getCurrentCall() == null) {
            CacheHelper.instance.clearPowerDialerCaches();
        }
        // The selected-list file goes in every case.
        CacheHelper.instance.deleteCacheFile("POWER_DIALER_CAMPAIGN_LIST_SELECTED");
        setStatus(null);
    }

    @Override
    public void cancelCampaign() {
        // The status is cleared before observers see IdleEvent.
        onStopCampaign();
        this.events.setValue(IdleEvent.INSTANCE);
    }

    @Override
    public void resetCampaign() {
        // Unlike a stop, the caches and the selected-list file stay; only the number and the
        // status are cleared.
        this.dialNumber = "";
        this.state.setValue(this.dialNumber);
        setStatus(null);
    }

    @Override
    public void onCampaignStatusChanged() {
        this.campaignStatus.setValue(PersistenceManager.getInstance().getPowerDialerCampaignStatus());
    }

    /** Asks for the campaign's call list, as the campaign sheet's selection does. */
    @Override
    public void dialCampaign(String campaignId) {
        Loggers.multiLogger.debug("dialCampaign => campaignId: " + campaignId);
        this.events.setValue(new CampaignCallListUuIdEvent(campaignId));
    }

    @Override
    public void onTitleClick() {
        PowerDialerState headerState = (PowerDialerState) this.header.getValue();
        // Without a header that allows going back, the click is ignored.
        if (headerState != null && headerState.canGoBack) {
            this.events.setValue(DialerStateTitleClick.INSTANCE);
        }
    }

    @Override
    public void setDialNumber(String dialNumber) {
        this.dialNumber = dialNumber;
        this.state.setValue(dialNumber);
    }

    /** The dial pad sends each key as DTMF on the current call and appends it to the number. */
    @Override
    public DialPadController getDialPadController() {
        // Built once and reused, but only after startCampaign stored the SIP view model; before
        // that this returns null.
        if (this.dialPadController == null && this.sipViewModel != null) {
            this.dialPadController = new DialPadController(this.sipViewModel, digit -> {
                // Example: dialNumber "12" and key 3 give "123", which is also posted to state.
                setDialNumber(this.dialNumber + digit);
                return Unit.INSTANCE;
            });
        }
        return this.dialPadController;
    }

    @Override
    public void setNavigationViewModel(NavigationViewModel navigationViewModel) {
        this.navigationViewModel = navigationViewModel;
    }

    @Override
    public MutableLiveData getEvents() {
        return this.events;
    }

    @Override
    public MutableLiveData getHeader() {
        return this.header;
    }

    @Override
    public LiveData getCampaignStatusLiveData() {
        return this.campaignStatus;
    }

    @Override
    public LiveData getProgressLiveData() {
        return this.progress;
    }

    @Override
    public LiveData getStateLiveData() {
        return this.state;
    }
}
