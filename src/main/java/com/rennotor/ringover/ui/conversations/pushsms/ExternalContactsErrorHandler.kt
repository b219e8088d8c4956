/*
 * Only hands the failure to c_2.a.c; the form and events stay unchanged.
 */
package com.rennotor.ringover.ui.conversations.pushsms

import cc.c_2

internal object ExternalContactsErrorHandler : Function1<Throwable, Unit> {
  override fun invoke(throwable: Throwable) {
    c_2.a.c("getCacheContactExternal => error: $throwable")
  }
}
