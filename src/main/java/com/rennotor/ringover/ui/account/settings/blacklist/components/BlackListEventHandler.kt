/*
 * Turns each BlackListState into a UI reaction: a toast for errors, clearing the input after an
 * add, and a dialog for a duplicate number or for an invalid one.
 */
package com.rennotor.ringover.ui.account.settings.blacklist.components

import android.widget.LinearLayout
import app.binding.SettingsBlacklistBinding
import utils.showToast

internal class BlackListEventHandler(
    private val layout: LinearLayout,
    private val binding: SettingsBlacklistBinding
) : (BlackListState) -> Unit {

    override fun invoke(event: BlackListState) {

        // BlackListLoading and BlackListEmpty are the duplicate and invalid-number signals from
        // AddBlockNumberClickAction, not loading or empty states.
        when (event) {

            is BlackListErrorState ->
                showToast(
                    context = layout.context,
                    message = event.message
                )

            is BlackListAdded ->
                binding.blockNumberInput.text?.clear()

            is BlackListLoading ->
                layout.context.showNumberAlreadyAddedDialog()

            is BlackListEmpty ->
                layout.context.showNumberInvalidDialog()
        }
    }
}
