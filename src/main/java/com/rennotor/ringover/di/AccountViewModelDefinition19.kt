/*
 * Creates the connected-screen view model, which takes no dependencies, so each run of the
 * definition returns a new instance.
 */
package com.rennotor.ringover.di

import com.rennotor.ringover.ui.account.settings.connected.ConnectedViewModelImpl
import org.koin.core.definition.Definition

internal val AccountViewModelDefinition19: Definition<ConnectedViewModelImpl> = { _ ->
    ConnectedViewModelImpl()
}
