/*
 * Success callback for the call-info use case, which only sets errorState to true.
 */
package com.rennotor.ringover.ui.incall

internal class GetCallInfoSuccessHandler(
    private val viewModel: InCallTagsViewModelImpl
) : (Any?) -> Any? {
    override fun invoke(useCaseResult: Any?): Any? {
        viewModel.errorState.i(true)
        return Unit
    }
}
