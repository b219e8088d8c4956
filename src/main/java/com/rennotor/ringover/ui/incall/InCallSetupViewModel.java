package com.rennotor.ringover.ui.incall;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.business.SipViewModel;

import java.util.List;

/**
 * Contract for the in-call notes and tags page: it loads the call's notes and tags, saves notes and
 * tag changes, and reports progress, state and events.
 */
public abstract class InCallSetupViewModel extends ViewModel {
    public abstract LiveData getErrorState();

    public abstract void updateCallTags(List tagsList);

    public abstract void clickOnAddCallNotes(String text);

    /**
     * Call this before updateState, since loading needs the account and SIP view models.
     */
    public abstract void initState(MeViewModel meViewModel, SipViewModel sipViewModel);

    public abstract void updateState();

    public abstract void clearTags();

    public abstract void clickOnAddCallTags();

    public abstract void setParentViewModel(InCallViewModelInterface viewModel);

    public abstract LiveData getNotesState();

    public abstract LiveData getAddCallTagsState();
}
