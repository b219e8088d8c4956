/*
 * Builds VoicemailSettingsViewModelImpl for Koin, and its three arguments come from the container
 * by declared type.
 */
package com.rennotor.ringover.di

import com.rennotor.ringover.ui.account.settings.voicemail.VoicemailSettingsViewModelImpl
import org.koin.core.definition.Definition

val VoicemailViewModelDefinition: Definition<VoicemailSettingsViewModelImpl> =
    { VoicemailSettingsViewModelImpl(get(), get(), get()) }
