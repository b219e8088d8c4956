/*
 * Turns a failed add-group call into an ErrorMessageEvent on the view model's eventLiveData,
 * quoting the throwable's message, which prints as null if absent.
 */
package com.rennotor.ringover.ui.account.groups

internal class AddTeamUserGroupFailed(private val viewModel: TeamUserGroupsViewModelImpl) : (Throwable) -> Unit {
  override  fun invoke(error: Throwable) {

    cc.c_2.a.c("addTeamUserGroup => error: $error")
    viewModel.eventLiveData.value = ErrorMessageEvent("Ringover error\naddTeamUserGroup => Failed: msg: ${error.message}")
  }
}
