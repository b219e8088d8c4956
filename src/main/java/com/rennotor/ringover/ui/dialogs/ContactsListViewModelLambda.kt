/*
 * Produces, on each call, l0_2.p's result for the owner and the ContactsListViewModel2 class, with
 * both trailing arguments null.
 */
package com.rennotor.ringover.ui.dialogs

import androidx.lifecycle.LifecycleOwner as r_2
import com.rennotor.ringover.ui.contacts.ContactsListViewModel2
import com.google.android.play.core.assetpacks.l0_2

class ContactsListViewModelLambda(private val owner: r_2) :  () -> Any by {
        l0_2.p(owner, ContactsListViewModel2::class, null, null)
}
