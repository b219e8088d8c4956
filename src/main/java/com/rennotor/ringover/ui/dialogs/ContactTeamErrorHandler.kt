/*
 * Turns a failed team-contact request into a DialogMessage on statusLiveData that embeds the
 * throwable's message, after passing the throwable to cc.c_2.a.c. A null message shows up as the
 * text null.
 */
package com.rennotor.ringover.ui.dialogs

import kotlin.jvm.internal.Lambda

internal class ContactTeamErrorHandler(private val viewModel: InCallTeamContactBottomSheetDialogViewModelImpl) : Lambda<Unit>(1),
    (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        cc.c_2.a.c("getContactTeam => error: $throwable")
        viewModel.statusLiveData.value = DialogMessage("Ringover error\ngetContactTeam => Failed: msg: ${throwable.message}")
    }
}
