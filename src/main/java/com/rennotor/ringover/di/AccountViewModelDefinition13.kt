/*
 * Builds the blacklist view model from five dependencies, each looked up by its parameter type in
 * the requesting scope.
 */
package com.rennotor.ringover.di

import com.rennotor.ringover.ui.account.settings.blacklist.BlacklistViewModel
import org.koin.core.definition.Definition

internal val AccountViewModelDefinition13: Definition<BlacklistViewModel> = { _ ->
    BlacklistViewModel(get(), get(), get(), get(), get())
}
