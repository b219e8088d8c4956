package com.rennotor.ringover.ui.contacts

import androidx.fragment.app.Fragment

import com.rennotor.appcore.sipmanager.viewModelFromActivityScope

class ContactSharedViewModelProvider(
        private val fragment: Fragment,
        private val from: ActivityOwnerProvider
) : Function0<ContactSharedViewModel> {

    override fun invoke(): ContactSharedViewModel {
        // The view model is taken from the activity scope, so fragments of one activity get the
        // same instance.
        return fragment.viewModelFromActivityScope(ContactSharedViewModel::class, null, from, null)
    }
}
