package com.rennotor.ringover.ui.conversations.pushsms

import cc.c_2

internal object PushMessageErrorHandler : Function1<Throwable, Unit> {
  override fun invoke(throwable: Throwable) {
    // Send failures are only logged, and no event reaches the screen.
    c_2.a.c("postUserPushSmsMessageUseCase => error: $throwable")
  }
}
