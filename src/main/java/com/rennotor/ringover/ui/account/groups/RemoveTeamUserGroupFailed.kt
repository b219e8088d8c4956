/*
 * Maps a failed leave-group call to one of two events, depending on the HTTP status and the error
 * body text.
 */
package com.rennotor.ringover.ui.account.groups

import retrofit2.HttpException

internal class RemoveTeamUserGroupFailed(
  private val viewModel: TeamUserGroupsViewModelImpl) : (Throwable) -> Unit {
  override  fun invoke(error: Throwable) {

    cc.c_2.a.c("removeTeamUserGroup => error: $error, ${error.message}")
    // Only HTTP failures post an event.
    if(error is HttpException ) {
      // A missing body becomes an empty string, so the phrase check below fails.
      val responseBody= error.response()?.errorBody()?.string() ?: ""
      // For example, a 400 with that phrase gives the can't-leave event, while a 500 gets the
      // generic message.
      if(error.code() == 400 && responseBody.contains("no group can be leaved")) {
        viewModel.eventLiveData.value = DisplayErrorCantLeaveGroupEvent.INSTANCE
      } else {
        viewModel.eventLiveData.value = ErrorMessageEvent("Ringover error\nremoveTeamUserGroup => Failed: msg: ${error.message}")
      }
    }

  }
}
