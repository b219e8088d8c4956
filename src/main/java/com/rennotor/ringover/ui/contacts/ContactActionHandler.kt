/*
 * Routes one-off actions from the contacts view model: a call log action opens
 * CallLogDetailActivity for that contact and entry, and an error shows its message as a toast.
 */
package com.rennotor.ringover.ui.contacts

import android.content.Context
import android.content.Intent
import com.rennotor.ringover.ui.calllogs.CallLogDetailActivity
import utils.ToastUtils

class ContactActionHandler(
    private val fragment: ContactDetailsCallLogFragment
) : (ContactsAction) -> Unit {
    override fun invoke(action: ContactsAction) {
        when (action) {
            is ContactCallLogAction -> openCallLogDetail(ToastUtils.getAppContext(), action)
            is ErrorState -> showError(action)
        }
    }

    private fun openCallLogDetail(
        context: Context,
        contactCallLogAction: ContactCallLogAction
    ) {
        // The intent is built with the application context from ToastUtils but started through the
        // fragment.
        val intent = Intent(context, CallLogDetailActivity::class.java)
            .apply {
                putExtra("CONTACT_ID", contactCallLogAction.contactId)
                // The detail screen receives the item index under CALL_LOG_ID.
                putExtra("CALL_LOG_ID", contactCallLogAction.itemIndex)
            }
        fragment.startActivity(intent)
    }

    private fun showError(errorState: ErrorState) {
        ToastUtils.invoke(fragment.requireContext(), errorState.message)
    }
}
