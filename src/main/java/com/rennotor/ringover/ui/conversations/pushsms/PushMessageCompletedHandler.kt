/*
 * When the push SMS post completes, publishes ClearEvent.INSTANCE on the owner's eventLiveData;
 * the response is only passed to c_2.a.a.
 */
package com.rennotor.ringover.ui.conversations.pushsms

import cc.c_2
import com.rennotor.appcore.network.RingoverApiResponse

internal class PushMessageCompletedHandler(private val owner: PushSmsViewModelImpl) : Function1<RingoverApiResponse.UserPushSmsMessageResponse, Unit> {
  override fun invoke(response: RingoverApiResponse.UserPushSmsMessageResponse) {
    c_2.a.a("postUserPushSmsMessageUseCase => completed: $response")
    owner.eventLiveData.value = ClearEvent.INSTANCE
  }
}
