/*
 * No-argument callback that makes the BlacklistViewModel reload its state.
 */
package com.rennotor.ringover.ui.account.settings.blacklist

internal class InitStateAction1(private val viewModel: BlacklistViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.updateState()
    }
}
