/*
 * Backs the account settings screen: click handlers post shared AccountEvent instances on
 * eventLiveData, name edits go to MeViewModel.updateFieldMe, and refreshState copies the current
 * user response from MeViewModel into an AccountUiState on stateLiveData. updatePicture reads the
 * picked image and subscribes an RxJava upload chain whose observer is kept in disposables until
 * onCleared. initState must run before refreshState or a name update, because each throws while
 * meViewModel is null; attachMainViewModel is optional and only affects clickOnBack.
 */
package com.rennotor.ringover.ui.account.settings.account;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.rennotor.appcore.business.account.ErrorMapper;
import com.rennotor.appcore.business.me.SingleValueParams;
import com.rennotor.appcore.business.me.UploadPictureUseCase;
import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.ringover.MainApplication;
import com.rennotor.ringover.business.CompletionTask;
import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.ui.account.AccountMainViewModel;
import com.bumptech.glide.c_2;

import consumers.ConsumerAction;

import e7.t0_2;

import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.internal.operators.completable.d_2;
import io.reactivex.internal.operators.completable.f_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.List;

import app.logging.Loggers;

import io.reactivex.Scheduler;

import errors.ErrorLogger;

import utils.ToastUtils;

public final class AccountSettingsViewModel extends AccountViewModel {
    /**
     * Holds the latest AccountUiState; only refreshState writes it.
     */
    public final MutableLiveData stateLiveData;
    /**
     * Carries the shared BackEvent, EditPictureEvent and ShareClick2CallEvent instances posted by
     * the click handlers.
     */
    public final MutableLiveData eventLiveData;
    /**
     * Stays null until attachMainViewModel runs; clickOnBack checks for null before using it.
     */
    public AccountMainViewModel viewModel;
    public final UploadPictureUseCase uploadPictureUseCase;
    /**
     * Holds the upload observer from updatePicture; onCleared acts on this same holder.
     */
    public final p9.a_2 disposables = new p9.a_2();
    /**
     * Set by initState; refreshState, both name updates and the upload's completion callback throw
     * while it is still null.
     */
    public MeViewModel meViewModel;

    /**
     * The context is not stored; only the upload use case is kept.
     */
    public AccountSettingsViewModel(Context context, UploadPictureUseCase uploadPictureUseCase) {
        t0_2.l(context, "context");
        t0_2.l(uploadPictureUseCase, "uploadPictureUseCase");
        this.uploadPictureUseCase = uploadPictureUseCase;
        stateLiveData = new MutableLiveData();
        new MutableLiveData();
        eventLiveData = new MutableLiveData();
    }

    @Override
    public final void onCleared() {
        this.disposables.d();
    }

    @Override
    public final void clickOnBack() {
        Loggers.multiLogger.log("clickOnBack =>");
        AccountMainViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onBack();
        }
        this.eventLiveData.setValue(BackEvent.instance);
    }

    @Override
    public final void clickOnEditPicture() {
        Loggers.multiLogger.log("clickOnEditPicture =>");
        this.eventLiveData.setValue(EditPictureEvent.instance);
    }

    @Override
    public final void clickOnShareClick2Call() {
        Loggers.multiLogger.log("clickOnShareClick2Call =>");
        this.eventLiveData.setValue(ShareClick2CallEvent.instance);
    }

    @Override
    public final LiveData getEventLiveData() {
        return this.eventLiveData;
    }

    @Override
    public final LiveData getStateLiveData() {
        return this.stateLiveData;
    }

    @Override
    public final void initState(MeViewModel meViewModel) {
        t0_2.l(meViewModel, "meViewModel");
        Loggers.multiLogger.log("initState => ");
        this.meViewModel = meViewModel;
    }

    @Override
    public final void attachMainViewModel(AccountMainViewModel viewModel) {
        t0_2.l(viewModel, "viewModel");
        // The first attachment wins: later calls are ignored, even with a different view model.
        if (this.viewModel == null) {
            this.viewModel = viewModel;
        }
    }

    @Override
    public final void updateMeFirstName(String value) {
        t0_2.l(value, "value");
        Loggers.multiLogger.log("updateMeFirstName => value: ".concat(value));
        MeViewModel meViewModel = this.meViewModel;
        if (meViewModel != null) {
            List list = MeViewModel.LANGUAGES;
            // The value is forwarded unchanged; nothing here trims or validates it.
            meViewModel.updateFieldMe(value, "firstname", null);
        } else {
            // Reached when initState has not run; the method cannot return normally here, since
            // throw null raises NullPointerException if the call before it returns.
            t0_2.J("meViewModel");
            throw null;
        }
    }

    @Override
    public final void updateMeLastName(String value) {
        t0_2.l(value, "value");
        Loggers.multiLogger.log("updateMeLastName => value: ".concat(value));
        MeViewModel meViewModel = this.meViewModel;
        if (meViewModel != null) {
            List list = MeViewModel.LANGUAGES;
            meViewModel.updateFieldMe(value, "lastname", null);
        } else {
            t0_2.J("meViewModel");
            throw null;
        }
    }

    // Compresses the picked image to JPEG and uploads it as Base64
    @Override
    public final void updatePicture(Uri uri) throws IOException {
        WeakReference reference = MainApplication.currentActivity;
        // getBitmap throws IOException when the URI cannot be read, which leaves updatePicture
        // before any upload starts.
        Bitmap bitmap = MediaStore.Images.Media.getBitmap(ToastUtils.getContext().getContentResolver(), uri);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Quality 100 gives the largest JPEG, and the whole image is held in memory first as bytes
        // and then as Base64 text, about 4/3 the size: 300,000 bytes become roughly 400,000
        // characters.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        // Flag 0 is Base64.DEFAULT, which inserts line breaks into the encoded text.
        String encodeToString = Base64.encodeToString(byteArrayOutputStream.toByteArray(), 0);
        t0_2.k(encodeToString, "encodeToString(...)");
        n9.a_2 completable = new d_2(this.uploadPictureUseCase.createCompletable(new SingleValueParams(encodeToString)), null, 2);
        Scheduler scheduler = ErrorLogger.scheduler;
        // Uploaded on the io scheduler, observed on the main thread (the completion refreshes the user's LiveData).
        d_2 scheduled = completable.b(o9.c_2.a()).f(scheduler);
        ErrorMapper errorHandler = new ErrorMapper(19, UpdatePictureNoOp.INSTANCE);
        t9.a_2 emptyAction = c_2.o;
        f_2 withErrorHandler = new f_2(scheduled, errorHandler, emptyAction);
        CompletionTask completionTask = new CompletionTask(7);
        ConsumerAction consumerAction = c_2.p;
        n9.a_2 withCompletionTask = new f_2(withErrorHandler, consumerAction, completionTask);
        // On success, CompletionAction kind 0 logs and calls refresh on MeViewModel; this view
        // model's own state is not changed here.
        CompletionAction onComplete = new CompletionAction(this, 0);
        // Failures go to an UpdatePictureFailed that holds this view model, wrapped in an
        // ErrorMapper.
        ErrorMapper onError = new ErrorMapper(20, new UpdatePictureFailed(this));
        // RxJava's CallbackCompletableObserver takes the error consumer first and the completion
        // action second.
        CallbackCompletableObserver callbackCompletableObserver = new CallbackCompletableObserver(onError, onComplete);
        withCompletionTask.d(callbackCompletableObserver);
        p9.a_2 compositeDisposable = this.disposables;
        t0_2.l(compositeDisposable, "disposables");
        // The observer is also an RxJava Disposable, and it is passed to the holder that onCleared
        // acts on, which ties the upload to this view model's lifetime.
        compositeDisposable.c(callbackCompletableObserver);
    }

    @Override
    public final void refreshState() {
        MeViewModel meViewModel = this.meViewModel;
        Integer cc = null;
        if (meViewModel == null) {
            t0_2.J("meViewModel");
            throw null;
        }
        // Reads the LiveData's current value synchronously; if no user has been loaded yet it is
        // null and the previous state is kept.
        RingoverApiResponse.UserResponse userResponse = (RingoverApiResponse.UserResponse) meViewModel.getEventsLiveData().getValue();
        if (userResponse != null) {
            MutableLiveData mutableLiveData = this.stateLiveData;
            String firstName = userResponse.getFirstName();
            String lastName = userResponse.getLastName();
            String photoPath = userResponse.getPhotoPath();
            String email = userResponse.getEmail();
            String userName = userResponse.getUserName();
            RingoverApiResponse.UserSettingsResponse settings = userResponse.getSettings();
            if (settings != null) {
                // cc stays null when the user response has no settings.
                cc = settings.getCc();
            }
            // userName fills the click2CallUrl slot and the photo path the picture slot of
            // AccountUiState, following the constructor's parameter order.
            mutableLiveData.setValue(new AccountUiState(firstName, lastName, photoPath, email, userName, cc));
        }
    }
}
