/*
 * Forwards search text from the screen to the view model's contact name filter.
 */
package com.rennotor.ringover.ui.contacts

internal class TeamUserGroupsFragment2SearchObserver(
    private val fragment: TeamUserGroupsFragment
) : (String) -> Unit {
    /**
     * Every emitted string is passed on, including empty ones.
     */
    override fun invoke(contactName: String) {
        fragment.viewModel.setContactName(contactName)
    }
}
