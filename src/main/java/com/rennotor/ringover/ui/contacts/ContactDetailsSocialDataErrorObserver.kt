package com.rennotor.ringover.ui.contacts

import android.support.v4.media.c_2

class ContactDetailsSocialDataErrorObserver(
        private val fragment: ContactDetailsSocialDataFragment
) : Function1<Any?, Unit> {

    /**
     * Every call ends in a NullPointerException once the value has been passed on.
     */
    override fun invoke(value: Any?) {
        c_2.y(value)
        // The observed value type is never instantiated, so the value is always null here
        throw NullPointerException()
    }
}
