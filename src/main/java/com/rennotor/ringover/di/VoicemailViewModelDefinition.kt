package com.rennotor.ringover.di

import com.rennotor.ringover.ui.account.settings.voicemail.VoicemailViewModel
import org.koin.core.definition.Definition

/**
 * Each get() resolves by parameter type, so all three dependencies must be registered.
 */
val VoicemailViewModelDefinition: Definition<VoicemailViewModel> =
    { VoicemailViewModel(get(), get(), get()) }
