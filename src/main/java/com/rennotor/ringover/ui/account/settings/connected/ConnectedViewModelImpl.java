/*
 * Builds the list of devices the current user is connected on and publishes it through LiveData,
 * along with back-navigation events. initState stores the MeViewModel holding the user. attach
 * stores the Context used to format text and the AccountViewModel3 used to navigate. updateState
 * reads the user's current value once and maps each device to a ConnectedDeviceItem. It needs
 * initState first, and attach as well whenever any device has a date, or it throws.
 */
package com.rennotor.ringover.ui.account.settings.connected;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.logging.Loggers;
import app.logging.MulticastLogger;

import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.ringover.R;
import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.ui.account.AccountViewModel3;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public final class ConnectedViewModelImpl extends ConnectedViewModel {

    /**
     * Receives BackClicked.instance on every back click.
     */
    public final MutableLiveData backEvents = new MutableLiveData();

    public final MutableLiveData errorEvents = new MutableLiveData();

    /**
     * Holds the latest list built by updateState; it stays unchanged while the user value is null.
     */
    public final MutableLiveData deviceItems = new MutableLiveData();

    public AccountViewModel3 accountViewModel;

    public final p9.a_2 disposables = new p9.a_2();

    public MeViewModel meViewModel;

    public Context context;

    @Override
    public final void onCleared() {
        this.disposables.d();
    }

    @Override
    public void onBackClicked() {
        Loggers.multiLogger.debug("clickOnBack => ");
        // Navigation is skipped if attach was never called, but the back event below is still
        // posted.
        AccountViewModel3 accountViewModel = this.accountViewModel;
        if (accountViewModel != null) {
            accountViewModel.navigateBack();
        }

        this.backEvents.setValue(BackClicked.instance);
    }

    @Override
    public LiveData getErrorEvents() {
        return (LiveData) this.errorEvents;
    }

    @Override
    public LiveData getBackEvents() {
        return (LiveData) this.backEvents;
    }

    @Override
    public LiveData<java.util.List<ConnectedDeviceItem>> getDeviceItems() {
        return (LiveData) this.deviceItems;
    }

    @Override
    public void initState(MeViewModel meViewModel) {
        // A null model raises an exception here before anything is stored.
        Intrinsics.checkNotNullParameter(meViewModel, "meViewModel");
        Loggers.multiLogger.debug("initState => ");
        this.meViewModel = meViewModel;
    }

    @Override
    public void attach(Context context, AccountViewModel3 viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        this.context = context;
        // Only the first navigator is kept; later calls replace the Context but never the
        // AccountViewModel3.
        if (this.accountViewModel == null) {
            this.accountViewModel = viewModel;
        }
    }

    @Override
    public void updateState() {
        Loggers.multiLogger.debug("updateState => ");
        MeViewModel meViewModel = this.meViewModel;
        // Calling updateState before initState fails here with the uninitialized-property
        // exception; the throw null line is never reached.
        if (meViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("meViewModel");
            throw null;
        }

        // This is a one-time read, not an observer; if no user has been posted yet, the method
        // returns without touching deviceItems.
        RingoverApiResponse.UserResponse user = (RingoverApiResponse.UserResponse) meViewModel.getEventsLiveData().getValue();
        if (user != null) {
            ArrayList<ConnectedDeviceItem> items = new ArrayList<>();

            for (RingoverApiResponse.UserDeviceResponse userDevice : user.getDevices()) {
                String device = userDevice.getDevice();
                Date connectedSince = userDevice.getConnectedSince();

                String connectedDate;
                if (connectedSince != null) {
                    Date now = Calendar.getInstance().getTime();
                    MulticastLogger logger = Loggers.multiLogger;
                    logger.debug("connectedDate => Date: " + connectedSince + ", now: " + now);
                    // Elapsed milliseconds; the Math.abs below makes a future date count the same
                    // as a past one.
                    long time = now.getTime() - connectedSince.getTime();
                    long seconds = TimeUnit.MILLISECONDS.toSeconds(Math.abs(time));
                    // Each unit is truncated from the one below it, for example 5400000 ms gives
                    // 5400 s, 90 min, 1 h and 0 days.
                    long minutes = seconds / 60L;
                    long hours = minutes / 60L;
                    long day = hours / 24L;
                    StringBuilder message = new StringBuilder();
                    message = message.append("connectedDate => day: " + day + ", hours:");
                    logger.debug(message.append(hours).append(", minutes:  ").append(minutes).append(", seconds: ").append(seconds).toString());
                    // Show the elapsed time in the largest unit that is at least one
                    int pluralsId;
                    int count;
                    // With the 90-minute example, minutes and hours are both at least 1 and days
                    // is 0, so the hours plural with count 1 is chosen.
                    if (minutes < 1L) {
                        count = (int) seconds;
                        pluralsId = R.plurals.settings_connected_since_seconds;
                    } else if (hours < 1L) {
                        count = (int) minutes;
                        pluralsId = R.plurals.settings_connected_since_minutes;
                    } else if (day < 1L) {
                        count = (int) hours;
                        pluralsId = R.plurals.settings_connected_since_hours;
                    } else {
                        count = (int) day;
                        pluralsId = R.plurals.settings_connected_since_days;
                    }

                    Context context = this.context;
                    // The Context is needed only on this branch, so a user whose devices all lack
                    // dates can be processed without attach.
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    // The count both selects the plural form and fills the format argument.
                    connectedDate = context.getResources().getQuantityString(pluralsId, count, Integer.valueOf(count));
                    Intrinsics.checkNotNullExpressionValue(connectedDate, "getQuantityString(...)");
                } else {
                    // A device with no connection date gets an empty string.
                    connectedDate = "";
                }

                items.add(new ConnectedDeviceItem(device, connectedDate, userDevice.getType()));
            }

            // This replaces the whole list through setValue, which LiveData only allows on the
            // main thread.
            this.deviceItems.setValue(items);
        }
    }
}
