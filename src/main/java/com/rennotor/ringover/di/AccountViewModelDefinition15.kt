/*
 * Builds the incoming-calls view model from a single scope-resolved dependency, ignoring
 * injection-time parameters.
 */
package com.rennotor.ringover.di

import com.rennotor.ringover.ui.account.settings.incomingcalls.IncomingCallsViewModel
import org.koin.core.definition.Definition

internal val AccountViewModelDefinition15: Definition<IncomingCallsViewModel> = { _ ->
    IncomingCallsViewModel(get())
}
