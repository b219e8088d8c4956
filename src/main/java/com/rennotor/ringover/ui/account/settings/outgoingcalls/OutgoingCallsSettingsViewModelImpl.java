/*
 * Backs the outgoing-calls settings screen. It turns the user profile held by a MeViewModel into
 * an OutgoingCallsState, toggles power dialer and voicemail drop through that MeViewModel, keeps
 * the power-dialer ring duration in shared preferences, and manages the local voicemail drop
 * recording. Lasting screen data goes out through state, and one-shot actions go out through
 * events. initState has to run before updateState, and updateState then fills the state and the
 * two file paths that the play, record and upload actions depend on. Upload and download
 * subscriptions share one CompositeDisposable, which onCleared disposes.
 */
package com.rennotor.ringover.ui.account.settings.outgoingcalls;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.rennotor.appcore.PersistenceManager;
import com.rennotor.appcore.business.account.FileDownloadRequest;
import com.rennotor.appcore.business.account.FileDownloaderUseCase;
import com.rennotor.appcore.business.account.FileUploadRequest;
import com.rennotor.appcore.business.account.FunctionConsumerAdapter;
import com.rennotor.appcore.business.account.UploadVoicemailDropUseCase;
import com.rennotor.appcore.business.me.ProgressListener;
import com.rennotor.appcore.network.ProgressRequestBody;
import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.ringover.AppUtils;
import com.rennotor.ringover.business.DefaultSubscriptionHandler;
import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.ui.account.AccountViewModel3;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.internal.subscribers.LambdaSubscriber;

import java.io.File;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.logging.Loggers;

import okhttp3.MultipartBody;

import schedulers.SchedulerProvider;

import schedulers.BackgroundSchedulers;

import tagging.TaggingManager;


public final class OutgoingCallsSettingsViewModelImpl extends OutgoingCallsViewModel {
    public final Context context;
    public final FileDownloaderUseCase fileDownloaderUseCase;
    /**
     * Set by initState. It is read as a late-initialized value, so reading it while it is still
     * null throws instead of skipping.
     */
    public MeViewModel meViewModel;
    /**
     * Keeps only the first non-null navigator, as set through setNavigator.
     */
    public AccountViewModel3 navigator;
    public final TaggingManager taggingManager;
    public final UploadVoicemailDropUseCase uploadVoicemailDropUseCase;
    /**
     * Saved voicemail drop under the app files directory. It is null until updateState has found a
     * user response.
     */
    public File voicemailDropFile;
    /**
     * Path of voicemailDropFile plus ".tmp". New recordings go here, and they replace
     * voicemailDropFile only when an upload completes.
     */
    public File voicemailDropTempFile;
    /**
     * One-shot OutgoingCallsEvent values for the screen. Each setValue replaces the last value, so
     * only the latest event is held.
     */
    public final MutableLiveData events = new MutableLiveData();
    /**
     * Loading flag; OutgoingCallsUploadTask sets it back to false at the end of an upload or a
     * download.
     */
    public final MutableLiveData loading = new MutableLiveData();
    /**
     * Current OutgoingCallsState. It stays null until updateState builds one, and every method
     * that copies it does nothing while it is null.
     */
    public final MutableLiveData state = new MutableLiveData();
    /**
     * Collects the upload and download subscriptions so that onCleared can end them together.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public OutgoingCallsSettingsViewModelImpl(Context context2, FileDownloaderUseCase fileDownloaderUseCase2, UploadVoicemailDropUseCase uploadVoicemailDropUseCase2, TaggingManager taggingManager2) {
        this.context = context2;
        this.fileDownloaderUseCase = fileDownloaderUseCase2;
        this.uploadVoicemailDropUseCase = uploadVoicemailDropUseCase2;
        this.taggingManager = taggingManager2;
    }

    @Override
    public final void onCleared() {
        // Disposing here stops any upload or download that is still running when the view model is
        // discarded, so their callbacks no longer fire into it.
        this.disposables.dispose();
    }

    @Override
    public final void onBackClicked() {
        Loggers.multiLogger.debug("clickOnBack => ");
        AccountViewModel3 accountViewModel = this.navigator;
        // The navigator is optional, and the back event below is posted even when no navigator is
        // set.
        if (accountViewModel != null) {
            accountViewModel.navigateBack();
        }
        this.events.setValue(NavigateBackState.INSTANCE);
    }

    @Override
    public final void onCancelUploadClicked() {
        // Only logs. A running upload is stopped only by the disposal in onCleared.
        Loggers.multiLogger.debug("clickOnCancelUploadVoicemailDropRecord => ");
    }

    @Override
    public final void onCancelRecordClicked() {
        Loggers.multiLogger.debug("clickOnCancelVoicemailDropRecord => ");
        com.google.android.play.core.assetpacks.l0_2.k(this.taggingManager, "settings_outgoing_calls_cancel_record_voicemail_drop_enabled", "account_event",
                "settings_outgoing_calls_cancel_record_voicemail_drop_enabled", null, 56);
        // Discarding a recording deletes only the temp file, and the saved voicemail drop stays in
        // place.
        File file = this.voicemailDropTempFile;
        if (file != null && file.exists()) {
            file.delete();
        }
        MutableLiveData mutableLiveData = this.state;
        OutgoingCallsState outgoingCallsState = (OutgoingCallsState) mutableLiveData.getValue();
        // The save/cancel buttons are hidden only if a state exists; before updateState this step
        // is skipped.
        if (outgoingCallsState != null) {
            mutableLiveData.setValue(OutgoingCallsState.copyWithButtonsVisible(outgoingCallsState, false));
        }
    }

    @Override
    public final void onPlayVoicemailDropClicked() {
        Loggers.multiLogger.debug("clickOnPlayVoicemailDrop => ");
        com.google.android.play.core.assetpacks.l0_2.k(this.taggingManager, "settings_outgoing_calls_play_voicemail_drop_enabled", "account_event",
                "settings_outgoing_calls_play_voicemail_drop_enabled", null, 56);
        File file = this.voicemailDropTempFile;
        MutableLiveData mutableLiveData = this.events;
        // A fresh recording takes priority over the saved file while it exists on disk.
        if (file != null && file.exists()) {
            Loggers.multiLogger.debug(AppUtils.concatFile("clickOnPlayVoicemailDrop => voicemailDropTempFile: ", file));
            mutableLiveData.setValue(new PlayVoicemailDropState(file));
            return;
        }
        // The saved file is offered without checking that it exists, and it may not exist yet,
        // since updateState deletes it before downloading it again. With neither path set, no
        // event is posted.
        File file2 = this.voicemailDropFile;
        if (file2 != null) {
            Loggers.multiLogger.debug(AppUtils.concatFile("clickOnPlayVoicemailDrop => voicemailDropFile: ", file2));
            mutableLiveData.setValue(new PlayVoicemailDropState(file2));
        }
    }

    @Override
    public final void onPowerDialerClicked() {
        Loggers.multiLogger.debug("clickOnPowerDialer => ");
        com.google.android.play.core.assetpacks.l0_2.k(this.taggingManager, "settings_outgoing_calls_power_dialer_enabled", "account_event",
                "settings_outgoing_calls_power_dialer_enabled", null, 56);
        // The new value is the opposite of the current flag. It goes to MeViewModel.updateFieldMe
        // and is not written into state here, so the screen changes only when updateState rebuilds
        // the state.
        OutgoingCallsState outgoingCallsState = (OutgoingCallsState) this.state.getValue();
        Unit unit = null;
        if (outgoingCallsState != null) {
            MeViewModel meViewModel2 = this.meViewModel;
            if (meViewModel2 != null) {
                meViewModel2.updateFieldMe(Boolean.valueOf(!outgoingCallsState.powerDialer), "is_power_dialer", null);
                unit = Unit.INSTANCE;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("meViewModel");
                throw null;
            }
        }
        // unit stays null only when no state exists yet, and that case is reported as an error
        // event instead of a toggle.
        if (unit == null) {
            this.events.setValue(new OutgoingCallsErrorState());
        }
    }

    @Override
    public final void onRecordVoicemailDropClicked() {
        Loggers.multiLogger.debug("clickOnRecordVoicemailDrop => ");
        com.google.android.play.core.assetpacks.l0_2.k(this.taggingManager, "settings_outgoing_calls_record_voicemail_drop_enabled", "account_event",
                "settings_outgoing_calls_record_voicemail_drop_enabled", null, 56);
        File file = this.voicemailDropTempFile;
        // Recording needs the temp path set by updateState; before that, the tap is ignored.
        if (file != null) {
            this.events.setValue(new RecordVoicemailDropState(file));
        }
    }

    @Override
    public final void onRingDurationClicked() {
        Loggers.multiLogger.debug("clickOnRingDuration => ");
        com.google.android.play.core.assetpacks.l0_2.k(this.taggingManager, "settings_outgoing_calls_power_dialer_bottom_sheet_duration", "account_event",
                "settings_outgoing_calls_power_dialer_bottom_sheet_duration", null, 56);
        this.events.setValue(ShowRingDurationState.INSTANCE);
    }

    @Override
    public final void onUploadVoicemailDropRecordClicked() {
        Loggers.multiLogger.debug("clickOnUploadVoicemailDropRecord => ");
        com.google.android.play.core.assetpacks.l0_2.k(this.taggingManager, "settings_outgoing_calls_save_record_voicemail_drop_enabled", "account_event",
                "settings_outgoing_calls_save_record_voicemail_drop_enabled", null, 56);
        // Only posts the event; the upload itself starts in uploadVoicemailDrop.
        this.events.setValue(UploadVoicemailDropState.INSTANCE);
    }

    @Override
    public final void onVoicemailDropClicked() {
        Loggers.multiLogger.debug("clickOnVoicemailDrop => ");
        com.google.android.play.core.assetpacks.l0_2.k(this.taggingManager, "settings_outgoing_calls_voicemail_drop_enabled", "account_event",
                "settings_outgoing_calls_voicemail_drop_enabled", null, 56);
        // Same toggle pattern as onPowerDialerClicked, applied to the is_voicemail_drop field and
        // the voicemailDrop flag.
        OutgoingCallsState outgoingCallsState = (OutgoingCallsState) this.state.getValue();
        Unit unit = null;
        if (outgoingCallsState != null) {
            MeViewModel meViewModel2 = this.meViewModel;
            if (meViewModel2 != null) {
                meViewModel2.updateFieldMe(Boolean.valueOf(!outgoingCallsState.voicemailDrop), "is_voicemail_drop", null);
                unit = Unit.INSTANCE;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("meViewModel");
                throw null;
            }
        }
        if (unit == null) {
            this.events.setValue(new OutgoingCallsErrorState());
        }
    }

    @Override
    public final LiveData getLoading() {
        return this.loading;
    }

    @Override
    public final LiveData getEvents() {
        return this.events;
    }

    @Override
    public final LiveData getState() {
        return this.state;
    }

    @Override
    public final void initState(MeViewModel meViewModel2) {
        Loggers.multiLogger.debug("initState => ");
        // Only stores the reference; the state is built by a later updateState call.
        this.meViewModel = meViewModel2;
    }

    @Override
    public final void onRecordEnded() {
        Loggers.multiLogger.debug("onEndRecordVoicemailDrop => ");
        MutableLiveData mutableLiveData = this.state;
        OutgoingCallsState outgoingCallsState = (OutgoingCallsState) mutableLiveData.getValue();
        if (outgoingCallsState != null) {
            // Shows the save/cancel buttons once a recording has ended. This is skipped while no
            // state exists.
            mutableLiveData.setValue(OutgoingCallsState.copyWithButtonsVisible(outgoingCallsState, true));
        }
    }

    @Override
    public final void uploadVoicemailDrop(ProgressListener progressListener) {
        Loggers.multiLogger.debug("onStartUploadVoicemailDrop => ");
        // Uploads the temp recording, not the saved file. With no temp path nothing happens, and
        // the progress listener is never used.
        File file = this.voicemailDropTempFile;
        if (file != null) {
            ProgressRequestBody progressRequestBody = new ProgressRequestBody(file, progressListener, "audio/wav");
            // The recording goes into the multipart form field "blob" under its own file name, as
            // audio/wav.
            MultipartBody.Part part = MultipartBody.Part.Companion.createFormData("blob", file.getName(), progressRequestBody);
            FileUploadRequest fileUploadRequest = new FileUploadRequest(part);
            io.reactivex.internal.operators.completable.d_2 upload = new io.reactivex.internal.operators.completable.d_2(this.uploadVoicemailDropUseCase.executeCompletable(fileUploadRequest), null, 2)
                    .b(SchedulerProvider.ui()).f(BackgroundSchedulers.io);
            io.reactivex.internal.operators.completable.f_2 withSubscribe = new io.reactivex.internal.operators.completable.f_2(upload,
                    new FunctionConsumerAdapter(4, new OutgoingCallsSettingsViewModelImplUpload1(this)), com.bumptech.glide.c_2.o);
            // OutgoingCallsUploadTask action 1 sets the loading flag back to false for the upload.
            io.reactivex.internal.operators.completable.f_2 completable = new io.reactivex.internal.operators.completable.f_2(withSubscribe,
                    com.bumptech.glide.c_2.p, new OutgoingCallsUploadTask(this, 1));
            // RxJava's CallbackCompletableObserver takes the error consumer first and the
            // completion action second. Completion runs OutgoingCallsUploadTask action 2, which
            // moves the temp recording over the saved file and hides the buttons.
            CallbackCompletableObserver completableObserver = new CallbackCompletableObserver(
                    new FunctionConsumerAdapter(5, OutgoingCallsSettingsViewModelImplUpload4.INSTANCE), new OutgoingCallsUploadTask(this, 2));
            completable.d(completableObserver);
            CompositeDisposable compositeDisposable = this.disposables;
            // Keeping the observer lets onCleared end an upload that is still in flight.
            compositeDisposable.add(completableObserver);
        }
    }

    @Override
    public final void setNavigator(AccountViewModel3 accountViewModel) {
        // Later calls are ignored once a navigator is set. A null argument leaves the field null,
        // so a later call can still set it.
        if (this.navigator == null) {
            this.navigator = accountViewModel;
        }
    }

    @Override
    public final void setRingDuration(int i) {
        Loggers.multiLogger.debug(android.support.v4.media.c_2.f("updateRingDuration => duration: ", i));
        com.google.android.play.core.assetpacks.l0_2.k(this.taggingManager, "settings_outgoing_calls_power_dialer_bottom_sheet_duration", "account_event",
                "settings_outgoing_calls_power_dialer_bottom_sheet_duration", null, 56);
        // The file name and key here must match the ones updateState reads, or the saved duration
        // is never shown.
        PersistenceManager persistenceManager = com.rennotor.appcore.PersistenceManager.getInstance();
        SharedPreferences sharedPreferences = android.support.v4.media.c_2.c(Loggers.multiLogger,
                "setPowerDialerRingDuration => value: " + i, new Object[0], persistenceManager.getContext(), "getApplicationContext(...)")
                .getSharedPreferences("RINGOVER_SHARED_PREFERENCES_FILE", 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putInt("RINGOVER_SHARED_SETTINGS_POWER_DIALER_RING_DURATION", i);
        // apply updates the in-memory preferences at once and writes to disk later, so the
        // updateState call below already reads the new value.
        edit.apply();
        // A rebuild does more than refresh the duration: it also hides the buttons and deletes and
        // re-downloads both voicemail files.
        updateState();
    }

    @Override
    public final void updateState() {
        Loggers.multiLogger.debug("updateState => ");
        MeViewModel meViewModel2 = this.meViewModel;
        // A null meViewModel throws. A null user response returns without touching state, paths or
        // files.
        if (meViewModel2 != null) {
            RingoverApiResponse.UserResponse userResponse = (RingoverApiResponse.UserResponse) meViewModel2.getEventsLiveData().getValue();
            if (userResponse != null) {
                Loggers.multiLogger.debug("getVoicemailDrop => ");
                Context context2 = this.context;
                // Both paths are rebuilt on every call. For example, a files directory D gives
                // D/voicemail_drop.wav and D/voicemail_drop.wav.tmp.
                File file = new File(context2.getFilesDir() + "/voicemail_drop.wav");
                this.voicemailDropFile = file;
                Loggers.multiLogger.debug(AppUtils.concatFile("getVoicemailDrop => voicemailDropFile: ", file));
                File file2 = this.voicemailDropFile;
                if (file2 != null) {
                    File file3 = new File(file2.getAbsolutePath() + ".tmp");
                    this.voicemailDropTempFile = file3;
                    Loggers.multiLogger.debug(AppUtils.concatFile("getVoicemailDrop => voicemailDropTempFile: ", file3));
                    File file4 = this.voicemailDropTempFile;
                    // Both local copies are deleted before the download, so an unsaved recording
                    // is lost and the saved file is fetched again from voicemailDropPath.
                    if (file4 != null && file4.exists()) {
                        file4.delete();
                    }
                    if (file2.exists()) {
                        file2.delete();
                    }
                }
                MeViewModel meViewModel3 = this.meViewModel;
                if (meViewModel3 != null) {
                    // The user response is read again for the download. A null response, null
                    // settings or null path skips only the download, and the state below is still
                    // built.
                    RingoverApiResponse.UserResponse userResponse2 = (RingoverApiResponse.UserResponse) meViewModel3.getEventsLiveData().getValue();
                    if (userResponse2 != null) {
                        RingoverApiResponse.UserSettingsResponse settings = userResponse2.getSettings();
                        if (settings != null) {
                            String voicemailDropPath = settings.getVoicemailDropPath();
                            if (voicemailDropPath != null) {
                                File file5 = this.voicemailDropFile;
                                if (file5 != null) {
                                    Loggers.multiLogger.debug("download => url: " + voicemailDropPath + ", targetFile: " + file5);
                                    FileDownloadRequest fileDownloadRequest = new FileDownloadRequest(voicemailDropPath, file5, false);
                                    // Progress reaches the screen at most every 2 seconds, the last value included.
                                    io.reactivex.internal.operators.flowable.x_2 download = new io.reactivex.internal.operators.flowable.x_2(new io.reactivex.internal.operators.flowable.x_2(this.fileDownloaderUseCase.<io.reactivex.Flowable<Integer>>execute(fileDownloadRequest)
                                            .sample(2L, TimeUnit.SECONDS, true).onBackpressureLatest(), SchedulerProvider.ui(), 0), BackgroundSchedulers.io, 1);
                                    io.reactivex.internal.operators.flowable.l_2 withSubscribe = new io.reactivex.internal.operators.flowable.l_2(download,
                                            new FunctionConsumerAdapter(1, new OutgoingCallsSettingsViewModelImplDownload1(this)), com.bumptech.glide.c_2.o);
                                    // OutgoingCallsUploadTask action 0 sets the loading flag back
                                    // to false for the download.
                                    io.reactivex.internal.operators.flowable.j_2 flowable = new io.reactivex.internal.operators.flowable.j_2(withSubscribe,
                                            new OutgoingCallsUploadTask(this, 0));
                                    // RxJava's LambdaSubscriber takes onNext, onError, onComplete
                                    // and onSubscribe in that order. Completion is an empty
                                    // action, so the downloaded file is only used by later play
                                    // taps.
                                    LambdaSubscriber subscriber = new LambdaSubscriber<>(
                                            new FunctionConsumerAdapter(2, OutgoingCallsSettingsViewModelImplDownload3.INSTANCE),
                                            new FunctionConsumerAdapter(3, OutgoingCallsSettingsViewModelImplDownload4.INSTANCE),
                                            io.reactivex.internal.functions.Functions.EMPTY_ACTION, new DefaultSubscriptionHandler(8));
                                    flowable.g(subscriber);
                                    CompositeDisposable compositeDisposable = this.disposables;
                                    // Keeping the subscriber lets onCleared end a download that is
                                    // still running.
                                    compositeDisposable.add(subscriber);
                                }
                            }
                        }
                    }
                    MutableLiveData mutableLiveData = this.state;
                    // Permissions decide whether a row is shown, and settings decide whether it is
                    // on. A missing permissions or settings object counts as false for both.
                    RingoverApiResponse.UserPermissionsResponse permissions = userResponse.getPermissions();
                    boolean z = false;
                    boolean isPowerDialer = permissions != null ? permissions.isPowerDialer() : false;
                    RingoverApiResponse.UserSettingsResponse settings2 = userResponse.getSettings();
                    boolean isPowerDialer2 = settings2 != null ? settings2.isPowerDialer() : false;
                    PersistenceManager persistenceManager = com.rennotor.appcore.PersistenceManager.getInstance();
                    SharedPreferences sharedPreferences = android.support.v4.media.c_2.c(Loggers.multiLogger, "getPowerDialerRingDuration =>",
                            new Object[0], persistenceManager.getContext(), "getApplicationContext(...)")
                            .getSharedPreferences("RINGOVER_SHARED_PREFERENCES_FILE", 0);
                    // A duration that was never saved reads as 0.
                    int i = sharedPreferences.getInt("RINGOVER_SHARED_SETTINGS_POWER_DIALER_RING_DURATION", 0);
                    RingoverApiResponse.UserPermissionsResponse permissions2 = userResponse.getPermissions();
                    boolean isVoicemailDrop = permissions2 != null ? permissions2.isVoicemailDrop() : false;
                    RingoverApiResponse.UserSettingsResponse settings3 = userResponse.getSettings();
                    if (settings3 != null) {
                        z = settings3.isVoicemailDrop();
                    }
                    // The buttons flag always starts false here, so each rebuild hides any
                    // save/cancel buttons.
                    mutableLiveData.setValue(new OutgoingCallsState(isPowerDialer, isPowerDialer2, i, isVoicemailDrop, z, false));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("meViewModel");
                throw null;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("meViewModel");
        throw null;
    }
}
