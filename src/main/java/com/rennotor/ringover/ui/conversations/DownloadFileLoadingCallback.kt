/*
 * Subscribe callback for an attachment download; it turns the loading indicator on and ignores its
 * argument.
 */
package com.rennotor.ringover.ui.conversations

class DownloadFileLoadingCallback(private val viewModel: ConversationInfoViewModel) :
    Function1<vb.c_2, Unit> {

    override fun invoke(p1: vb.c_2) {
        viewModel.loadingState.value = true
    }
}
