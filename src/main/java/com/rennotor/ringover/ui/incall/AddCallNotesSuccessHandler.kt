/*
 * Success callback for adding call notes, which ignores the result and only sets errorState to
 * true.
 */
package com.rennotor.ringover.ui.incall

internal class AddCallNotesSuccessHandler(
    private val viewModel: InCallTagsViewModelImpl
) : (Any?) -> Any? {
    override fun invoke(useCaseResult: Any?): Any? {
        viewModel.errorState.i(true)
        return Unit
    }
}
