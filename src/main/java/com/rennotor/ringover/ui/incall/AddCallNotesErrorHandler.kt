/*
 * Error callback for adding call notes, which reports the failure through tagsState.
 */
package com.rennotor.ringover.ui.incall

internal class AddCallNotesErrorHandler(
    private val viewModel: InCallTagsViewModelImpl
) : (Any?) -> Any? {
    override fun invoke(e: Any?): Any? {
        // Throws ClassCastException if anything other than a Throwable arrives.
        e as Throwable

        cc.c_2.a.c("addCallNotes => addCallLogNotesUseCase error: $e")

        viewModel.tagsState.i(ToastMessage("Ringover error\naddCallLogNotesUseCase => Failed: msg: ${e.message}"))
        return Unit
    }
}
