/*
 * Only hands the failure to c_2.a.c, leaving form and events unchanged.
 */
package com.rennotor.ringover.ui.conversations.pushsms

import cc.c_2

internal object PhoneContactsErrorHandler : Function1<Throwable, Unit> {
  override fun invoke(throwable: Throwable) {
    c_2.a.c("getCacheContactPhone => error: $throwable")
  }
}
