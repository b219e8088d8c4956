/*
 * Abstract ViewModel contract for a call logs screen: search with a reset flag, refresh, open one
 * call log, and expose call logs, search results and loading state.
 */
package com.rennotor.ringover.ui.calllogs;

import androidx.lifecycle.ViewModel;

import com.rennotor.ringover.business.MeViewModel;

public abstract class CallLogsViewModel2 extends ViewModel {

    public abstract void search(String query, boolean reset);

    public abstract void refresh();

    public abstract void openCallLog(CallFlowStateViewModel callLogArgs, MeViewModel meViewModel);

    public abstract androidx.lifecycle.x_2 getCallLogs();

    public abstract androidx.lifecycle.x_2 getSearchResults();

    public abstract androidx.lifecycle.x_2 getLoading();
}
