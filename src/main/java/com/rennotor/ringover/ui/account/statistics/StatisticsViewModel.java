/*
 * Abstract ViewModel that sets what a statistics screen can call: setting it up with a Context, an
 * account and a MeViewModel, refreshing or clearing its data, reacting to tab selection, and
 * reading state items, totals and visio items as untyped LiveData.
 */
package com.rennotor.ringover.ui.account.statistics;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.ui.account.AccountViewModel3;

public abstract class StatisticsViewModel extends ViewModel {
    public abstract void refresh();

    public abstract void clear();

    public abstract LiveData getStateItems();

    public abstract LiveData getTotals();

    public abstract LiveData getVisioItems();

    public abstract void onTabSelected();

    public abstract void setMeViewModel(MeViewModel meViewModel);

    public abstract void init(Context context, AccountViewModel3 account);
}
