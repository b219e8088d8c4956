/*
 * Error callback for the combined call-info and tags stream, which casts the input to Throwable
 * and passes a toast with its message to tagsState.
 */
package com.rennotor.ringover.ui.incall

internal class GetCallInfoCombinedErrorHandler(
    private val viewModel: InCallTagsViewModelImpl
) : (Any?) -> Any? {
    override fun invoke(e: Any?): Any? {
        e as Throwable

        cc.c_2.a.c("getCallInfo => combineLatest error: $e")

        viewModel.tagsState.i(ToastMessage("Ringover error\ngetCallInfo => Failed: msg: ${e.message}"))
        return Unit
    }
}
