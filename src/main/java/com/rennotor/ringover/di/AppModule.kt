/*
 * Registers the app's shared objects with Koin as singletons: a Gson set up for Date fields and
 * lenient parsing, a Firebase-backed tagging manager, the SIP manager, the call alert and
 * notification managers, and the view models. Each instance is built on first request and then
 * reused, and every get() is filled by type from whatever else the Koin graph holds.
 */
package com.rennotor.ringover.di

import com.rennotor.appcore.network.DateTypeDeserializer
import com.rennotor.appcore.sipmanager.PjSipManager
import com.rennotor.ringover.business.AppViewModel
import com.rennotor.ringover.business.AppViewModelImpl
import com.rennotor.ringover.business.CallAlertManager
import com.rennotor.ringover.business.CallNotificationManager
import com.rennotor.ringover.business.CallSettingsRepository
import com.rennotor.ringover.business.MeViewModel
import com.rennotor.ringover.business.MeViewModelImpl
import com.rennotor.ringover.business.SipViewModel
import com.rennotor.ringover.business.SipViewModelImpl
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.util.Date
import tagging.TaggingManager
import com.rennotor.ringover.tagging.TaggingManagerImpl as FirebaseTaggingManager
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.bind
import org.koin.dsl.module

val appModule = module {
    single<Gson> {
        val gson = GsonBuilder()
        // Date fields go through DateTypeDeserializer instead of Gson's built-in date handling.
        gson.registerTypeAdapter(Date::class.java, DateTypeDeserializer())
        // Readers made from this Gson accept looser JSON syntax than strict mode allows.
        gson.setLenient()
        gson.create()
    }
    // androidContext() fails if Koin was started without an Android context, so this definition
    // depends on that startup step.
    single<TaggingManager> { FirebaseTaggingManager(FirebaseAnalytics.getInstance(androidContext()), androidContext()) }
    single<PjSipManager> { PjSipManager(get()) }
    single { CallAlertManager(get()) }
    single {
        // Each get() is resolved by the type of its named parameter, so every one of those use
        // cases must be registered somewhere in the graph.
        CallNotificationManager(
            context = get(),
            getTeamMembersUseCase = get(),
            getTeamStandardsUseCase = get(),
            getExternalContactsFromNumbersUseCase = get(),
            getPhoneContactsUseCase = get(),
            getConversationsUseCase = get()
        )
    }
    single<AppViewModel> { AppViewModelImpl() }
    single<MeViewModel> {
        // These get() calls are positional, and each one is resolved from the type of the
        // constructor parameter in that slot.
        MeViewModelImpl(get(), get(), get(), get(), get())
    }
    // Anything asking for SipViewModel or CallSettingsRepository gets this one SipViewModelImpl, which shares the
    // PjSipManager, CallAlertManager and CallNotificationManager singletons above rather than
    // creating its own.
    single<SipViewModel> {
        // The taggingManager here is the same Firebase-backed singleton registered above.
        SipViewModelImpl(
            context = get(),
            pjSipManager = get(),
            phoneManager = get(),
            appNotificationManager = get(),
            getCallIdUseCase = get(),
            handoverUseCase = get(),
            getTeamMembersUseCase = get(),
            getPhoneContactsUseCase = get(),
            getTeamStandardsUseCase = get(),
            getTeamSocialServicesUseCase = get(),
            getExternalContactsFromNumbersUseCase = get(),
            setToggleRecordOuuidUseCase = get(),
            setToggleRecordAuuidUseCase = get(),
            getPowerDialerCampaignCallListUseCase = get(),
            getPowerDialerCampaignNextCallUseCase = get(),
            updatePowerDialerCallListUseCase = get(),
            taggingManager = get()
        )
    } bind CallSettingsRepository::class
}
