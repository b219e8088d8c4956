/*
 * Creates CallForwardingSettingsViewModelImpl on each Koin invocation, and each of the four get()
 * calls needs a registered matching type.
 */
package com.rennotor.ringover.di

import com.rennotor.ringover.ui.account.settings.callforwarding.CallForwardingSettingsViewModelImpl
import org.koin.core.definition.Definition

val CallForwardingSettingsViewModelDefinition: Definition<CallForwardingSettingsViewModelImpl> =
    { CallForwardingSettingsViewModelImpl(get(), get(), get(), get()) }
