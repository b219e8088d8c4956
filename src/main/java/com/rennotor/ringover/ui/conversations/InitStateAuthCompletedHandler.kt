/*
 * Turns the loading indicator on when called; its argument is ignored.
 */
package com.rennotor.ringover.ui.conversations

class InitStateAuthCompletedHandler(private val viewModel: ConversationInfoViewModel) :
    Function1<p9.b_2, Unit> {

    override fun invoke(p1: p9.b_2) {
        viewModel.loadingState.value = true
    }
}
