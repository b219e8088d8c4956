package com.rennotor.ringover.ui.components

private class EmbeddedDialerViewModelImplStateHandler(
    private val viewModel: EmbeddedDialerViewModelImpl
) : Function1<String, Unit> {
    override fun invoke(
        value: String
    ) {
        // Passes each new number value on as a NumberChanged event.
        viewModel.events.i(NumberChanged(value))
    }
}
