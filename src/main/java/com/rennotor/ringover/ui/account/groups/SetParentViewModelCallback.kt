/*
 * Maps team user group responses to list item states: it saves the raw list on the view model as
 * allGroups, then returns the view model's loadGroups() result cast to List<GroupItemState>.
 */
package com.rennotor.ringover.ui.account.groups

import com.rennotor.appcore.network.RingoverApiResponse
import app.logging.Loggers.multiLogger

internal class SetParentViewModelCallback(
    private val viewModel: SelectTeamUserGroupsViewModelImpl
) : (List<RingoverApiResponse.UserGroupResponse>) -> List<GroupItemState> {

        override fun invoke(teamUserGroups: List<RingoverApiResponse.UserGroupResponse>): List<GroupItemState> {
            multiLogger.debug("setParentViewModel => Transformations.map teamUserGroups: $teamUserGroups")
            viewModel.allGroups = teamUserGroups
            return viewModel.loadGroups() as List<GroupItemState>
        }
}
