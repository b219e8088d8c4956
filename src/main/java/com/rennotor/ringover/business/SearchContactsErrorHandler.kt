/*
 * Reacts to a failed contact search without touching the call or posting any error.
 */
package com.rennotor.ringover.business

internal class SearchContactsErrorHandler(
    private val viewModel: SipViewModelImpl
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        cc.c_2.a.c("searchContacts => error: ${error.message}")
    }
}
