/*
 * Constructs OutgoingCallsSettingsViewModelImpl for Koin, and its four arguments resolve by type,
 * failing if any is unregistered.
 */
package com.rennotor.ringover.di

import com.rennotor.ringover.ui.account.settings.outgoingcalls.OutgoingCallsSettingsViewModelImpl
import org.koin.core.definition.Definition

val OutgoingCallsSettingsViewModelDefinition: Definition<OutgoingCallsSettingsViewModelImpl> =
    { OutgoingCallsSettingsViewModelImpl(get(), get(), get(), get()) }
