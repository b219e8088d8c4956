/*
 * Handles a failed cached team-contact lookup by passing the error to cc.c_2.a.c and then retrying
 * through viewModel.fetchContact with the same contactId.
 */
package com.rennotor.ringover.ui.dialogs

import kotlin.jvm.internal.Lambda

internal class CacheContactTeamErrorHandler(private val viewModel: InCallTeamContactBottomSheetDialogViewModelImpl, private val contactId: Long) :
    Lambda<Unit>(1), (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        cc.c_2.a.c("getContact => error: $e")
        viewModel.fetchContact(contactId)
    }
}
