package com.rennotor.ringover.ui.account.groups;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.ui.account.AccountViewModel3;

/**
 * Contract for the groups screen; implementations need setMeViewModel and setNavigator before
 * navigation or refresh calls can reach anything.
 */
public abstract class GroupsViewModel extends ViewModel {

    public abstract void jumpToGroups();

    public abstract void onBack();

    /**
     * Takes the group's numeric id, not a position in the items list.
     */
    public abstract void selectGroup(long groupId);

    public abstract MutableLiveData observeState();

    public abstract LiveData observeGroups();

    public abstract LiveData observeCanGroupJump();

    public abstract LiveData observeSelection();

    public abstract void refresh();

    public abstract void removeGroup(long groupId);

    public abstract void setMeViewModel(MeViewModel meViewModel);

    public abstract void setNavigator(AccountViewModel3 viewModel);
}
