/*
 * Supplies the debug settings view model, fetching its one constructor dependency from the scope.
 */
package com.rennotor.ringover.di

import com.rennotor.ringover.ui.account.settings.debug.DebugViewModel
import org.koin.core.definition.Definition

internal val AccountViewModelDefinition16: Definition<DebugViewModel> = { _ ->
    DebugViewModel(get())
}
