/*
 * Forwards each search duration, null included, to setDuration on the parent view model.
 */
package com.rennotor.ringover.ui.dialogs

class SearchDurationCallback(private val viewModel: OutputNumberFragmentViewModelImpl) :
    (Long?) -> Unit {

    override fun invoke(duration: Long?) {
        viewModel.parentViewModel.setDuration(duration)
    }
}
