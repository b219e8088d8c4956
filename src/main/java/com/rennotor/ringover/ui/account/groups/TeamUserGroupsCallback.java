/*
 * One Action class serves five callbacks of TeamUserGroupsViewModelImpl, chosen by kind. Kinds 0,
 * 1 and 3 set loadingLiveData to FALSE; kind 2 and any other value log that a remove or add
 * completed and call getTeamUserGroups. In TeamUserGroupsViewModelImpl, kinds 0, 1 and 3 are the
 * actions stored as finallyAction for fetch, remove and add, and kinds 2 and 4 are the completion
 * actions of remove and add.
 */
package com.rennotor.ringover.ui.account.groups;

import io.reactivex.functions.Action;
import app.logging.Loggers;

public final class TeamUserGroupsCallback implements Action {
    public final int kind;
    public final TeamUserGroupsViewModelImpl owner;

    public TeamUserGroupsCallback(TeamUserGroupsViewModelImpl owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    // kind selects which view model callback this action runs
    @Override
    public void run() {
        int kind = this.kind;
        TeamUserGroupsViewModelImpl owner = this.owner;
        switch (kind) {
            case 0:
                owner.loadingLiveData.setValue(Boolean.FALSE);
                return;
            case 1:
                owner.loadingLiveData.setValue(Boolean.FALSE);
                return;
            case 2:
                Loggers.multiLogger.debug("removeTeamUserGroup => completed");
                owner.getTeamUserGroups();
                return;
            case 3:
                owner.loadingLiveData.setValue(Boolean.FALSE);
                return;
            // Kind 4 lands here, and so does any value other than 0 to 3.
            default:
                Loggers.multiLogger.debug("addTeamUserGroup => completed");
                owner.getTeamUserGroups();
                return;
        }
    }
}
