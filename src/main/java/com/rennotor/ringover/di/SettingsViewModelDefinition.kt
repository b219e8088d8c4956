/*
 * Koin builds SettingsViewModel here, resolving its two constructor arguments by type.
 */
package com.rennotor.ringover.di

import com.rennotor.ringover.ui.account.settings.SettingsViewModel
import org.koin.core.definition.Definition

val SettingsViewModelDefinition: Definition<SettingsViewModel> =
    { SettingsViewModel(get(), get()) }
