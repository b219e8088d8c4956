/*
 * Supplies the view model's current tags, or an empty list while that value is still null.
 */
package com.rennotor.ringover.ui.dialogs

import com.rennotor.ringover.ui.components.TagItemViewObject

class ChooseTagsDialogOnViewCreated11(private val dialog: ChooseTagsDialog) : () -> List<TagItemViewObject> {
   override fun invoke(): List<TagItemViewObject> = (dialog.viewModel.tags.value as List<TagItemViewObject>?) ?: emptyList()
}
