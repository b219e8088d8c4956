/*
 * Builds RegionalSettingsViewModel for Koin, taking both arguments from the container by declared
 * type.
 */
package com.rennotor.ringover.di

import com.rennotor.ringover.ui.account.settings.regionalsettings.RegionalSettingsViewModel
import org.koin.core.definition.Definition

val RegionalSettingsViewModelDefinition: Definition<RegionalSettingsViewModel> =
    { RegionalSettingsViewModel(get(), get()) }
