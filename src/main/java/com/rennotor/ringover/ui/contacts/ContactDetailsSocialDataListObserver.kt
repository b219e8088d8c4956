/*
 * Passes thirdView and whether the new list is empty to c_2.n, then tells the recycler adapter, if
 * one is set, that all data changed.
 */
package com.rennotor.ringover.ui.contacts

import android.view.c_2

class ContactDetailsSocialDataListObserver(
        private val fragment: ContactDetailsSocialDataFragment
) : Function1<Any, Unit> {

    override fun invoke(loadGroup: Any) {
        loadGroup as List<*>

        c_2.n(fragment.binding.thirdView, loadGroup.isEmpty())

        fragment.binding.recyclerView.adapter?.notifyDataSetChanged()
    }
}
