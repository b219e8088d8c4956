/*
 * An abstract view model contract for a call log list. It is loaded with a MeViewModel and a
 * SipViewModel, and exposes loading state and call logs as LiveData. It also supports loading
 * more, reset, contact selection, a filter and a sort order.
 */
package com.rennotor.ringover.ui.calllogs;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.business.SipViewModel;
import com.rennotor.ringover.ui.contacts.viewobjects.ContactItemViewObject;

public abstract class CallLogListViewModel extends ViewModel {
    public abstract void loadMore();

    public abstract void reset();

    public abstract void observe(Object source);

    public abstract LiveData getLoadingState();

    public abstract LiveData getCallLogs();

    public abstract void load(MeViewModel meViewModel, SipViewModel sipViewModel);

    public abstract void selectContact(ContactItemViewObject contactItemViewObject);

    public abstract void setFilter(String filter);

    public abstract void setSortOrder(CallLogsViewModel logsViewModel);

}
