/*
 * Declares, as an abstract ViewModel with no fields or method bodies, the contract that a call log
 * screen uses: commands such as refresh, loadMore, retry, filtering, search and selection, plus
 * LiveData getters for the lists, loading flags, events and translations it observes.
 */
package com.rennotor.ringover.ui.calllogs;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.rennotor.ringover.business.MeViewModel;

import java.util.List;

public abstract class CallLogsViewModel4 extends ViewModel {

    public abstract void changeTranscriptionLanguage(String language);

    public abstract void setFilterNumber(String number);

    public abstract void refreshSearch();

    public abstract void refresh();

    public abstract void clearFilters();

    public abstract void loadMore();

    public abstract void retry();

    public abstract void selectCall(String callId);
    public abstract void translate();

    public abstract void dispose();

    /**
     * The LiveData getters use raw types, so callers must cast the values they read.
     */
    public abstract LiveData getCallLogs();

    public abstract LiveData getIsLoading();

    public abstract LiveData getEvents();

    public abstract LiveData getSelectedCall();

    public abstract LiveData getCalls();

    public abstract LiveData getLoading();

    public abstract LiveData getTranslations();

    public abstract void setSearchText(String text);

    public abstract void setNumberFilter(String number);

    public abstract void bindCallLog(CallFlowStateViewModel args, MeViewModel meViewModel);

    public abstract void setTags(List tags);
}
