/*
 * A small action whose run does one of two things, chosen by the code given at construction, on a
 * CallLogsFiltersViewModelImpl. Code 0 sets the messages LiveData to false, and any other code
 * hands SipManager.launch a block that saves the current filter state.
 */
package com.rennotor.ringover.ui.calllogs;

import com.rennotor.appcore.sipmanager.SipManager;

public final class CallLogsOwnerRunnable implements r9.a_2 {
    public final int action;
    public final CallLogsFiltersViewModelImpl owner;

    public CallLogsOwnerRunnable(CallLogsFiltersViewModelImpl owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int action = this.action;
        CallLogsFiltersViewModelImpl owner = this.owner;
        switch (action) {
            // getMessages is cast to MutableLiveData so setValue can be called. The cast fails if
            // the returned LiveData is not mutable.
            case 0:
                ((androidx.lifecycle.MutableLiveData) owner.getMessages()).setValue(Boolean.FALSE);
                return;
            default:
                {
                    // The filter state is read inside the launched block, not before the launch,
                    // so the block stores whatever value is present when it runs.
                    SipManager.launch(owner, (scope, continuation) -> {
                        CallLogsFilterState filters = owner.getFiltersState().getValue();
                        // A null filter state is skipped, so storeFilters never receives null from
                        // here.
                        if (filters != null) {
                            owner.storeFilters(filters);
                        }
                        return kotlin.Unit.INSTANCE;
                    });
                    return;
                }
        }
    }
}
