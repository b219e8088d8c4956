/*
 * Backs the incoming-calls settings screen. loadState turns the user data held by the bound
 * MeViewModel into an IncomingCallsState and places it in state. Every toggle and setter sends a
 * single field change to MeViewModel.updateFieldMe instead of editing state itself, and navigation
 * and error outcomes go out as IncomingCallsEffect objects through effects. bindMeViewModel must
 * run before loadState, any toggle or any setter, because each of them reads meViewModel; the
 * account view model is optional and only goBack uses it. This class writes state only in
 * loadState, so a toggle shows on screen only after the state is loaded again.
 */
package com.rennotor.ringover.ui.account.settings.incomingcalls;

import android.content.Context;

import androidx.lifecycle.d0_2;
import androidx.lifecycle.x_2;

import app.logging.Loggers;

import com.rennotor.ringover.AppUtils;
import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.ringover.R;
import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.ui.account.AccountViewModel3;

import ringtones.Ringtone;

import e7.t0_2;

public final class IncomingCallsViewModel extends IncomingCallsViewModel2 {

    public final Context context;

    /**
     * Three separate holders: state carries IncomingCallsState, effects carries one-off
     * IncomingCallsEffect objects, and dialogs is exposed through getDialogs.
     */
    public final d0_2 dialogs;
    public final d0_2 effects;
    public final d0_2 state;

    /**
     * Set by bindMeViewModel and replaced on each call. It is the source of user data in loadState
     * and the target of every settings update.
     */
    public MeViewModel meViewModel;
    /**
     * Bound at most once by bindViewModel and may stay null; in that case goBack only emits its
     * effect.
     */
    public AccountViewModel3 viewModel;

    public final p9.a_2 disposables;

    @Override
    public final void dispose() {
        disposables.d();
    }

    @Override
    public final void toggleSendToVoicemail() {
        // The state is read once just for the log, which prints null when nothing is loaded yet,
        // and read again for the update.
        IncomingCallsState oldState = (IncomingCallsState) state.d();
        Loggers.multiLogger.debug(AppUtils.concatBoolean("clickOnActivateSendToVoicemail => old value: ", oldState != null ? Boolean.valueOf(oldState.isSendToVoicemailActivated) : null));
        IncomingCallsState currentState = (IncomingCallsState) state.d();
        // With no loaded state nothing is sent, and unlike the dual-call and redirect toggles, no
        // NoStateErrorEffect is emitted.
        if (currentState != null) {
            boolean activationValue = !currentState.isSendToVoicemailActivated;
            // This field goes out as a boolean, whereas is_dualcall and is_redirect are sent as
            // the integers 1 or 0.
            this.meViewModel.updateFieldMe(activationValue, "is_ringing_no_devices", null);
            Loggers.multiLogger.debug("clickOnActivateSendToVoicemail => new value: "+activationValue);
        }
    }

    @Override
    public final void goBack() {
        // Navigation through the account view model happens only if one was bound, but the goBack
        // effect is emitted in every case.
        AccountViewModel3 accountViewModel = this.viewModel;
        if (accountViewModel != null) {
            accountViewModel.navigateBack();
        }
        this.effects.i(IncomingCallsNavEffect.goBackEffect);
    }


    @Override
    public final void toggleDualCall() {
        Loggers.multiLogger.debug("clickOnDualCall => ");
        IncomingCallsState currentState = (IncomingCallsState) state.d();
        // it stays null exactly when there is no loaded state, which is the signal for the error
        // effect below.
        kotlin.Unit it = null;
        if (currentState != null) {
            // The flag is inverted and encoded as an integer: a state with isDualCall true sends
            // 0, one with false sends 1.
            Integer valueActive = (!currentState.isDualCall)?1:0;
            this.meViewModel.updateFieldMe(valueActive, "is_dualcall", null);
            it = kotlin.Unit.INSTANCE;
        }
        if (it == null) {
            this.effects.i(new NoStateErrorEffect());
        }
    }

    @Override
    public final void toggleRedirect() {
        Loggers.multiLogger.debug("clickOnRedirect => ");
        IncomingCallsState currentState = (IncomingCallsState) state.d();
        kotlin.Unit it = null;
        if (currentState != null) {
            // Same inversion and 1/0 encoding as the dual-call toggle, applied to isRedirect.
            Integer valueActive = (!currentState.isRedirect)?1:0;
            this.meViewModel.updateFieldMe(valueActive, "is_redirect", null);
            it = kotlin.Unit.INSTANCE;
        }
        if (it == null) {
            this.effects.i(new NoStateErrorEffect());
        }
    }

    @Override
    public final void openRingDuration() {
        Loggers.multiLogger.debug("clickOnRingDuration => ");
        // Only emits the shared open effect; the chosen value comes back later through
        // setRingDuration.
        this.effects.i(RingDurationEffect.openRingDurationEffect);
    }

    @Override
    public final void openRingtone() {
        Loggers.multiLogger.debug("clickOnRingtone => ");
        // Emits the shared effect instance; the picked tone returns through setRingtone.
        this.effects.i(IncomingCallsNavEffect.openRingtoneEffect);
    }

    @Override
    public x_2 getDialogs() {
        return dialogs;
    }

    @Override
    public x_2 getEffects() {
        return effects;
    }

    @Override
    public x_2 getState() {
        return state;
    }

    @Override
    public final void bindMeViewModel(MeViewModel me) {
        // Each call replaces the previously bound MeViewModel, unlike bindViewModel, which keeps
        // the first one.
        t0_2.l(me, "meViewModel");
        Loggers.multiLogger.debug("initState => ");

        meViewModel = me;
    }


    @Override
    public final void bindViewModel(AccountViewModel3 account) {
        t0_2.l(account, "viewModel");
        // Once an account view model is bound, later calls are ignored, so the first binding wins.
        if (this.viewModel == null) {
            this.viewModel = account;
        }
    }

    @Override
    public final void setRingDuration(int duration) {
        Loggers.multiLogger.debug(android.support.v4.media.c_2.f("updateRingDuration => value: ", duration));

        MeViewModel meViewModel = this.meViewModel;
        if (meViewModel != null) {
            // Stored under origination_timeout, the same field that loadState reads back as
            // ringDuration.
            meViewModel.updateFieldMe(duration, "origination_timeout", null);
        } else {
            // Without a bound MeViewModel the method ends by throwing rather than dropping the
            // update; setRingtone and loadState do the same.
            t0_2.J("meViewModel");
            throw null;
        }
    }

    @Override
    public final void setRingtone(Ringtone ringtone) {
        Loggers.multiLogger.debug("updateRingtone => value: "+ringtone);

        MeViewModel meViewModel = this.meViewModel;

        if (meViewModel != null) {
            // The tone is turned into its stored key first, so a tone that is none of the named
            // options is stored under the default key.
            meViewModel.updateFieldMe(RingtoneOption.key(context, ringtone), "ringtone_name", null);
        } else {
            t0_2.J("meViewModel");
            throw null;
        }
    }

    @Override
    public final void loadState() {
        MeViewModel meViewModel = this.meViewModel;

        if (meViewModel != null) {
            RingoverApiResponse.UserResponse userData = (RingoverApiResponse.UserResponse) meViewModel.getEventsLiveData().getValue();
            // When MeViewModel has no user data yet, state is left untouched and nothing is
            // emitted.
            if (userData != null) {
                RingoverApiResponse.UserSettingsResponse settings = userData.getSettings();
                Integer dualCallValue;
                int dualCall;
                // A missing settings object or dual-call value counts as 0, which becomes
                // isDualCall false; any positive value, such as 2, counts as on.
                if (settings != null && (dualCallValue = settings.getDualCall()) != null) {
                    dualCall = dualCallValue;
                } else {
                    dualCall = 0;
                }
                d0_2 stateLiveData = this.state;
                RingoverApiResponse.UserSettingsResponse settings2 = userData.getSettings();
                String ringtoneName = settings2 != null ? settings2.getRingtoneName() : null;
                // Unknown or missing ringtone keys fall back to the default tone
                RingtoneOption ringtone = RingtoneOption.defaultTone;
                // Each stored name is compared with the same string resources that
                // RingtoneOption.key writes. A tone saved by setRingtone, for example melody, is
                // therefore matched back to RingtoneOption.melody.
                if (ringtoneName != null) {
                    if (t0_2.b(ringtoneName, context.getString(R.string.ringtone_awake_key))) {
                        ringtone = RingtoneOption.awake;
                    } else if (t0_2.b(ringtoneName, context.getString(R.string.ringtone_melody_key))) {
                        ringtone = RingtoneOption.melody;
                    } else if (t0_2.b(ringtoneName, context.getString(R.string.ringtone_mountain_key))) {
                        ringtone = RingtoneOption.mountain;
                    } else if (t0_2.b(ringtoneName, context.getString(R.string.ringtone_shine_key))) {
                        ringtone = RingtoneOption.shine;
                    } else if (t0_2.b(ringtoneName, context.getString(R.string.ringtone_sunrise_key))) {
                        ringtone = RingtoneOption.sunrise;
                    } else if (t0_2.b(ringtoneName, context.getString(R.string.ringtone_urban_key))) {
                        ringtone = RingtoneOption.urban;
                    } else if (t0_2.b(ringtoneName, context.getString(R.string.ringtone_world_key))) {
                        ringtone = RingtoneOption.world;
                    }
                }
                RingoverApiResponse.UserSettingsResponse settings3 = userData.getSettings();
                Integer originationTimeout;
                int ringDuration;
                // Without a stored origination timeout the ring duration defaults to 10.
                if (settings3 != null && (originationTimeout = settings3.getOriginationTimeout()) != null) {
                    ringDuration = originationTimeout;
                } else {
                    ringDuration = 10;
                }
                RingoverApiResponse.UserPermissionsResponse permissions = userData.getPermissions();
                // Whether the redirect option is visible comes from the user's permissions, while
                // its on/off value comes from settings; a missing object gives false in either
                // case.
                boolean isRedirectVisible = permissions != null ? permissions.isRedirect() : false;
                RingoverApiResponse.UserSettingsResponse settings4 = userData.getSettings();
                // The redirect is on only for a non-null value above 0, so 0 or a missing value
                // means off.
                boolean isRedirect = settings4 != null && settings4.isRedirect() != null && settings4.isRedirect() > 0;
                RingoverApiResponse.UserSettingsResponse settings5 = userData.getSettings();
                boolean isSendToVoicemailActivated = settings5 != null ? settings5.isRingingNoDevices() : false;
                stateLiveData.i(
                    new IncomingCallsState(
                        ringtone,
                        ringDuration,
                        dualCall > 0,
                        isRedirectVisible,
                        isRedirect,
                        isSendToVoicemailActivated
                    )
                );
            }
        } else {
            t0_2.J("meViewModel");
            throw null;
        }
    }

    /**
     * Only creates the holders and binds no MeViewModel, so a bind call has to follow before the
     * view model is used.
     */
    public IncomingCallsViewModel(Context context) {
        t0_2.l(context, "context");

        this.context = context;
        this.state = new d0_2();
        this.dialogs = new d0_2();
        this.effects = new d0_2();

        this.disposables = new p9.a_2();
    }
}
