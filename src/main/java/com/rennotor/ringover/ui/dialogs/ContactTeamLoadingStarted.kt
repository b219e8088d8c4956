/*
 * Marks the start of a team-contact load by setting the view model's nameLiveData to true,
 * ignoring the p9.b_2 argument.
 */
package com.rennotor.ringover.ui.dialogs

import kotlin.jvm.internal.Lambda

internal class ContactTeamLoadingStarted(private val viewModel: InCallTeamContactBottomSheetDialogViewModelImpl) : Lambda<Unit>(1),
    (p9.b_2) -> Unit {
    override fun invoke(p1: p9.b_2) {
        viewModel.nameLiveData.value = true
    }
}
