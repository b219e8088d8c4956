/*
 * Reports a failed picture update as a MessageEvent on eventLiveData, quoting the throwable's
 * message, which prints as null if absent.
 */
package com.rennotor.ringover.ui.account.settings.account

internal class UpdatePictureFailed(
  private val viewModel: AccountSettingsViewModel) : (Throwable) -> Unit {
  override  fun invoke(error: Throwable) {
    cc.c_2.a.c("updatePicture => error: $error")
    viewModel.eventLiveData.value = MessageEvent(
      "Ringover Error\nupdateMeUseCase => Failed: msg: ${error.message}")
  }
}
