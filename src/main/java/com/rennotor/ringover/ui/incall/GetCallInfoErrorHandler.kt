/*
 * Error callback for the single call-info use case, which casts the input to Throwable and passes
 * a toast with its message to tagsState.
 */
package com.rennotor.ringover.ui.incall

internal class GetCallInfoErrorHandler(
    private val viewModel: InCallTagsViewModelImpl
) : (Any?) -> Any? {
    override fun invoke(e: Any?): Any? {
        e as Throwable

        cc.c_2.a.c("getCallInfo => getCallInfoUseCase error: $e")

        viewModel.tagsState.i(ToastMessage("Ringover error\ngetCallInfoUseCase => Failed: msg: ${e.message}"))
        return Unit
    }
}
