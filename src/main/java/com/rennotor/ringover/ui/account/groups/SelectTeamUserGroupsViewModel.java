/*
 * Contract for the group selection screen: a LiveData of GroupViewEvent, a LiveData list of
 * GroupItemState, handlers for group clicks, search reset and search text, and setParentViewModel
 * to link it to a GroupsViewModel.
 */
package com.rennotor.ringover.ui.account.groups;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

public abstract class SelectTeamUserGroupsViewModel extends ViewModel {
    public abstract LiveData<GroupViewEvent> getEvents();

    public abstract LiveData<List<GroupItemState>> getState();

    public abstract void onGroupClick(long groupId);

    public abstract void onResetSearchClick();

    public abstract void onSearch(String textFilter);

    public abstract void setParentViewModel(GroupsViewModel viewModel);
}
