/*
 * Typed to AccountDetailsViewModel yet constructs MainSettingsViewModelImpl from three
 * scope-resolved dependencies, so callers of this definition see only the AccountDetailsViewModel
 * type.
 */
package com.rennotor.ringover.di

import com.rennotor.ringover.ui.account.AccountDetailsViewModel
import com.rennotor.ringover.ui.account.MainSettingsViewModelImpl
import org.koin.core.definition.Definition

internal val AccountViewModelDefinition2: Definition<AccountDetailsViewModel> = { _ ->
    MainSettingsViewModelImpl(get(), get(), get())
}
