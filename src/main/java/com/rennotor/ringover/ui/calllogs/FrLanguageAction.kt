/*
 * Sets the translate view model's loading state to a PhoneNumberState carrying "FR".
 */
package com.rennotor.ringover.ui.calllogs

internal class FrLanguageAction(
    private val viewModel: TranscriptionTranslateBottomSheetDialogViewModelImpl
): () -> Unit {

    override fun invoke() {
        viewModel.loadingState.setValue(PhoneNumberState("FR"))
    }
}
