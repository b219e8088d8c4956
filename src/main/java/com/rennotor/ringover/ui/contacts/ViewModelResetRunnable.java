/*
 * Deferred action bound to a TeamContactsViewModelImpl. Whatever action code it was built with,
 * run passes Boolean.FALSE to statusLiveData.i.
 */
package com.rennotor.ringover.ui.contacts;

import actions.ResetAction;

public final class ViewModelResetRunnable implements ResetAction {
    public final int action;
    public final TeamContactsViewModelImpl viewModel;

    public ViewModelResetRunnable(TeamContactsViewModelImpl teamContactsViewModelImpl, int i) {
        this.action = i;
        this.viewModel = teamContactsViewModelImpl;
    }

    @Override
    public final void run() {
        int i = this.action;
        TeamContactsViewModelImpl teamContactsViewModelImpl = this.viewModel;
        // Both branches make the same call, so the action code does not change the outcome.
        switch (i) {
            case 0:
                teamContactsViewModelImpl.statusLiveData.i(Boolean.FALSE);
                return;
            default:
                teamContactsViewModelImpl.statusLiveData.i(Boolean.FALSE);
                return;
        }
    }
}
