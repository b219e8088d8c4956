/*
 * Acts as a subscribe-time callback: each time it receives a Disposable it sets the view model's
 * contactState to true and ignores the Disposable.
 */
package com.rennotor.ringover.ui.conversations.external

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class CreateConversationLoadingHandler(private val viewModel: NewConversationExternalViewModelImpl) : Consumer<Disposable> {
    override fun accept(loading: Disposable) {
        viewModel.contactState.setValue(true)
    }
}
