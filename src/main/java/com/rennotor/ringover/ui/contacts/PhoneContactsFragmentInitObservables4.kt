/*
 * Observer for one-off contact events: an error event shows its message as a toast, and a group
 * details event passes the group id to the fragment's listener when one is set.
 */
package com.rennotor.ringover.ui.contacts

import utils.ToastUtils

internal class PhoneContactsFragmentInitObservables4(
    private val fragment: PhoneContactsFragment
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        val event = it as ContactEvent2
        when (event) {
            is ErrorMessageEvent -> ToastUtils.showToast(
                fragment.requireContext(),
                event.message
            )
            is GroupDetailsEvent -> fragment.listener?.onItemIdSelected(event.groupId)
        }
    }
}
