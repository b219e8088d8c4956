/*
 * Backs an in-call screen: it tracks one SIP call, derives button, power-dialer and call-script
 * flags into a LiveData state object, and turns user clicks into SIP actions and navigation
 * events. The SIP and user view models and the header component are assigned only in initState, so
 * that method has to run before the handlers that use them. onActivityResume and onActivityStart
 * recompute the state through onCallUpdated and start a one-second duration timer on the header.
 * onCallUpdated may also start a single background script request. The timer and the Rx
 * subscriptions are shared by several handlers and are released in onCleared.
 */
package com.rennotor.ringover.ui.incall;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import com.rennotor.appcore.CacheHelper;
import com.rennotor.appcore.PersistenceManager;
import com.rennotor.appcore.business.auth.OAuthFromPersistentUseCase;
import com.rennotor.appcore.business.auth.OAuthParams;
import com.rennotor.appcore.business.call.CallScriptParams;
import com.rennotor.appcore.business.call.GetCallScriptByIvrUseCase;
import com.rennotor.appcore.business.call.GetCallScriptUseCase;
import com.rennotor.appcore.business.call.IvrParams;
import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.appcore.sipmanager.SipManagerBase;
import com.rennotor.ringover.business.AppViewModel;
import com.rennotor.ringover.business.CallAlertManager;
import com.rennotor.ringover.business.CallNotificationManager;
import com.rennotor.ringover.business.CallState;
import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.business.OutputNumber;
import com.rennotor.ringover.business.RingoverCall;
import com.rennotor.ringover.business.SipViewModel;
import com.rennotor.ringover.business.SipViewModelInterface;
import com.rennotor.ringover.tagging.TaggingManagerImpl;
import com.rennotor.ringover.tagging.TaggingManagerImpl.Companion.SipCallTerminateSource;
import com.rennotor.ringover.ui.calllogs.NoOpRunnable;
import com.rennotor.ringover.ui.incall.components.CallTimerTask;
import com.rennotor.ringover.ui.incall.components.InCallHeaderSource;
import com.rennotor.ringover.ui.incall.components.InCallHeaderViewModel;
import com.google.android.play.core.assetpacks.l0_2;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.d_2;
import io.reactivex.internal.operators.single.i_2;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Timer;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.logging.Loggers;
import common.PowerDialerState;
import tagging.TaggingManager;
import utils.ToastUtils;

/**
 * View model for the in-call screen; its public fields are also read and written from outside this
 * class.
 */
public final class InCallViewModelImpl extends InCallViewModelInterface {
    /**
     * Set to true just before a script request is attempted and never reset here, so each instance
     * requests a call script at most once, even when the request is later skipped for lack of
     * data.
     */
    public boolean callScriptRequested;
    public InCallHeaderSource inCallComponent;
    /**
     * True after hang-up and false again after pick-up; while it is true, clickOnBack emits no
     * finish event.
     */
    public boolean hangUpClicked;
    /**
     * The tracked call. initState sets it by id, and onCallUpdated replaces it with the SIP
     * current call when it is missing; finishEvents reports true whenever it is null.
     */
    public RingoverCall ringoverCall;
    public final TaggingManager taggingManager;
    public final GetCallScriptUseCase getCallScriptUseCase;
    public final GetCallScriptByIvrUseCase getCallScriptByIvrUseCase;
    public final OAuthFromPersistentUseCase oauthFromPersistentUseCase;
    public MeViewModel meViewModel;
    public SipViewModel sipViewModel;
    public final CallAlertManager phoneManager;
    public final CallNotificationManager appNotificationManager;
    /**
     * Holds no value until the first onCallUpdated with a call builds an InCallState;
     * finalizeCallScript and clickOnIncallScript do nothing while it is empty.
     */
    public final MutableLiveData<InCallState> inCallState = new MutableLiveData<>();
    /**
     * Typed as Object because it carries both singletons such as OnFinish and data-bearing events
     * such as TransferTarget or CallDetailsEvent; observers tell them apart by type.
     */
    public final MutableLiveData<Object> navigationEvents = new MutableLiveData<>();
    public final MutableLiveData<Boolean> finishEvents = new MutableLiveData<>();
    /**
     * Collects the observers of the script and token requests so onCleared can cancel any still
     * pending.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public InCallViewModelImpl(OAuthFromPersistentUseCase oauthFromPersistentUseCase, CallAlertManager phoneManager,
            CallNotificationManager appNotificationManager, GetCallScriptUseCase getCallScriptUseCase,
            GetCallScriptByIvrUseCase getCallScriptByIvrUseCase, TaggingManager taggingManager) {
        this.oauthFromPersistentUseCase = oauthFromPersistentUseCase;
        this.phoneManager = phoneManager;
        this.appNotificationManager = appNotificationManager;
        this.getCallScriptUseCase = getCallScriptUseCase;
        this.getCallScriptByIvrUseCase = getCallScriptByIvrUseCase;
        this.taggingManager = taggingManager;
    }

    /**
     * Static and given the view model explicitly. A script whose uuid is "-1" leaves the state
     * untouched; any other script marks the script as enabled and visible and copies its name and
     * data into the current state.
     */
    public static final void finalizeCallScript(InCallViewModelImpl viewModel, RingoverApiResponse.CallScriptResponse script) {
        Loggers.multiLogger.debug("getCallScript, finalizeCallScript => script: " + script);
        if (!Intrinsics.areEqual(script.getUuid(), "-1")) {
            MutableLiveData<InCallState> inCallState = viewModel.inCallState;
            InCallState state = inCallState.getValue();
            if (state != null) {
                state.isScriptEnabled = true;
                state.isScriptVisible = true;
                state.scriptTitle = script.getName();
                state.scriptData = script.getData();
                // The same mutated instance is set again because changing its fields alone does
                // not notify LiveData observers.
                inCallState.setValue(state);
            }
        }
    }

    /**
     * Stops the header's duration timer and cancels every pending Rx request, so no callback
     * reaches this view model after it is cleared.
     */
    @Override
    public final void onCleared() {
        Loggers.multiLogger.debug("onCleared => ");
        InCallHeaderSource inCallComponent2 = inCallComponent;
        if (inCallComponent2 != null) {
            // The cast holds because initState is the only place that assigns the header, and it
            // always creates an InCallHeaderViewModel.
            Timer timer2 = ((InCallHeaderViewModel) inCallComponent2).timer;
            if (timer2 != null) {
                timer2.cancel();
            }
        }
        disposables.dispose();
    }

    /**
     * Emits whether there is no call, then OnAuthenticateFailed. onLostToken also uses this path
     * when no stored OAuth response exists.
     */
    @Override
    public final void onActivityCreated() {
        finishEvents.setValue(Boolean.valueOf(ringoverCall == null));
        navigationEvents.setValue(OnAuthenticateFailed.INSTANCE);
    }

    /**
     * Runs the resume logic first, so the state and the timer are ready before the finish flag and
     * OnAuthenticateOk are emitted.
     */
    @Override
    public final void onActivityStart() {
        onActivityResume();
        finishEvents.setValue(Boolean.valueOf(ringoverCall == null));
        navigationEvents.setValue(OnAuthenticateOk.INSTANCE);
    }

    /**
     * A back press finishes the screen only if hang-up has not been clicked, so pressing back
     * while a hang-up is in progress does nothing.
     */
    @Override
    public final void clickOnBack() {
        Loggers.multiLogger.debug(Intrinsics.stringPlus("clickOnBack => hangUpClicked: ", Boolean.valueOf(hangUpClicked)));
        if (!hangUpClicked) {
            navigationEvents.setValue(OnFinish.INSTANCE);
        }
    }

    /**
     * Has three outcomes. If the call has a callState, the SIP view model is asked to update it,
     * tagged with the in-call screen as the terminate source. If there is a call without a
     * callState and exactly one SIP call exists, all calls and the notification are cleared and
     * the screen finishes. With no tracked call, the screen finishes only when the SIP call list
     * is empty; for example, with two listed calls nothing is emitted.
     */
    @Override
    public final void clickOnHangUp() {
        Unit unit;
        Loggers.multiLogger.debug(Intrinsics.stringPlus("clickOnHangUp => ringoverCall: ", ringoverCall));
        PersistenceManager companion = PersistenceManager.Companion.getInstance();
        // The stored marker for an incoming call received from a notification is cleared on every
        // hang-up, before any check on the call.
        companion.clearIncomingCallReceiveFromNotification();
        RingoverCall call = ringoverCall;
        OnFinish finish = OnFinish.INSTANCE;
        if (call == null) {
            unit = null;
        } else {
            // Set before termination starts, so a back press during teardown does not emit a
            // second finish.
            hangUpClicked = true;
            InCallHeaderSource inCallComponent2 = inCallComponent;
            if (inCallComponent2 != null) {
                InCallHeaderViewModel inCallHeaderViewModel = (InCallHeaderViewModel) inCallComponent2;
                Timer timer2 = inCallHeaderViewModel.timer;
                if (timer2 != null) {
                    timer2.cancel();
                }
            }
            CallState callState = call.callState;
            // A non-null unit records that a call was present, so the no-call branch below runs
            // only when the tracked call is null.
            unit = Unit.INSTANCE;
            Unit terminated;
            if (callState == null) {
                terminated = null;
            } else {
                Loggers.multiLogger.debug("clickOnHangUp => call is present, terminate it.");
                sipViewModel.updateCallState(call, ToastUtils.toTerminateSourceName(SipCallTerminateSource.FromInCallActivity));
                terminated = Unit.INSTANCE;
            }
            // Reached only when the call has no callState; the size check of 1 limits this cleanup
            // to the case where the SIP list holds just one call.
            if (terminated == null) {
                if (sipViewModel.getCallList().size() == 1) {
                    Loggers.multiLogger.debug("clickOnHangUp => call is not present, stop sip and finish activity.");
                    sipViewModel.clearCalls();
                    appNotificationManager.clearInCallNotification();
                    navigationEvents.setValue(finish);
                }
            }
        }
        if (unit == null) {
            if (sipViewModel.getCallList().isEmpty()) {
                appNotificationManager.clearInCallNotification();
                navigationEvents.setValue(finish);
            }
        }
    }

    /**
     * Opens the script view. A null title or data is replaced by an empty string, so
     * TransferTarget never receives null text.
     */
    @Override
    public final void clickOnIncallScript() {
        Loggers.multiLogger.debug("clickOnIncallScript => ");
        InCallState state = inCallState.getValue();
        if (state != null) {
            l0_2.k(taggingManager, "incall_script", "incall", "incall_script", null, 56);
            String scriptTitle = state.scriptTitle;
            String title = scriptTitle == null ? "" : scriptTitle;
            String scriptData = state.scriptData;
            String data = scriptData != null ? scriptData : "";
            navigationEvents.setValue(new TransferTarget(title, data));
        }
    }

    /**
     * Re-arms the back button, stops the header timer and hands the call to the SIP view model,
     * labelled with the in-call screen as the source.
     */
    @Override
    public final void clickOnPickUp() {
        Loggers.multiLogger.debug(Intrinsics.stringPlus("clickOnPickUp => ringoverCall: ", ringoverCall));
        RingoverCall call = ringoverCall;
        if (call != null) {
            hangUpClicked = false;
            InCallHeaderSource inCallComponent2 = inCallComponent;
            if (inCallComponent2 != null) {
                InCallHeaderViewModel inCallHeaderViewModel = (InCallHeaderViewModel) inCallComponent2;
                Timer timer2 = inCallHeaderViewModel.timer;
                if (timer2 != null) {
                    timer2.cancel();
                }
            }
            sipViewModel.onCallEvent(call, "FromInCallActivity");
        }
    }

    /**
     * The power-dialer menu is shown only when the stored campaign status is PAUSED or STARTED;
     * for a stopped or missing status nothing happens.
     */
    @Override
    public final void clickOnPowerDialer() {
        Loggers.multiLogger.debug("clickOnPowerDialer => ");
        PersistenceManager companion = PersistenceManager.Companion.getInstance();
        PowerDialerState status = companion.getPowerDialerCampaignStatus();
        if (Intrinsics.areEqual(status, com.rennotor.appcore.PowerDialerStatus.PAUSED) ? true : Intrinsics.areEqual(status, com.rennotor.appcore.PowerDialerStatus.STARTED)) {
            navigationEvents.setValue(OnShowPowerDialerMenu.INSTANCE);
        }
    }

    /**
     * Returns true only for an incoming call that has not been answered yet (callStartDate is
     * null): it stops vibration and ringing and emits OnSilentMode. In every other case it does
     * nothing and returns false.
     */
    @Override
    public final boolean clickOnVolume() {
        Loggers.multiLogger.debug(Intrinsics.stringPlus("clickOnVolume => ringoverCall: ", ringoverCall));
        RingoverCall call = ringoverCall;
        boolean z = false;
        if (call != null && call.callStartDate == null && call.direction == SipViewModelInterface.CallDirection.Incoming) {
            phoneManager.stopVibrate();
            phoneManager.stopRinging();
            navigationEvents.setValue(OnSilentMode.instance);
            z = true;
        }
        return z;
    }

    @Override
    public final InCallHeaderSource getInCallComponent() {
        return inCallComponent;
    }

    @Override
    public final LiveData getFinishEvents() {
        return finishEvents;
    }

    @Override
    public final LiveData getNavigationEvents() {
        return navigationEvents;
    }

    @Override
    public final RingoverCall getRingoverCall() {
        return ringoverCall;
    }

    @Override
    public final LiveData getInCallState() {
        return inCallState;
    }

    /**
     * Stores the two view models, finds the first call in the SIP list whose callId equals the
     * given id, and builds the header around that call. With a null id the current call field is
     * left unchanged; with an id that matches nothing the field becomes null.
     */
    @Override
    public final void initState(MeViewModel meViewModel2, SipViewModel sipViewModel2, AppViewModel appViewModel, String ringoverCallId) {
        Loggers.multiLogger.debug(Intrinsics.stringPlus("initState => id: ", ringoverCallId));
        meViewModel = meViewModel2;
        sipViewModel = sipViewModel2;
        if (ringoverCallId != null) {
            Iterator it = sipViewModel2.getCallList().iterator();
            Object call = null;
            while (it.hasNext()) {
                Object next = it.next();
                if (Intrinsics.areEqual(((RingoverCall) next).callId, ringoverCallId)) {
                    call = next;
                    break;
                }
            }
            ringoverCall = (RingoverCall) call;
        }
        // The header receives the same call reference plus two callback objects bound to this view
        // model, and it replaces any header created earlier.
        inCallComponent = new InCallHeaderViewModel(meViewModel2, sipViewModel2, appViewModel, ringoverCall, new InCallViewModelImplInitStateContact(this), new InCallViewModelImplInitStateService(this));
        Loggers.multiLogger.debug(Intrinsics.stringPlus("initState => ringoverCall: ", ringoverCall));
    }

    /**
     * onCallUpdated runs first because it may replace the header's call with the SIP current call.
     * Only after that does the timer check look at the header's call.
     */
    @Override
    public final void onActivityResume() {
        Loggers.multiLogger.debug(Intrinsics.stringPlus("onActivityResume => activity call: ", ringoverCall));
        onCallUpdated();
        InCallHeaderSource inCallComponent2 = inCallComponent;
        if (inCallComponent2 != null) {
            InCallHeaderViewModel inCallHeaderViewModel = (InCallHeaderViewModel) inCallComponent2;
            Timer timer2 = inCallHeaderViewModel.timer;
            RingoverCall ringoverCall2 = inCallHeaderViewModel.ringoverCall;
            Loggers.multiLogger.debug("onCallConnected => timer: " + timer2 + ", ringoverCall: " + ringoverCall2);
            RingoverCall headerCall = inCallHeaderViewModel.ringoverCall;
            if (headerCall != null) {
                SipManagerBase manager = inCallHeaderViewModel.sipViewModel.getSipManager();
                // Start the duration timer only once, for a call the SIP manager reports as active
                if (manager != null && manager.isCallActive(headerCall.callId) && inCallHeaderViewModel.timer == null) {
                    // The task runs immediately and then every 1000 ms. Because the new timer is
                    // stored on the header, the null check above stops later resumes from starting
                    // a second one.
                    CallTimerTask callTimerTask = new CallTimerTask(inCallHeaderViewModel, headerCall);
                    Timer timer3 = new Timer("Call duration scheduler");
                    inCallHeaderViewModel.timer = timer3;
                    timer3.schedule(callTimerTask, 0L, 1000L);
                }
            }
        }
        l0_2.l(taggingManager, "incall_screen", "incall_event");
    }

    /**
     * Stops the timer and clears the in-call notification. When the SIP call list is empty the SIP
     * calls are cleared; otherwise OnFinish is emitted.
     */
    @Override
    public final void onCallReleased() {
        Loggers.multiLogger.debug("onCallReleased => ");
        InCallHeaderSource inCallComponent2 = inCallComponent;
        if (inCallComponent2 != null) {
            InCallHeaderViewModel inCallHeaderViewModel = (InCallHeaderViewModel) inCallComponent2;
            Timer timer2 = inCallHeaderViewModel.timer;
            if (timer2 != null) {
                timer2.cancel();
            }
        }
        appNotificationManager.clearInCallNotification();
        if (sipViewModel.getCallList().isEmpty()) {
            sipViewModel.clearCalls();
        } else {
            navigationEvents.setValue(OnFinish.INSTANCE);
        }
    }

    /**
     * Recomputes the whole screen state from the tracked call: button flags from the direction and
     * callState, power-dialer visibility and status, and an optional script load. It then
     * publishes the state, pushes the call to the header and emits the finish flag. If there is no
     * tracked call or no header, it takes the SIP current call, if any, and calls itself again.
     */
    @Override
    public final void onCallUpdated() {
        Loggers.multiLogger.debug(Intrinsics.stringPlus("onCallUpdated => ringoverCall: ", ringoverCall));
        RingoverCall call = ringoverCall;
        if (call != null) {
            boolean pickUpBtnVisible;
            boolean pickUpBtnEnabled;
            boolean hangUpBtnEnabled;
            boolean scriptEnabled;
            // Incoming: the pick-up button is visible until the call is answered, the script flag
            // follows whether a scriptUuId exists, and hang-up starts disabled. Other directions:
            // there is no pick-up, hang-up is enabled, and the previous script flag is kept (false
            // when no state exists yet).
            switch (call.direction) {
                case Incoming:
                    pickUpBtnVisible = call.callStartDate == null;
                    scriptEnabled = call.scriptUuId != null;
                    pickUpBtnEnabled = true;
                    hangUpBtnEnabled = false;
                    break;
                default: {
                    InCallState currentState = inCallState.getValue();
                    scriptEnabled = currentState != null ? currentState.isScriptEnabled : false;
                    pickUpBtnVisible = false;
                    pickUpBtnEnabled = false;
                    hangUpBtnEnabled = true;
                    break;
                }
            }
            // Any non-null callState enables hang-up, which overrides the incoming default; an
            // unanswered incoming call that already has a callState therefore gets an enabled
            // hang-up button.
            if (call.callState != null) {
                hangUpBtnEnabled = true;
            }

            // Power dialer needs the user permission, the user setting, both team permissions and a campaign list number in cache
            RingoverApiResponse.UserResponse user = (RingoverApiResponse.UserResponse) meViewModel.getEventsLiveData().getValue();
            RingoverApiResponse.UserPermissionsResponse permissions;
            boolean powerDialer;
            if (user != null && (permissions = user.getPermissions()) != null) {
                powerDialer = permissions.isPowerDialer();
            } else {
                powerDialer = false;
            }
            boolean isPowerDialerCampaignAllowed;
            if (powerDialer) {
                RingoverApiResponse.UserResponse user2 = (RingoverApiResponse.UserResponse) meViewModel.getEventsLiveData().getValue();
                RingoverApiResponse.UserSettingsResponse settings;
                boolean settingsPowerDialer;
                if (user2 != null && (settings = user2.getSettings()) != null) {
                    settingsPowerDialer = settings.isPowerDialer();
                } else {
                    settingsPowerDialer = false;
                }
                if (settingsPowerDialer) {
                    RingoverApiResponse.UserResponse user3 = (RingoverApiResponse.UserResponse) meViewModel.getEventsLiveData().getValue();
                    RingoverApiResponse.UserTeamResponse team;
                    RingoverApiResponse.UserTeamPermissionsResponse teamPermissions;
                    boolean teamPowerDialer;
                    if (user3 != null && (team = user3.getTeam()) != null
                            && (teamPermissions = team.getPermissions()) != null) {
                        teamPowerDialer = teamPermissions.isPowerDialer();
                    } else {
                        teamPowerDialer = false;
                    }
                    if (teamPowerDialer) {
                        RingoverApiResponse.UserResponse user4 = (RingoverApiResponse.UserResponse) meViewModel.getEventsLiveData().getValue();
                        RingoverApiResponse.UserTeamResponse team2;
                        RingoverApiResponse.UserTeamPermissionsResponse teamPermissions2;
                        boolean campaignCall;
                        if (user4 != null && (team2 = user4.getTeam()) != null
                                && (teamPermissions2 = team2.getPermissions()) != null) {
                            campaignCall = teamPermissions2.isCampaignCall();
                        } else {
                            campaignCall = false;
                        }
                        // As well as the campaign-call team permission, a cached campaign list
                        // number has to exist; without that cache entry the power dialer stays
                        // hidden even when all four flags are true.
                        isPowerDialerCampaignAllowed = campaignCall
                                && CacheHelper.instance.getObjectFromPath("POWER_DIALER_CAMPAIGN_LIST_NUMBER") != null;
                    } else {
                        isPowerDialerCampaignAllowed = false;
                    }
                } else {
                    isPowerDialerCampaignAllowed = false;
                }
            } else {
                isPowerDialerCampaignAllowed = false;
            }

            // Maps the stored campaign status: PAUSED becomes Paused, STARTED becomes Started and
            // null becomes Stopped. Any other non-null value throws NoWhenBranchMatchedException.
            PersistenceManager companion = PersistenceManager.Companion.getInstance();
            PowerDialerState campaignStatus = companion.getPowerDialerCampaignStatus();
            InCallViewModelInterface.PowerDialerStatus powerDialerStatus;
            if (Intrinsics.areEqual(campaignStatus, com.rennotor.appcore.PowerDialerStatus.PAUSED)) {
                powerDialerStatus = InCallViewModelInterface.PowerDialerStatus.Paused;
            } else if (Intrinsics.areEqual(campaignStatus, com.rennotor.appcore.PowerDialerStatus.STARTED)) {
                powerDialerStatus = InCallViewModelInterface.PowerDialerStatus.Started;
            } else {
                if (campaignStatus != null) {
                    throw new NoWhenBranchMatchedException();
                }
                powerDialerStatus = InCallViewModelInterface.PowerDialerStatus.Stopped;
            }

            // An existing state is updated in place so that script title, data and visibility set
            // by earlier loads survive. A new state is built from the five computed values only
            // when none exists yet.
            InCallState state = inCallState.getValue();
            if (state != null) {
                state.isPickUpBtnVisible = pickUpBtnVisible;
                state.isPickUpBtnEnabled = pickUpBtnEnabled;
                state.isHangUpBtnEnabled = hangUpBtnEnabled;
                state.isPowerDialerVisible = isPowerDialerCampaignAllowed;
                state.powerDialerStatus = powerDialerStatus;
                state.isScriptEnabled = scriptEnabled;
            } else {
                state = new InCallState(pickUpBtnVisible, pickUpBtnEnabled, hangUpBtnEnabled, isPowerDialerCampaignAllowed, powerDialerStatus);
            }

            RingoverApiResponse.UserResponse scriptUser = (RingoverApiResponse.UserResponse) meViewModel.getEventsLiveData().getValue();
            RingoverApiResponse.UserPermissionsResponse scriptPermissions;
            // A missing user or missing permissions means scripting is not allowed, and then no
            // script lookup happens at all.
            boolean isScriptingAllowed = scriptUser != null && (scriptPermissions = scriptUser.getPermissions()) != null
                    && scriptPermissions.isScripting();
            // The labelled block lets each missing-data case jump straight to publishing the state
            // without making a request.
            getCallScript:
            if (isScriptingAllowed && !callScriptRequested) {
                // A request to the server happens only when no campaign is running or paused;
                // during a campaign the script is read from the cache instead.
                if (powerDialerStatus != InCallViewModelInterface.PowerDialerStatus.Started
                        && powerDialerStatus != InCallViewModelInterface.PowerDialerStatus.Paused) {
                    Loggers.multiLogger.debug(Intrinsics.stringPlus("getCallScript => state: ", inCallState.getValue()));
                    // The flag is set before the call and its data are checked, so a call without
                    // a uuid or IVR id is not retried on later updates.
                    callScriptRequested = true;
                    RingoverCall scriptCall = ringoverCall;
                    if (scriptCall != null) {
                        // Ordinal 0 loads the script by the call's script uuid and ordinal 1 by an
                        // IVR id; any other ordinal throws NoWhenBranchMatchedException.
                        int ordinal = scriptCall.direction.ordinal();
                        Single single;
                        RxConsumerAdapter onSuccess;
                        RxConsumerAdapter onError;
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                throw new NoWhenBranchMatchedException();
                            }
                            // Script of the IVR behind the caller's selectable output number
                            String from = scriptCall.from;
                            if (from == null) {
                                break getCallScript;
                            }
                            // The sender number has to be selectable for this user and match an
                            // output number that has an IVR id; each failed step ends the lookup
                            // without a request.
                            if (!meViewModel.isNumberSelectable(from)) {
                                break getCallScript;
                            }
                            OutputNumber outNum = meViewModel.findOutputNumber(from);
                            if (outNum == null) {
                                break getCallScript;
                            }
                            Long ivrId = outNum.ivrId;
                            if (ivrId == null) {
                                break getCallScript;
                            }
                            // The use case runs on the io scheduler and its result is delivered on
                            // the Android main thread, where LiveData.setValue has to be called.
                            Single scriptSingle = getCallScriptByIvrUseCase.createSingle(new IvrParams(ivrId.longValue()))
                                    .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
                            d_2 innerSingle = new d_2(scriptSingle,
                                    new RxConsumerAdapter(20, InCallViewModelImplGetCallScriptByIvrIgnoreResult.INSTANCE), 1);
                            single = new i_2(innerSingle, new NoOpRunnable(1), 2);
                            onSuccess = new RxConsumerAdapter(21, new InCallViewModelImplGetCallScriptByIvrComplete(this));
                            onError = new RxConsumerAdapter(22, InCallViewModelImplGetCallScriptByIvrError.INSTANCE);
                        } else {
                            // Script referenced by the call's script uuid
                            String scriptUuId = scriptCall.scriptUuId;
                            if (scriptUuId == null) {
                                break getCallScript;
                            }
                            // Same scheduling as the IVR branch: the work runs on io and the
                            // result is delivered on the main thread.
                            Single scriptSingle = getCallScriptUseCase.createSingle(new CallScriptParams(scriptUuId))
                                    .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
                            d_2 innerSingle = new d_2(scriptSingle,
                                    new RxConsumerAdapter(17, InCallViewModelImplGetCallScriptIgnoreResult.INSTANCE), 1);
                            single = new i_2(innerSingle, new NoOpRunnable(0), 2);
                            onSuccess = new RxConsumerAdapter(18, new InCallViewModelImplGetCallScriptComplete(this));
                            onError = new RxConsumerAdapter(19, InCallViewModelImplGetCallScriptError.INSTANCE);
                        }
                        // The observer is added to disposables so that onCleared cancels a request
                        // still in flight.
                        ConsumerSingleObserver consumerSingleObserver = new ConsumerSingleObserver<>(onSuccess, onError);
                        single.subscribe(consumerSingleObserver);
                        disposables.add(consumerSingleObserver);
                    }
                } else {
                    // With a running power dialer the script comes from the selected campaign call list
                    CacheHelper cacheHelper = CacheHelper.instance;
                    // The cached campaign list has to be an ArrayList and the selected entry has
                    // to be a call-list response; a value of any other type is treated as absent
                    // and no script is applied.
                    Object campaigns = cacheHelper.getObjectFromPath("POWER_DIALER_CAMPAIGN");
                    Iterable campaignList;
                    if (campaigns instanceof ArrayList) {
                        campaignList = (ArrayList) campaigns;
                    } else {
                        campaignList = null;
                    }
                    if (campaignList != null) {
                        Object selected = cacheHelper.getObjectFromPath("POWER_DIALER_CAMPAIGN_LIST_SELECTED");
                        RingoverApiResponse.PowerDialerCampaignCallListResponse selectedList;
                        if (selected instanceof RingoverApiResponse.PowerDialerCampaignCallListResponse) {
                            selectedList = (RingoverApiResponse.PowerDialerCampaignCallListResponse) selected;
                        } else {
                            selectedList = null;
                        }
                        if (selectedList != null) {
                            // Linear search for the first campaign call list whose uuid matches
                            // the selected one. Its script is used unless it is null or its uuid
                            // is "-1".
                            Iterator it = campaignList.iterator();
                            RingoverApiResponse.PowerDialerCampaignCallListResponse callList = null;
                            while (it.hasNext()) {
                                RingoverApiResponse.PowerDialerCampaignCallListResponse candidate = (RingoverApiResponse.PowerDialerCampaignCallListResponse) it.next();
                                if (Intrinsics.areEqual(selectedList.getCampaignCallListUuId(), candidate.getCampaignCallListUuId())) {
                                    callList = candidate;
                                    break;
                                }
                            }
                            if (callList != null) {
                                RingoverApiResponse.CallScriptResponse script = callList.getScript();
                                if (script != null && !Intrinsics.areEqual(script.getUuid(), "-1")) {
                                    // These fields are written straight into the pending state,
                                    // which is published below together with the button flags in
                                    // one setValue.
                                    state.isScriptEnabled = true;
                                    state.isScriptVisible = true;
                                    state.scriptTitle = script.getName();
                                    state.scriptData = script.getData();
                                }
                            }
                        }
                    }
                }
            }
            // A single publish for every change made above, including the script fields set from
            // the campaign.
            inCallState.setValue(state);
            InCallHeaderSource inCallComponent2 = inCallComponent;
            Unit unit;
            // The header's status receives the call object itself. The finish flag emitted next is
            // false, because a call is tracked, and the method returns before the fallback below.
            if (inCallComponent2 != null) {
                ((InCallHeaderViewModel) inCallComponent2).callStatus.setValue(call);
                unit = Unit.INSTANCE;
            } else {
                unit = null;
            }
            if (unit != null) {
                finishEvents.setValue(Boolean.valueOf(ringoverCall == null));
                return;
            }
        }
        // Fallback when there is no tracked call or no header: the SIP current call is adopted,
        // set on the header and pushed to its status, and the state is computed again. If SIP has
        // no current call, only the finish flag is emitted, true while no call is tracked.
        RingoverCall current = sipViewModel.getCurrentCall();
        if (current != null) {
            ringoverCall = current;
            InCallHeaderSource inCallComponent7 = inCallComponent;
            if (inCallComponent7 != null) {
                ((InCallHeaderViewModel) inCallComponent7).ringoverCall = current;
            }
            if (inCallComponent7 != null) {
                ((InCallHeaderViewModel) inCallComponent7).callStatus.setValue(current);
            }
            onCallUpdated();
        }
        finishEvents.setValue(Boolean.valueOf(ringoverCall == null));
    }

    /**
     * Asks the user view model to load the user again; screen state is not touched here.
     */
    @Override
    public final void onLostMe() {
        Loggers.multiLogger.error("onLostMe => something wrong, no user defined, try to refresh.");
        meViewModel.refresh();
    }

    /**
     * If an OAuth response is stored, re-authentication from it runs on io with its callbacks on
     * the main thread, and the observer is tracked for disposal. Without a stored response it
     * falls back to onActivityCreated, which emits the finish flag and OnAuthenticateFailed.
     */
    @Override
    public final void onLostToken() {
        Unit unit;
        Loggers.multiLogger.error("onLostToken => something wrong, no token, try to authenticate from cache");
        PersistenceManager companion = PersistenceManager.Companion.getInstance();
        RingoverApiResponse.OAuthResponse item = companion.getOAuthResponse();
        if (item != null) {
            Single single = oauthFromPersistentUseCase.createSingle(new OAuthParams(item))
                    .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
            RxConsumerAdapter onSuccess = new RxConsumerAdapter(15, new InCallViewModelImplOnLostTokenSuccess(this));
            RxConsumerAdapter onError = new RxConsumerAdapter(16, new InCallViewModelImplOnLostTokenError(this));
            ConsumerSingleObserver consumerSingleObserver = new ConsumerSingleObserver<>(onSuccess, onError);
            single.subscribe(consumerSingleObserver);
            disposables.add(consumerSingleObserver);
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        if (unit == null) {
            onActivityCreated();
        }
    }

    /**
     * Emits CallDetailsEvent for the tracked call, or DialerError when no call is tracked.
     */
    @Override
    public final void showDialer() {
        Loggers.multiLogger.debug("showDialer => ");
        RingoverCall call = this.ringoverCall;
        Unit unit;
        if (call != null) {
            navigationEvents.setValue(new CallDetailsEvent(call));
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        if (unit == null) {
            navigationEvents.setValue(new DialerError());
        }
    }

    /**
     * Always emits OnFinish, but clears the in-call notification only when the SIP call list is
     * empty.
     */
    @Override
    public final void sipManagerStop() {
        Loggers.multiLogger.debug("sipManagerStop => ");
        if (sipViewModel.getCallList().isEmpty()) {
            appNotificationManager.clearInCallNotification();
        }
        navigationEvents.setValue(OnFinish.INSTANCE);
    }

    /**
     * Wraps the given call in CallDataEvent as it is; this method does not check it for null.
     */
    @Override
    public final void clickOnTransferCall(RingoverCall call) {
        Loggers.multiLogger.debug(Intrinsics.stringPlus("clickOnTransferCall => activity call: ", call));
        navigationEvents.setValue(new CallDataEvent(call));
    }
}
