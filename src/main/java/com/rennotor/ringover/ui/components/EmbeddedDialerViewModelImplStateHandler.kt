/*
 * Turns each incoming value into a NumberChanged event on the view model's events holder and
 * returns Unit. The value must be a non-null String, or the cast throws.
 */
package com.rennotor.ringover.ui.components

class EmbeddedDialerViewModelImplStateHandler(
    private val viewModel: EmbeddedDialerViewModelImpl
) : (Any?) -> Any? {
    override fun invoke(
        value: Any?
    ): Any? {
        viewModel.events.value = NumberChanged(value as String)
        return Unit
    }
}
