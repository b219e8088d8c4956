package com.rennotor.ringover.ui.account.groups

/**
 * Runs when adding a group starts, setting loadingLiveData to true.
 */
internal class AddTeamUserGroupStarted(
  private val viewModel: TeamUserGroupsViewModelImpl) : (p9.b_2) -> Unit {
  override  fun invoke(started: p9.b_2) {
    viewModel.loadingLiveData.value = true
  }
}
