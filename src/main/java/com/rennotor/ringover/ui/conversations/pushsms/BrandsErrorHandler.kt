/*
 * Turns a failed brand request into an ErrorEvent with the throwable's message, set on the owner's
 * eventLiveData.
 */
package com.rennotor.ringover.ui.conversations.pushsms

import cc.c_2

internal class BrandsErrorHandler(private val owner: PushSmsViewModelImpl) : Function1<Throwable, Unit> {
  override fun invoke(throwable: Throwable) {
    c_2.a.c("getBrandsUseCase => error: $throwable")
    owner.eventLiveData.value = ErrorEvent("Acme Error\ngetBrandsUseCase => ${throwable.message}")
  }
}
