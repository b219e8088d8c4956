package com.rennotor.ringover.ui.account.groups

/**
 * Runs when loading groups starts, setting loadingLiveData to true.
 */
internal class GetTeamUserGroupsStarted(
  private val viewModel: TeamUserGroupsViewModelImpl) : (p9.b_2) -> Unit {
  override  fun invoke(started: p9.b_2) {
    viewModel.loadingLiveData.value = true
  }
}
