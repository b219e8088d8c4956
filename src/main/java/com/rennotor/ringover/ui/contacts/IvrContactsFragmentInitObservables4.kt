package com.rennotor.ringover.ui.contacts

import com.rennotor.ringover.MainApplication
import utils.showToast

//observe events
internal class IvrContactsFragmentInitObservables4(private val fragment: IvrContactsFragment) :
    (GroupEvent) -> Unit {
        override fun invoke(event: GroupEvent) {
            // Other GroupEvent kinds are ignored.
            when (event) {
                is ContactsErrorState -> {
                    MainApplication.currentActivity.apply {
                        // The message uses the fragment's context, not the current activity
                        // that the apply block runs on.
                        showToast(fragment.requireContext(), event.message)
                    }
                }

                is GroupIdEvent -> {
                    // If no dialog is attached, the chosen group id is dropped.
                    fragment.listener?.onContactClick(event.groupId)
                }

                else -> {}
            }
        }

}
