/*
 * Abstract contract for a view model that owns a screen header: title and subtitle as LiveData,
 * setters for each, a combined updateHeader, refresh, state clearing and a dialer action setter.
 */
package com.rennotor.ringover.ui.navigation.dialer;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

public abstract class CampaignSharedViewModel extends ViewModel {

    public abstract LiveData getTitleLiveData();

    public abstract LiveData getSubtitleLiveData();

    public abstract void refresh();

    public abstract void setTitle(String title);

    public abstract void clearState();

    public abstract void setSubtitle(String subtitle);

    public abstract void setDialerAction(FragmentType action);

    public abstract void updateHeader(String title, String subtitle, String action,
                                      boolean isTitleVisible, boolean isSubtitleVisible);

    /**
     * Sets only the title: subtitle and action go through as null, with the subtitle hidden.
     */
    public static void updateTitle(CampaignSharedViewModel sharedViewModel, String title, boolean titleVisible) {
        sharedViewModel.updateHeader(title, null, null, titleVisible, false);
    }
}
