/*
 * Holds one TeamUserGroupsFragment reference, fixed when the holder is created.
 */
package com.rennotor.ringover.ui.account.groups;

public final class TeamUserGroupsFragmentHolder {

    public TeamUserGroupsFragmentHolder(TeamUserGroupsFragment fragment) {
        this.fragment = fragment;
    }

    public final TeamUserGroupsFragment fragment;
}
