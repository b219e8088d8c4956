/*
 * Binds one blacklist row: shows the stored number with a plus in front and wires the delete
 * button to RemoveNumberClickAction.
 */
package com.rennotor.ringover.ui.account.settings.blacklist.components

import android.view.View
import android.view.click
import app.support.SearchBarBinding

internal class BlackListItemBinder(private val viewModel: BlackListActions) :
    (View, String) -> Unit {

    override fun invoke(view: View, phoneNumber: String) {

        val itemBinding = SearchBarBinding.bind(view)

        // The plus is only for display: "15550100" shows as "+15550100", while removal gets the
        // raw string.
        val number = "+$phoneNumber"

        itemBinding.number.text = number

        itemBinding.delete.click(
            RemoveNumberClickAction(viewModel, phoneNumber)
        )
    }
}
