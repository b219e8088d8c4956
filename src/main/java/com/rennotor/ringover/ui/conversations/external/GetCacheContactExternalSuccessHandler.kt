/*
 * Receives the subscription's Disposable rather than a result, and sets contactState to true each
 * time it is called, ignoring the Disposable.
 */
package com.rennotor.ringover.ui.conversations.external

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class GetCacheContactExternalSuccessHandler(private val viewModel: NewConversationExternalViewModelImpl) :
    Consumer<Disposable> {

    override fun accept(response: Disposable) {
        viewModel.contactState.setValue(true)
    }

}
