/*
 * Marks the team user groups request as loading.
 */
package com.rennotor.ringover.ui.contacts

internal class TeamUserGroupsLoadingObserver(
    private val viewModel: TeamUserGroupsViewModelImpl
) : (p9.b_2) -> Unit {
    override fun invoke(loading: p9.b_2) {
        // True is always published, whatever the argument holds.
        viewModel.loading.i(true)
    }
}
