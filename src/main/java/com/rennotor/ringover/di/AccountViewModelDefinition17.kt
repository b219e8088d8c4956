/*
 * Creates the permissions settings view model, with its only dependency resolved from the Koin
 * scope running the definition.
 */
package com.rennotor.ringover.di

import com.rennotor.ringover.ui.account.settings.permissions.PermissionsSettingsViewModelImpl
import org.koin.core.definition.Definition

internal val AccountViewModelDefinition17: Definition<PermissionsSettingsViewModelImpl> = { _ ->
    PermissionsSettingsViewModelImpl(get())
}
