/*
 * Completion callback that ignores its argument and always posts true to callLogsLiveData.
 */
package com.rennotor.ringover.ui.contacts

class GetContactCallLogResultHandler(
    private val viewModel: ContactDetailsCallLogViewModelImpl,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        viewModel.callLogsLiveData.i(true)
    }
}
