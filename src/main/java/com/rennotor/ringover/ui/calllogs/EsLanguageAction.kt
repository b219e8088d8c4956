/*
 * Sets the translate view model's loading state to a PhoneNumberState carrying "ES".
 */
package com.rennotor.ringover.ui.calllogs

internal class EsLanguageAction(
    private val viewModel: TranscriptionTranslateBottomSheetDialogViewModelImpl
): () -> Unit {

    override fun invoke() {
        viewModel.loadingState.setValue(PhoneNumberState("ES"))
    }
}
