/*
 * Exposes the fragment's current wrapped user group rows to whatever reads them.
 */
package com.rennotor.ringover.ui.contacts

import com.rennotor.uicore.ViewObjectWrapper

internal class TeamUserGroupsFragment2UserGroupsProvider(
    private val fragment: TeamUserGroupsFragment
) : () -> List<ViewObjectWrapper>? {
    /**
     * Returns null until the items observer first stores a non-empty list.
     */
    override fun invoke(): List<ViewObjectWrapper>? = fragment.userGroups
}
