/*
 * Builds the app's call view model for tests from the given API clients, wiring each use case it
 * needs and a tagging manager whose methods do nothing, so tests run without analytics. One
 * GetExternalContactsFromNumbersUseCase instance goes to both the notification manager and the
 * view model. The same number lookup is therefore shared by both. Every use case that calls the
 * server goes through `api` or `contactApi`, so tests can point both at one mock server.
 */
package com.rennotor.ringover.business

import android.app.Application
import com.rennotor.appcore.business.call.*
import com.rennotor.appcore.business.contacts.GetExternalContactByIdUseCase
import com.rennotor.appcore.business.contacts.GetExternalContactsFromNumbersUseCase
import com.rennotor.appcore.business.contacts.GetTeamMembersUseCase
import com.rennotor.appcore.business.contacts.GetTeamSocialServicesUseCase
import com.rennotor.appcore.business.contacts.GetTeamStandardsUseCase
import com.rennotor.appcore.business.conversations.GetConversationsUseCase
import com.rennotor.appcore.business.dialer.GetPhoneContactsUseCase
import com.rennotor.appcore.network.RingoverApiContactService
import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.appcore.network.RingoverApiService
import com.rennotor.appcore.sipmanager.PjSipManager
import tagging.TaggingManager

/**
 * The app's call view model over these API clients, built from the same parts as appModule builds it, with a
 * tagging manager that records nothing. Its notification and tagging managers are its appNotificationManager
 * and taggingManager.
 */
fun callViewModel(app: Application, api: RingoverApiService, contactApi: RingoverApiContactService): SipViewModelImpl {
    // Both overrides have empty bodies, so events and user changes reach nothing and need no
    // analytics setup.
    val tagging = object : TaggingManager {
        override fun logEvent(eventName: String, category: String, label: String, params: Map<String, String>?) {}
        override fun setUser(user: RingoverApiResponse.UserResponse) {}
    }
    // It is created once and passed to both CallNotificationManager and SipViewModelImpl below, so
    // both use the same lookup instance.
    val externalContacts = GetExternalContactsFromNumbersUseCase(contactApi, GetExternalContactByIdUseCase(contactApi))
    val notifications = CallNotificationManager(app, GetTeamMembersUseCase(api), GetTeamStandardsUseCase(api), externalContacts,
        GetPhoneContactsUseCase(app), GetConversationsUseCase(api))
    // The arguments are positional and must follow SipViewModelImpl's constructor order. Several
    // types appear twice (for example GetTeamMembersUseCase and GetPhoneContactsUseCase), each as
    // a fresh instance.
    return SipViewModelImpl(app, PjSipManager(app), CallAlertManager(app), notifications, GetCallIdUseCase(api), HandoverUseCase(api),
        GetTeamMembersUseCase(api), GetPhoneContactsUseCase(app), GetTeamStandardsUseCase(api), GetTeamSocialServicesUseCase(api),
        externalContacts, SetToggleRecordOuuidUseCase(api), SetToggleRecordAuuidUseCase(api), GetPowerDialerCampaignCallListUseCase(api),
        GetPowerDialerCampaignNextCallUseCase(api), UpdatePowerDialerCallListUseCase(api), tagging)
}
