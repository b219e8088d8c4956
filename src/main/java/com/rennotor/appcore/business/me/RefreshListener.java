/*
 * Forwards a swipe-to-refresh gesture to the onCompleted callback of the stored view model.
 */
package com.rennotor.appcore.business.me;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.rennotor.ringover.ui.account.settings.blacklist.components.BlackListViewModel;

import kotlin.jvm.functions.Function0;

/**
 * Pull-to-refresh listener; type 4 is a blacklist view, which reloads the block list.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final Object target;
    public final int type;

    public RefreshListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onRefresh() {
        // onRefresh does not read type; it casts target and reads the callback at the moment of
        // the gesture.
        Function0 reload = ((BlackListViewModel) target).onCompleted;
        // With no callback set, a refresh does nothing.
        if (reload != null) {
            reload.invoke();
        }
    }
}
