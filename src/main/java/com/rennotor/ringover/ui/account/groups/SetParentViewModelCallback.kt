package com.rennotor.ringover.ui.account.groups

import app.logging.Loggers.multiLogger

internal class SetParentViewModelCallback(
    private val viewModel: SelectTeamUserGroupsViewModelImpl
) : (List<TeamUserGroup>) -> List<GroupItemState> {

        /**
         * Stores the full list on the view model first, because loadGroups builds its result from
         * allGroups.
         */
        override fun invoke(teamUserGroups: List<TeamUserGroup>): List<GroupItemState> {
            multiLogger.debug("setParentViewModel => Transformations.map teamUserGroups: $teamUserGroups")
            viewModel.allGroups = teamUserGroups
            return viewModel.loadGroups()
        }
}
