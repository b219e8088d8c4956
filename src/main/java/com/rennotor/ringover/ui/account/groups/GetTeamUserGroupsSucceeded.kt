/*
 * Splits a groups response two ways. The user's own groups become rows sorted by GroupComparator
 * and are posted to groupsLiveData, together with a group permission flag read from meState.
 * Joinable groups the user is not in go to parentLiveData.
 */
package com.rennotor.ringover.ui.account.groups

import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.ringover.AppUtils

internal class GetTeamUserGroupsSucceeded(
  private val viewModel: TeamUserGroupsViewModelImpl) : (RingoverApiResponse.UserGroupsResponse) -> Unit {
  override  fun invoke(response: RingoverApiResponse.UserGroupsResponse) {

    // Logs the response and supplies the list the user's own groups are collected into
    val existingModels = response.userGroups
      .filter { it.isMine }
      .mapTo(AppUtils.logAndNewList(cc.c_2.a, "getTeamUserGroups => completed: $response", arrayOf<Any>()) as ArrayList<GroupRowState>) { group ->
        GroupRowState(
          group.id,
          group.name.orEmpty())
      }

    // A group marked isMine never appears here, even when it is also joinable.
    viewModel.parentLiveData.value = response.userGroups
      .filter { it.isJoignable && !it.isMine }

    // Falls back to false when meState holds no UserResponse yet or its permissions are null.
    val isMjUser = (viewModel.meState
      .eventsLiveData.value as? RingoverApiResponse.UserResponse)?.permissions?.isGroup ?: false


    viewModel.groupsLiveData.value = GroupsState(
        existingModels.sortedWith(GroupComparator()),
        isMjUser)
  }
}
