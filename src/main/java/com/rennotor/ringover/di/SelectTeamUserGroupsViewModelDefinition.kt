/*
 * Creates SelectTeamUserGroupsViewModelImpl for Koin, looking up its single argument by type
 * whenever invoked.
 */
package com.rennotor.ringover.di

import com.rennotor.ringover.ui.account.groups.SelectTeamUserGroupsViewModelImpl
import org.koin.core.definition.Definition

val SelectTeamUserGroupsViewModelDefinition: Definition<SelectTeamUserGroupsViewModelImpl> =
    { SelectTeamUserGroupsViewModelImpl(get()) }
