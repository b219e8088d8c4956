/*
 * The API the filters screen's view model fulfils. The click methods carry no value and leave
 * their result to the published state. The set methods carry values picked in dialogs or date
 * pickers. The screen reads state, loading and events from the three LiveData getters.
 */
package com.rennotor.ringover.ui.conversations.external;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.rennotor.ringover.business.MeViewModel;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Contract of the SMS conversations filters screen: each click toggles a filter and stores the
 * filters; the state, the loaded flag and the one-shot events are observed by the screen.
 */
public abstract class ConversationsExternalFiltersViewModelImpl extends ViewModel {
    public abstract void onClearFilters();

    public abstract void cancelSetCustomDate();

    /**
     * The screen passes midnight of the first day and 23:59:59 of the last.
     */
    public abstract void setCustomDate(Calendar fromDate, Calendar toDate);

    public abstract void clickOnBack();

    public abstract void clickOnClearFilters();

    public abstract void clickOnFilterArchivedOnly();

    public abstract void clickOnFilterCustomDate();

    public abstract void clickOnFilterInbox();

    public abstract void clickOnFilterIvrs();

    public abstract void clickOnFilterIvrsCustom();

    public abstract void clickOnFilterLastWeek();

    public abstract void clickOnFilterNumbers();

    public abstract void clickOnFilterNumbersCustom();

    public abstract void clickOnFilterUnread();

    public abstract void clickOnFilterYesterday();

    /**
     * Takes an id from the state's ivrNumbers list, as the removal buttons pass it.
     */
    public abstract void clickOnRemoveIvr(Long ivrInputNumber);

    /**
     * Takes an id from the state's numbers list.
     */
    public abstract void clickOnRemoveNumber(Long togglingNumber);

    /**
     * Both setters take raw ArrayLists, so their element type isn't fixed by this signature.
     */
    public abstract void setCustomNumbers(ArrayList selectedNumbers);

    public abstract void setCustomIvrNumbers(ArrayList selectedIvrNumbers);

    public abstract LiveData<ConversationsExternalFiltersState> getFiltersState();

    public abstract LiveData<DialogEvent> getEvents();

    /**
     * The screen treats anything but TRUE, null included, as not loading.
     */
    public abstract LiveData<Boolean> getFiltersLoading();

    public abstract void setViewModel(MeViewModel viewModel);
}
