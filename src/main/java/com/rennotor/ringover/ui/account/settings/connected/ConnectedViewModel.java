/*
 * Abstract contract for the connected-devices settings screen model. A caller gives it the user
 * source through initState and a Context plus navigator through attach. Calling updateState then
 * publishes the device list through getDeviceItems.
 */
package com.rennotor.ringover.ui.account.settings.connected;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.ui.account.AccountViewModel3;

public abstract class ConnectedViewModel extends ViewModel {
    public abstract LiveData getErrorEvents();

    public abstract void onBackClicked();

    public abstract LiveData getBackEvents();

    public abstract LiveData<List<ConnectedDeviceItem>> getDeviceItems();

    public abstract void initState(MeViewModel meViewModel);

    public abstract void attach(Context context, AccountViewModel3 accountViewModel);

    public abstract void updateState();
}
