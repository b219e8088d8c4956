/*
 * Success callback for the combined call-info stream, which only sets errorState to true.
 */
package com.rennotor.ringover.ui.incall

internal class GetCallInfoCombinedSuccessHandler(
    private val viewModel: InCallTagsViewModelImpl
) : (Any?) -> Any? {
    override fun invoke(useCaseResult: Any?): Any? {
        viewModel.errorState.i(true)
        return Unit
    }
}
