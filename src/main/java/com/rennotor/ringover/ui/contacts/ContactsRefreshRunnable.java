/*
 * ResetAction tied to a TeamUserGroupsViewModelImpl that sets the owner's loading LiveData to
 * false when run.
 */
package com.rennotor.ringover.ui.contacts;

import actions.ResetAction;

public final class ContactsRefreshRunnable implements ResetAction {
    public final TeamUserGroupsViewModelImpl owner;

    public ContactsRefreshRunnable(TeamUserGroupsViewModelImpl owner, int index) {
        this.index = index;

        this.owner = owner;
    }

    public final int index;

    @Override public final void run() {
        // Both the index 0 case and the default do the same thing, so every index gives the same
        // result.
        switch (index) {
            case 0:
                owner.loading.setValue(Boolean.FALSE);
                break;
            default:
                owner.loading.setValue(Boolean.FALSE);
                break;
        }
    }
}
