/*
 * Sets the owner's contactLiveData to true on each call; the argument is unused.
 */
package com.rennotor.ringover.ui.conversations.pushsms

import p9.b_2

internal class BrandsLoadingHandler(private val owner: PushSmsViewModelImpl) : Function1<b_2, Unit> {
  override fun invoke(subscription: b_2) {
    owner.contactLiveData.value = true
  }
}
