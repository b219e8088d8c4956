/*
 * Empty Subscription handler for the file download; starting the download records nothing.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.email

import org.reactivestreams.Subscription

internal object ChannelConversationEmailMessagesViewModelImpl_getFile_1 :
    Function1<Subscription, Unit> {
    override fun invoke(subscription: Subscription) {
    }
}
