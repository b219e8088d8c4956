/*
 * Returns the current search results of the dialog's CallLogSearchViewModel, or an empty list
 * while searchResults holds no value.
 */
package com.rennotor.ringover.ui.calllogs

internal class TranscriptionTranslateBottomSheetDialogOnViewCreated1(private val dialog: TranscriptionTranslateBottomSheetDialog) : () -> Any? {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(): List<Any?> = (dialog.viewModel.value as CallLogSearchViewModel).searchResults.value as List<Any?>? ?: emptyList<Any>()
}
