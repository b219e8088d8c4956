/*
 * Same as the other no-argument callback: invoking it calls updateState on the BlacklistViewModel.
 */
package com.rennotor.ringover.ui.account.settings.blacklist

internal class InitStateAction2(private val viewModel: BlacklistViewModel) :
    () -> Unit {

    override fun invoke() {
        viewModel.updateState()
    }
}
