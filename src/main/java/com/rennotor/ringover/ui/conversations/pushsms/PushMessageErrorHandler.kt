package com.rennotor.ringover.ui.conversations.pushsms

import cc.c_2

internal class PushMessageErrorHandler(private val owner: PushSmsViewModelImpl) : Function1<Throwable, Unit> {
  override fun invoke(throwable: Throwable) {
    // Send failures are logged and reported to the screen as an error event.
    c_2.a.c("postUserPushSmsMessageUseCase => error: $throwable")
    owner.eventLiveData.value = ErrorEvent("Acme Error\npostUserPushSmsMessageUseCase => ${throwable.message}")
  }
}
