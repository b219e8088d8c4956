/*
 * Declares the campaign call list's view model without any logic: raw-typed LiveData getters the
 * screen observes, and the setters and click handlers it calls. The call list id and the two
 * collaborating view models come in through setters rather than a constructor, so each has to be
 * set before the calls that use it.
 */
package com.rennotor.ringover.ui.navigation.dialer;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.rennotor.ringover.business.CallSettingsRepository;

/**
 * The call list of a power dialer campaign: its pages, the campaign, loading and errors, and the
 * campaign controls (resume, pause, stop, confirm).
 */
public abstract class CampaignCallListViewModel extends ViewModel {
    public abstract LiveData getCampaignListLiveData();

    /**
     * The only getter typed as MutableLiveData, so callers may also set the numbers.
     */
    public abstract MutableLiveData getCampaignNumbersLiveData();

    public abstract LiveData getLoadingLiveData();

    public abstract LiveData getErrorLiveData();

    public abstract void setCampaignCallListUuId(String campaignCallListUuId);

    public abstract void loadNextPaging();

    public abstract void setViewModels(CampaignSharedViewModel campaignSharedViewModel, CallSettingsRepository sipViewModel);

    public abstract void onResume();

    public abstract void onShowCampaignListStarted();

    public abstract void clickOnCampaignResume();

    public abstract void clickOnCampaignStop();

    public abstract void clickOnCampaignPause();

    public abstract void clickOnConfirm();
}
