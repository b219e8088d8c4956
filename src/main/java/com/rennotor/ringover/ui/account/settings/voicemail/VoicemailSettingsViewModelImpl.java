/*
 * Backs the voicemail settings screen: it downloads the current greeting to a local file, toggles
 * voicemail options through MeViewModel, and uploads a new recording. updateState must run after
 * initMeViewModel, because it reads the user response from meViewModel; it resets the local files,
 * starts a download and publishes a fresh VoicemailState. Recording writes to voicemailTempFile,
 * playback prefers that file, and upload sends it; VoicemailActionRunnable renames it over
 * voicemailFile when the upload completes. Both streams share one CompositeDisposable but are
 * tracked apart, so one can be dropped alone, and dispose ends them all.
 */
package com.rennotor.ringover.ui.account.settings.voicemail;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.rennotor.appcore.business.account.FileDownloaderParams;
import com.rennotor.appcore.business.account.FileDownloaderUseCase;
import com.rennotor.appcore.business.account.UploadVoicemailParams;
import com.rennotor.appcore.business.account.UploadVoicemailUseCase;
import com.rennotor.appcore.business.calllogs.CallbackAdapter;
import com.rennotor.appcore.business.me.ProgressListener;
import com.rennotor.appcore.network.ProgressRequestBody;
import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.ringover.business.CompletionTask;
import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.ui.account.AccountViewModel3;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

import app.logging.Loggers;
import app.logging.MulticastLogger;

import okhttp3.MultipartBody;

public final class VoicemailSettingsViewModelImpl extends VoicemailViewModel {
    public final Context context;
    /**
     * Holds the download and upload subscriptions. Once disposed, a CompositeDisposable disposes
     * anything added later.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final FileDownloaderUseCase fileDownloaderUseCase;
    /**
     * One-shot events for the fragment (play, record, upload, saved, back). LiveData keeps the
     * last value, so a new observer receives it again.
     */
    public final MutableLiveData<VoicemailEvent> events = new MutableLiveData<>();
    /**
     * VoicemailActionRunnable sets this to false when a download or upload ends, including on
     * error or dispose.
     */
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    /**
     * Must be set before updateState or any toggle click, since those dereference it without a
     * null check.
     */
    public MeViewModel meViewModel;
    public final MutableLiveData<VoicemailState> state = new MutableLiveData<>();
    public final UploadVoicemailUseCase uploadVoicemailUseCase;
    /**
     * Stored greeting, filesDir/voicemail.wav. It is null until updateState runs.
     */
    public File voicemailFile;
    /**
     * Recording target: voicemailFile's path plus .tmp. While it is null, recording and upload do
     * nothing.
     */
    public File voicemailTempFile;
    /**
     * Kept outside the composite as well, so this one stream can be removed (and so disposed)
     * without touching the other.
     */
    private Disposable downloadDisposable;
    private Disposable uploadDisposable;
    public AccountViewModel3 voicemailViewModel;

    public VoicemailSettingsViewModelImpl(Context context, FileDownloaderUseCase fileDownloaderUseCase, UploadVoicemailUseCase uploadVoicemailUseCase) {
        this.context = context;
        this.fileDownloaderUseCase = fileDownloaderUseCase;
        this.uploadVoicemailUseCase = uploadVoicemailUseCase;
    }

    @Override
    public LiveData<Boolean> getLoading() {
        return this.loading;
    }

    @Override
    public LiveData<VoicemailEvent> getEvents() {
        return this.events;
    }

    @Override
    public LiveData<VoicemailState> getState() {
        return this.state;
    }

    @Override
    public void initMeViewModel(MeViewModel meViewModel) {
        Loggers.multiLogger.debug("initState => ");
        this.meViewModel = meViewModel;
    }

    @Override
    public void attachViewModel(AccountViewModel3 accountViewModel) {
        // Later calls are ignored, so the first account view model stays bound.
        if (this.voicemailViewModel == null) {
            this.voicemailViewModel = accountViewModel;
        }
    }

    @Override
    public void updateState() {
        MulticastLogger multiLogger = Loggers.multiLogger;
        multiLogger.debug("updateState => ");
        // Nothing happens until MeViewModel has published a user response.
        RingoverApiResponse.UserResponse userResponse = (RingoverApiResponse.UserResponse) this.meViewModel.getEventsLiveData().getValue();
        if (userResponse != null) {
            // The previous download is removed, which disposes it, before its target file is
            // deleted and fetched again.
            if (this.downloadDisposable != null) {
                this.disposables.remove(this.downloadDisposable);
                this.downloadDisposable = null;
            }
            multiLogger.debug("getVoicemail => ");
            // Rebuilt on each call, so the fields always hold filesDir/voicemail.wav and
            // filesDir/voicemail.wav.tmp after this point.
            File newVoicemailFile = new File(this.context.getFilesDir() + "/voicemail.wav");
            this.voicemailFile = newVoicemailFile;
            multiLogger.debug("getVoicemail => voicemailFile: " + newVoicemailFile);
            File currentVoicemailFile = this.voicemailFile;
            if (currentVoicemailFile != null) {
                File newTempFile = new File(currentVoicemailFile.getAbsolutePath() + ".tmp");
                this.voicemailTempFile = newTempFile;
                multiLogger.debug("getVoicemail => voicemailTempFile: " + newTempFile);
                File currentTempFile = this.voicemailTempFile;
                // Both files are deleted, so any unsaved recording is lost whenever updateState
                // runs, and play cannot reach a leftover file until the download writes a new one.
                if (currentTempFile != null && currentTempFile.exists()) {
                    currentTempFile.delete();
                }
                if (currentVoicemailFile.exists()) {
                    currentVoicemailFile.delete();
                }
            }
            // The response is read again here: the URL uses this second read, while the state
            // flags below use the first.
            RingoverApiResponse.UserResponse latestResponse = (RingoverApiResponse.UserResponse) this.meViewModel.getEventsLiveData().getValue();
            RingoverApiResponse.UserSettingsResponse settings = latestResponse != null ? latestResponse.getSettings() : null;
            if (settings != null) {
                // A voicemail sound name other than default.wav is fetched from the CDN sounds
                // folder. Otherwise the language folder's 180_1.mp3 is used when messages are on
                // and 180_2.mp3 when they are off. For example, lang fr with messages on gives
                // cdn/app/misc/fr/180_1.mp3.
                String url = !"default.wav".equals(settings.getVoicemailSound()) ? com.rennotor.appcore.network.ServerUrls.getCdn() + "/sounds/voicemail/" + settings.getVoicemailSound() : settings.isMessages() ? com.rennotor.appcore.network.ServerUrls.getCdn() + "/app/misc/" + settings.getLang() + "/180_1.mp3" : com.rennotor.appcore.network.ServerUrls.getCdn() + "/app/misc/" + settings.getLang() + "/180_2.mp3";
                File targetFile = this.voicemailFile;
                if (targetFile != null) {
                    multiLogger.debug("download => url: " + url + ", targetFile: " + targetFile);
                    // Progress is sampled every 2 seconds, keeping only the latest item under
                    // backpressure. The work runs on io and results arrive on the main thread; the
                    // index 0 runnable clears loading when the stream ends.
                    Disposable subscriber = this.fileDownloaderUseCase.createFlowable(new FileDownloaderParams(url, targetFile, false)).sample(2L, TimeUnit.SECONDS).onBackpressureLatest().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).doOnSubscribe(new CallbackAdapter(new VoicemailSettingsViewModelImpl$download$1(this), 0)).doFinally(new VoicemailActionRunnable(this, 0)).subscribe(new CallbackAdapter(VoicemailSettingsViewModelImpl$download$3.INSTANCE, 1), new CallbackAdapter(VoicemailSettingsViewModelImpl$download$4.INSTANCE, 2), new CompletionTask(9));
                    this.disposables.add(subscriber);
                    this.downloadDisposable = subscriber;
                }
            }
            // The new state always starts with the save layout hidden, and missing settings count
            // as false.
            RingoverApiResponse.UserSettingsResponse voicemailSettings = userResponse.getSettings();
            boolean isVoicemail = voicemailSettings != null ? voicemailSettings.isVoicemail() : false;
            RingoverApiResponse.UserSettingsResponse messagesSettings = userResponse.getSettings();
            boolean isMessages = messagesSettings != null ? messagesSettings.isMessages() : false;
            RingoverApiResponse.UserSettingsResponse soundSettings = userResponse.getSettings();
            this.state.setValue(new VoicemailState(isVoicemail, isMessages, soundSettings != null ? soundSettings.isVoicemailSound() : false, false));
        }
    }

    @Override
    public void clickBack() {
        Loggers.multiLogger.debug("clickOnBack => ");
        // The back event is posted even when no account view model is attached.
        AccountViewModel3 accountViewModel = this.voicemailViewModel;
        if (accountViewModel != null) {
            accountViewModel.navigateBack();
        }
        this.events.setValue(VoicemailBackEvent.INSTANCE);
    }

    @Override
    public void clickActivateVoicemail() {
        MulticastLogger multiLogger = Loggers.multiLogger;
        VoicemailState oldState = this.state.getValue();
        multiLogger.debug("clickOnActivateVoicemail => old value: " + (oldState == null ? null : Boolean.valueOf(oldState.isVoicemailActivated)));
        // Only sends the flipped value through MeViewModel. This method leaves state untouched,
        // and the new flag shows once updateState rebuilds it.
        VoicemailState currentState = this.state.getValue();
        if (currentState != null) {
            MeViewModel meViewModel = this.meViewModel;
            Boolean newValue = Boolean.valueOf(!currentState.isVoicemailActivated);
            meViewModel.updateFieldMe(newValue, "is_voicemail", null);
            multiLogger.debug("clickOnActivateVoicemail => new value: " + newValue.booleanValue());
        }
    }

    @Override
    public void clickActivateMessage() {
        MulticastLogger multiLogger = Loggers.multiLogger;
        VoicemailState oldState = this.state.getValue();
        multiLogger.debug("clickOnActivateMessage => old value: " + (oldState == null ? null : Boolean.valueOf(oldState.isMessagesActivated)));
        // Same flow as clickActivateVoicemail, for the is_messages field.
        VoicemailState currentState = this.state.getValue();
        if (currentState != null) {
            MeViewModel meViewModel = this.meViewModel;
            Boolean newValue = Boolean.valueOf(!currentState.isMessagesActivated);
            meViewModel.updateFieldMe(newValue, "is_messages", null);
            multiLogger.debug("clickOnActivateMessage => new value: " + newValue.booleanValue());
        }
    }

    @Override
    public void clickActivateCustomize() {
        MulticastLogger multiLogger = Loggers.multiLogger;
        VoicemailState oldState = this.state.getValue();
        multiLogger.debug("clickOnActivateCustomize => old value: " + (oldState == null ? null : Boolean.valueOf(oldState.isVoicemailSound)));
        // Same flow again, for the is_voicemail_sound field, which backs isVoicemailSound.
        VoicemailState currentState = this.state.getValue();
        if (currentState != null) {
            MeViewModel meViewModel = this.meViewModel;
            Boolean newValue = Boolean.valueOf(!currentState.isVoicemailSound);
            meViewModel.updateFieldMe(newValue, "is_voicemail_sound", null);
            multiLogger.debug("clickOnActivateCustomize => new value: " + newValue.booleanValue());
        }
    }

    @Override
    public void clickRecordVoicemail() {
        Loggers.multiLogger.debug("clickOnRecordVoicemail => voicemailTempFile: " + this.voicemailTempFile);
        File file = this.voicemailTempFile;
        // Nothing is posted before updateState has set the temp path.
        if (file != null) {
            this.events.setValue(new VoicemailRecordEvent(file));
        }
    }

    @Override
    public void endRecordVoicemail() {
        Loggers.multiLogger.debug("endRecordVoicemail =>");
        VoicemailState voicemailState = this.state.getValue();
        // Shows the save layout once a recording ends; nothing happens if no state was published.
        if (voicemailState != null) {
            this.state.setValue(VoicemailState.copyWithDisplaySaveLayout(voicemailState, true));
        }
    }

    @Override
    public void clickPlayVoicemail() {
        MulticastLogger multiLogger = Loggers.multiLogger;
        multiLogger.debug("clickOnPlayVoicemail => ");
        File tempFile = this.voicemailTempFile;
        // An existing temp recording wins over the stored greeting, so the user hears the new take
        // first. If neither field is set, nothing is posted. The stored file is sent without an
        // existence check.
        if (tempFile == null || !tempFile.exists()) {
            File file = this.voicemailFile;
            if (file != null) {
                multiLogger.debug("clickOnPlayVoicemail => voicemailFile: " + file);
                this.events.setValue(new VoicemailPlayEvent(file));
                return;
            }
            return;
        }
        multiLogger.debug("clickOnPlayVoicemail => voicemailTempFile: " + tempFile);
        this.events.setValue(new VoicemailPlayEvent(tempFile));
    }

    @Override
    public void clickCancelVoicemailRecord() {
        Loggers.multiLogger.debug("clickOnCancelVoicemailRecord =>");
        File file = this.voicemailTempFile;
        // Once the temp file is gone, play falls back to voicemailFile.
        if (file != null && file.exists()) {
            file.delete();
        }
        VoicemailState voicemailState = this.state.getValue();
        if (voicemailState != null) {
            this.state.setValue(VoicemailState.copyWithDisplaySaveLayout(voicemailState, false));
        }
    }

    @Override
    public void clickUploadVoicemailRecord() {
        Loggers.multiLogger.debug("clickOnUploadVoicemailRecord =>");
        // Only signals the view. The upload itself starts in uploadVoicemail, which needs a
        // ProgressListener that this method does not have.
        this.events.setValue(VoicemailUploadEvent.INSTANCE);
    }

    @Override
    public void clickCancelUploadVoicemailRecord() {
        Loggers.multiLogger.debug("clickOnCancelUploadVoicemailRecord =>");
        // Removing the upload from the composite disposes it: its doFinally still clears loading,
        // but the completion handler never runs, so the temp file is not moved.
        if (this.uploadDisposable != null) {
            this.disposables.remove(this.uploadDisposable);
            this.uploadDisposable = null;
        }
    }

    @Override
    public void uploadVoicemail(ProgressListener progressListener) {
        Loggers.multiLogger.debug("startUploadVoicemail =>");
        File file = this.voicemailTempFile;
        if (file != null) {
            // The temp file is sent as multipart field blob with type audio/wav, wrapped in
            // ProgressRequestBody with the listener. Index 1 clears loading in doFinally, and
            // index 2 runs on completion to move the file over voicemailFile and post the saved
            // event.
            Disposable observer = this.uploadVoicemailUseCase.createCompletable(new UploadVoicemailParams(MultipartBody.Part.Companion.createFormData("blob", file.getName(), new ProgressRequestBody(file, progressListener, "audio/wav")))).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).doOnSubscribe(new CallbackAdapter(new VoicemailSettingsViewModelImpl$upload$1(this), 3)).doFinally(new VoicemailActionRunnable(this, 1)).subscribe(new VoicemailActionRunnable(this, 2), new CallbackAdapter(VoicemailSettingsViewModelImpl$upload$4.INSTANCE, 4));
            this.disposables.add(observer);
            this.uploadDisposable = observer;
        }
    }

    @Override
    public void dispose() {
        // After this call the composite disposes any new subscription at once, so neither download
        // nor upload can run again on this instance.
        this.disposables.dispose();
    }
}
