/*
 * Shares companion values among outgoing message rows: a file downloader, a view helper and two
 * layout-to-binder definitions.
 */
package com.rennotor.ringover.ui.conversations.viewobjects

import com.rennotor.appcore.business.account.FileDownloaderUseCase
import com.rennotor.ringover.R
import com.rennotor.uicore.LayoutDefinition
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

abstract class OutConversationMessageItem : KoinComponent {

    companion object {
        /**
         * Resolved from the global Koin context on first companion access, so Koin must already be
         * started by then.
         */
        val fileDownloaderUseCase: FileDownloaderUseCase = GlobalContext.get().get()

        val viewHelper = p9.a_2()

        val def = LayoutDefinition(R.layout.item_conversation_message_out, OutConversationMessageBinder)
        val googleReviewsDef = LayoutDefinition(R.layout.item_conversation_channel_google_reviews_out, GoogleReviewsDefBinder)
    }

}
