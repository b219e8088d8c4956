/*
 * Builds an AccountSettingsViewModel for Koin, resolving both constructor arguments by parameter
 * type.
 */
package com.rennotor.ringover.di

import com.rennotor.ringover.ui.account.settings.account.AccountSettingsViewModel
import org.koin.core.definition.Definition

val AccountSettingsViewModelDefinition: Definition<AccountSettingsViewModel> =
    { AccountSettingsViewModel(get(), get()) }
