/*
 * Progress handler for the file download: logs each Pair it receives and changes no state.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.email

import app.logging.Loggers

internal object ChannelConversationEmailMessagesViewModelImpl_getFile_3
    : Function1<Pair<*, *>, Unit> {
    override fun invoke(progress: Pair<*, *>) {
        Loggers.multiLogger.debug("downloadFile => $progress\\% Downloaded")
    }
}
