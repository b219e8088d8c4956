/*
 * Sets the translate view model's loading state to a PhoneNumberState carrying "EN".
 */
package com.rennotor.ringover.ui.calllogs

internal class EnLanguageAction(
    private val viewModel: TranscriptionTranslateBottomSheetDialogViewModelImpl
): () -> Unit {

    override fun invoke() {
        viewModel.loadingState.setValue(PhoneNumberState("EN"))
    }
}
