/*
 * Builds the SIP settings view model from one dependency resolved by type.
 */
package com.rennotor.ringover.di

import com.rennotor.ringover.ui.account.settings.sip.SipSettingsViewModel
import org.koin.core.definition.Definition

internal val AccountViewModelDefinition18: Definition<SipSettingsViewModel> = { _ ->
    SipSettingsViewModel(get())
}
