package com.rennotor.ringover.ui.account.settings.blacklist;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.ui.account.AccountViewModel3;
import com.rennotor.ringover.ui.account.settings.blacklist.components.BlackListActions;

/**
 * Contract of the black list settings view model.
 */
public abstract class BlackListViewModel extends ViewModel {

    /**
     * Live state of the screen, a BlackListSettingsState.
     */
    public abstract LiveData getState();

    public abstract LiveData getShowMessageEvent();

    public abstract LiveData getHideKeyboardEvent();

    /**
     * Null until initState has run.
     */
    public abstract BlackListActions getIncomingActions();

    public abstract BlackListActions getOutgoingActions();

    /**
     * Builds the incoming and outgoing actions; must precede updateState.
     */
    public abstract void initState(MeViewModel meViewModel);

    public abstract void attachAccountViewModel(AccountViewModel3 viewModel);

    /**
     * Refreshes the hidden calls flag and reloads the block list.
     */
    public abstract void updateState();

    /**
     * Handle click on "back" button.
     */
    public abstract void clickOnBack();

    /**
     * Handle click on "tab" to switch incoming view
     */
    public abstract void clickOnBlackListIncomingView();

    /**
     * Handle click on "tab" to switch outgoing view
     */
    public abstract void clickOnBlackListOutgoingView();

    /**
     * Handle click on "switch" to block hidden calls
     */
    public abstract void clickOnBlockHiddenCalls();
}
