package com.rennotor.ringover.ui.account.groups;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

/**
 * Contract for the group picker view model.
 */
public abstract class SelectTeamUserGroupsViewModel extends ViewModel {
    public abstract LiveData getEvents();

    public abstract LiveData getState();

    public abstract void onGroupClick(long groupId);

    public abstract void onResetSearchClick();

    public abstract void onSearch(String textFilter);

    public abstract void setParentViewModel(GroupsViewModel viewModel);
}
