/*
 * Handles search UI events: clicks, long clicks and selections each pass their contact to
 * selectContact on the view model of the adapter's sheet. A null anywhere in that chain skips the
 * call, and MessageUiEvent does nothing.
 */
package com.rennotor.ringover.ui.components

internal class UiEventObserver(private val fragment: SearchContactFragment) : (UiEvent) -> Unit {
    override fun invoke(uiEvent: UiEvent) {
        when (uiEvent) {
            is ContactClickUiEvent -> fragment.adapter?.sheet
                ?.getViewModel()?.selectContact(uiEvent.contact)
            is ContactLongClickUiEvent -> fragment.adapter?.sheet
                ?.getViewModel()?.selectContact(uiEvent.contact)
            is ContactSelectedUiEvent -> fragment.adapter?.sheet
                ?.getViewModel()?.selectContact(uiEvent.contact)
            is MessageUiEvent -> {
            }
        }
    }
}
