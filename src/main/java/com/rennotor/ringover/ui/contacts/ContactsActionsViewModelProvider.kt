/*
 * Gets a ContactsActionsViewModel on each call by passing the held r_2, the class and two nulls to
 * l0_2.p.
 */
package com.rennotor.ringover.ui.contacts

import androidx.lifecycle.r_2

import com.google.android.play.core.assetpacks.l0_2

class ContactsActionsViewModelProvider(
        private val viewModel: r_2
) : Function0<ContactsActionsViewModel> {

    override fun invoke(): ContactsActionsViewModel {
        return l0_2.p(viewModel, ContactsActionsViewModel::class, null, null)
    }
}
