/*
 * Constructs TeamUserGroupsViewModelImpl for Koin, resolving its four arguments by type at
 * creation.
 */
package com.rennotor.ringover.di

import com.rennotor.ringover.ui.account.groups.TeamUserGroupsViewModelImpl
import org.koin.core.definition.Definition

val TeamUserGroupsViewModelDefinition: Definition<TeamUserGroupsViewModelImpl> =
    { TeamUserGroupsViewModelImpl(get(), get(), get(), get()) }
