/*
 * On each update, forwards fourthView and the loading flag to c_2.n.
 */
package com.rennotor.ringover.ui.contacts

import android.view.c_2

class ContactDetailsSocialDataProgressObserver(
        private val fragment: ContactDetailsSocialDataFragment
) : Function1<Boolean, Unit> {

    override fun invoke(isLoading: Boolean) {
        c_2.n(fragment.binding.fourthView, isLoading)
    }
}
