/*
 * Turns UI states into user-visible effects: a toast for errors, or a contact click callback.
 */
package com.rennotor.ringover.ui.contacts

import utils.ToastUtils

internal class TeamUserGroupsFragment2StateObserver(
    private val fragment: TeamUserGroupsFragment
) : (ContactsUiState2) -> Unit {
    override fun invoke(uiState: ContactsUiState2) {
        // Any other state type is ignored. A null listener drops the click silently, and
        // requireContext throws if the fragment is detached.
        when (uiState) {
            is ContactsUiStateError -> ToastUtils.showMessage(fragment.requireContext(), uiState.message)
            is ContactsUiStateChanged -> fragment.listener?.onContactClick(uiState.id)
        }
    }
}
