/*
 * Backs the permissions settings screen. updateState takes a snapshot of each permission's current
 * status into a PermissionsState and publishes it. Each click handler then reads that snapshot to
 * pick a navigation event. For runtime permissions, a granted one leads to OpenAppSettingsEvent
 * and a missing one to its request event; the overlay and notification clicks skip the grant
 * check. Every handler except clickOnBack does nothing while no state is published. Only
 * updateState refreshes the state, so it must be called again to see changes made in system
 * settings.
 */
package com.rennotor.ringover.ui.account.settings.permissions;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.ui.account.AccountViewModel3;

import androidx.core.app.NotificationManagerCompat;

import disposables.CompositeDisposable;

import views.ViewBindings;

import java.util.Locale;

import app.logging.Loggers;

public final class PermissionsSettingsViewModelImpl extends PermissionsViewModel {
    /**
     * Parent account model, kept from the first attachViewModel call; clickOnBack skips it while
     * it is null.
     */
    public AccountViewModel3 view;
    public final Context context;
    public final CompositeDisposable disposables;
    public final MutableLiveData navigationEvents;
    /**
     * Latest snapshot; it stays null until updateState runs, and until then the click handlers do
     * nothing.
     */
    public final MutableLiveData permissionState;
    public final MutableLiveData toastEvents;

    @Override
    public final LiveData getToastEvents() {
        return this.toastEvents;
    }

    @Override
    public final LiveData getNavigationEvents() {
        return this.navigationEvents;
    }

    @Override
    public final LiveData getPermissionState() {
        return this.permissionState;
    }

    @Override
    public final void attachViewModel(AccountViewModel3 accountViewModel) {
        if (this.view == null) {
            this.view = accountViewModel;
        }
    }

    @Override
    public final void updateState() {
        Loggers.DEFAULT.log("updateState => ");
        Context context = this.context;
        // Overlay access is a special permission, so it is read through Settings.canDrawOverlays
        // rather than a runtime permission check.
        boolean canDrawOverlays = Settings.canDrawOverlays(context);
        // READ_MEDIA_IMAGES exists only from API 33; on API 32 or lower the flag is false without
        // any check.
        boolean readMediaImages = Build.VERSION.SDK_INT >= 33 ? ViewBindings.hasPermission(context, "android.permission.READ_MEDIA_IMAGES") : false;
        // areNotificationsEnabled reflects whether the user allows this app's notifications at
        // all.
        NotificationManagerCompat repository = NotificationManagerCompat.from(context);
        // Argument order must match the PermissionsState constructor. The manufacturer is
        // lowercased with Locale.ROOT so the result does not depend on the device language; for
        // example "Xiaomi" and "XIAOMI" both give isMiui true.
        this.permissionState.setValue(new PermissionsState(repository.areNotificationsEnabled(), canDrawOverlays,
                ViewBindings.hasPermission(context, "android.permission.READ_CONTACTS"),
                ViewBindings.hasPermission(context, "android.permission.CAMERA"),
                ViewBindings.hasPermission(context, "android.permission.RECORD_AUDIO"),
                ViewBindings.hasPermission(context, "android.permission.READ_PHONE_STATE"),
                ViewBindings.hasPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE"), readMediaImages,
                "xiaomi".equals(Build.MANUFACTURER.toLowerCase(Locale.ROOT))));
    }

    @Override
    public final void onCleared() {
        this.disposables.clear();
    }

    @Override
    public final void clickOnAppearOnTop() {
        Loggers.DEFAULT.log("clickOnAppearOnTop => ");
        // Needs a loaded state but ignores appearOnTopEnabled, so the same event is sent whether
        // overlay access is granted or not.
        if (((PermissionsState) this.permissionState.getValue()) != null) {
            this.navigationEvents.setValue(OpenAppearOnTopSettingsEvent.INSTANCE);
        }
    }

    @Override
    public final void clickOnBack() {
        Loggers.DEFAULT.log("clickOnBack => ");
        AccountViewModel3 accountViewModel = this.view;
        if (accountViewModel != null) {
            accountViewModel.navigateBack();
        }
        // The event is posted even when no parent model is attached.
        this.navigationEvents.setValue(NavigateBackEvent.INSTANCE);
    }

    @Override
    public final void clickOnCamera() {
        PermissionsEvent event;
        Loggers.DEFAULT.log("clickOnCamera => ");
        PermissionsState permissionsState = (PermissionsState) this.permissionState.getValue();
        if (permissionsState != null) {
            MutableLiveData mutableLiveData = this.navigationEvents;
            // A granted permission leads to app settings and a missing one to a runtime request;
            // for example, cameraEnabled false posts RequestCameraPermissionEvent.
            if (permissionsState.cameraEnabled) {
                event = OpenAppSettingsEvent.INSTANCE;
            } else {
                event = RequestCameraPermissionEvent.INSTANCE;
            }
            mutableLiveData.setValue(event);
        }
    }

    @Override
    public final void clickOnExtraPermissions() {
        Loggers.DEFAULT.log("clickOnExtraPermissions => ");
        PermissionsState permissionsState = (PermissionsState) this.permissionState.getValue();
        // On any device whose state has isMiui false, the click is ignored.
        if (permissionsState != null && permissionsState.isMiui) {
            this.navigationEvents.setValue(OpenExtraPermissionsEvent.INSTANCE);
        }
    }

    @Override
    public final void clickOnNotifications() {
        Loggers.DEFAULT.log("clickOnNotifications => ");
        // Ignores notificationEnabled and always opens app settings once a state exists.
        if (((PermissionsState) this.permissionState.getValue()) != null) {
            this.navigationEvents.setValue(OpenAppSettingsEvent.INSTANCE);
        }
    }

    @Override
    public final void clickOnReadContacts() {
        PermissionsEvent event;
        Loggers.DEFAULT.log("clickOnReadContacts => ");
        PermissionsState permissionsState = (PermissionsState) this.permissionState.getValue();
        if (permissionsState != null) {
            MutableLiveData mutableLiveData = this.navigationEvents;
            // Same rule as the camera click, driven by readContactsEnabled.
            if (permissionsState.readContactsEnabled) {
                event = OpenAppSettingsEvent.INSTANCE;
            } else {
                event = RequestReadContactsPermissionEvent.INSTANCE;
            }
            mutableLiveData.setValue(event);
        }
    }

    @Override
    public final void clickOnReadMediaImages() {
        PermissionsEvent event;
        Loggers.DEFAULT.log("clickOnReadMediaImages => ");
        PermissionsState permissionsState = (PermissionsState) this.permissionState.getValue();
        if (permissionsState != null) {
            MutableLiveData mutableLiveData = this.navigationEvents;
            // Below API 33 this flag is always false, so this click always posts the request event
            // there.
            if (permissionsState.readMediaImagesEnabled) {
                event = OpenAppSettingsEvent.INSTANCE;
            } else {
                event = RequestReadMediaImagesPermissionEvent.INSTANCE;
            }
            mutableLiveData.setValue(event);
        }
    }

    @Override
    public final void clickOnReadPhoneState() {
        PermissionsEvent event;
        Loggers.DEFAULT.log("clickOnReadPhoneState => ");
        PermissionsState permissionsState = (PermissionsState) this.permissionState.getValue();
        if (permissionsState != null) {
            MutableLiveData mutableLiveData = this.navigationEvents;
            // Same rule as the camera click, driven by readPhoneStateEnabled.
            if (permissionsState.readPhoneStateEnabled) {
                event = OpenAppSettingsEvent.INSTANCE;
            } else {
                event = RequestReadPhoneStatePermissionEvent.INSTANCE;
            }
            mutableLiveData.setValue(event);
        }
    }

    @Override
    public final void clickOnRecordAudio() {
        PermissionsEvent event;
        Loggers.DEFAULT.log("clickOnRecordAudio => ");
        PermissionsState permissionsState = (PermissionsState) this.permissionState.getValue();
        if (permissionsState != null) {
            MutableLiveData mutableLiveData = this.navigationEvents;
            // Same rule as the camera click, driven by recordAudioEnabled.
            if (permissionsState.recordAudioEnabled) {
                event = OpenAppSettingsEvent.INSTANCE;
            } else {
                event = RequestRecordAudioPermissionEvent.INSTANCE;
            }
            mutableLiveData.setValue(event);
        }
    }

    @Override
    public final void clickOnWriteExternalStorage() {
        PermissionsEvent event;
        Loggers.DEFAULT.log("clickOnWriteExternalStorage => ");
        PermissionsState permissionsState = (PermissionsState) this.permissionState.getValue();
        if (permissionsState != null) {
            MutableLiveData mutableLiveData = this.navigationEvents;
            // Same rule as the camera click, driven by writeExternalStorageEnabled.
            if (permissionsState.writeExternalStorageEnabled) {
                event = OpenAppSettingsEvent.INSTANCE;
            } else {
                event = RequestWriteExternalStoragePermissionEvent.INSTANCE;
            }
            mutableLiveData.setValue(event);
        }
    }

    @Override
    public final void initState(MeViewModel meViewModel) {
        Loggers.DEFAULT.log("initState => ");
    }

    /**
     * All LiveData start empty, and permissionState stays null until the first updateState call.
     */
    public PermissionsSettingsViewModelImpl(Context context) {
        this.context = context;
        this.navigationEvents = new MutableLiveData();
        this.toastEvents = new MutableLiveData();
        this.permissionState = new MutableLiveData();
        this.disposables = new CompositeDisposable();
    }
}
