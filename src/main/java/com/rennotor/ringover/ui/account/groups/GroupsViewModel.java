/*
 * Abstract contract for the team user groups screen's view model. It declares actions for loading,
 * selecting, adding and removing groups and for going back, and LiveData streams for state,
 * loading, events and groups. Setters inject the MeViewModel and the navigator that the
 * implementation works with.
 */
package com.rennotor.ringover.ui.account.groups;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.ui.account.AccountViewModel3;

public abstract class GroupsViewModel extends ViewModel {

    public abstract void getTeamUserGroups();

    public abstract void clickOnSelectGroup();

    public abstract void clickOnRemoveGroup(long groupId);

    public abstract MutableLiveData observeState();

    public abstract LiveData<Boolean> observeLoading();

    public abstract LiveData<TeamUserGroupsEvent> observeEvents();

    public abstract LiveData<GroupsState> observeGroups();

    public abstract void clickOnBack();

    public abstract void addTeamUserGroup(long groupId);

    public abstract void setMeViewModel(MeViewModel meViewModel);

    public abstract void setNavigator(AccountViewModel3 viewModel);
}
