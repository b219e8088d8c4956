/*
 * Creates the password-change settings view model, resolving its three constructor arguments from
 * the Koin scope that runs this definition.
 */
package com.rennotor.ringover.di

import com.rennotor.ringover.ui.account.settings.password.ChangePasswordSettingsViewModelImpl
import org.koin.core.definition.Definition

internal val AccountViewModelDefinition14: Definition<ChangePasswordSettingsViewModelImpl> = { _ ->
    ChangePasswordSettingsViewModelImpl(get(), get(), get())
}
