package com.rennotor.ringover.ui.calllogs

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import com.rennotor.appcore.CacheHelper
import com.rennotor.appcore.business.account.AddNumberToBlackListUseCase
import com.rennotor.appcore.business.account.FileDownloaderUseCase
import com.rennotor.appcore.business.account.GetUserBlackListUseCase
import com.rennotor.appcore.business.auth.OAuthFromPersistentUseCase
import com.rennotor.appcore.business.call.*
import com.rennotor.appcore.business.calllogs.AddCallLogNotesUseCase
import com.rennotor.appcore.business.calllogs.AddCallLogTagUseCase
import com.rennotor.appcore.business.calllogs.DeleteCallLogUseCase
import com.rennotor.appcore.business.calllogs.GetCallFlowByCallIdUseCase
import com.rennotor.appcore.business.calllogs.GetCallLogQueryUseCase
import com.rennotor.appcore.business.calllogs.GetCallLogRecordUseCase
import com.rennotor.appcore.business.calllogs.GetTranscriptionTranslateUseCase
import com.rennotor.appcore.business.calllogs.RemoveCallLogTagUseCase
import com.rennotor.appcore.business.calllogs.SetCallLogProcessUseCase
import com.rennotor.appcore.business.calllogs.SetCallLogStarUseCase
import com.rennotor.appcore.business.contacts.*
import com.rennotor.appcore.business.dialer.GetPhoneContactsUseCase
import com.rennotor.appcore.sipmanager.PjSipManager
import com.rennotor.ringover.business.CallAlertManager
import com.rennotor.ringover.business.CallController
import com.rennotor.ringover.business.CallNotificationManager
import tagging.TaggingManager
import com.rennotor.appcore.business.conversations.CreateConversationUseCase
import com.rennotor.appcore.business.me.GetMeEmailAccountsUseCase
import com.rennotor.appcore.business.me.GetMeUseCase
import com.rennotor.appcore.network.CdnRingoverApiService
import com.rennotor.appcore.network.RingoverApiContactService
import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.appcore.network.ServerUrls
import com.rennotor.appcore.network.apiService
import com.rennotor.appcore.network.ringoverApi
import com.rennotor.ringover.business.MeViewModel
import com.rennotor.ringover.business.SipViewModel
import com.rennotor.ringover.ui.account.SignedInUser
import com.rennotor.stub.server.StubServer
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.rennotor.ringover.whileWaitingForState

/** A call log's details screen shows the call of the id it was opened with, as the list tab loaded and kept it. */
@RunWith(RobolectricTestRunner::class)
class CallLogDetailActivityTest {
    private val server = StubServer.startForApp()

    @After
    fun stop() {
        stopKoin()
        server.shutdown()
        System.clearProperty(ServerUrls.PROPERTY)
    }

    @Test
    fun theInfoTabShowsTheCallOfTheGivenId() {
        val app = RuntimeEnvironment.getApplication()
        val api = ringoverApi(ServerUrls.api)
        val contacts = apiService<RingoverApiContactService>(ServerUrls.api)
        val user = RingoverApiResponse.UserResponse(id = 101)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        // The screen follows the phone's calls (to reset them once the last one ends).
        val tagging = object : TaggingManager {
            override fun logEvent(eventName: String, category: String, label: String, params: Map<String, String>?) {}
            override fun setUser(user: RingoverApiResponse.UserResponse) {}
        }
        val fromNumbers = GetExternalContactsFromNumbersUseCase(contacts, GetExternalContactByIdUseCase(contacts))
        val notifications = CallNotificationManager(app, GetTeamMembersUseCase(api), GetTeamStandardsUseCase(api), fromNumbers,
            GetPhoneContactsUseCase(app), com.rennotor.appcore.business.conversations.GetConversationsUseCase(api))
        val calls = CallController(app, PjSipManager(app), CallAlertManager(app), notifications, GetCallIdUseCase(api), HandoverUseCase(api),
            GetTeamMembersUseCase(api), GetPhoneContactsUseCase(app), GetTeamStandardsUseCase(api), GetTeamSocialServicesUseCase(api),
            fromNumbers, SetToggleRecordOuuidUseCase(api), SetToggleRecordAuuidUseCase(api), GetPowerDialerCampaignCallListUseCase(api),
            GetPowerDialerCampaignNextCallUseCase(api), UpdatePowerDialerCallListUseCase(api), tagging)
        startKoin {
            androidContext(app)
            modules(module {
                single<MeViewModel> { SignedInUser(user, null) }
                single<SipViewModel> { calls }
                viewModel<CallFlowStateViewModel> {
                    CallLogDetailsViewModelImpl(
                        GetUserBlackListUseCase(api), GetCallLogQueryUseCase(api), GetCallFlowByCallIdUseCase(api),
                        GetTeamTagsUseCase(api), AddNumberToBlackListUseCase(api), DeleteCallLogUseCase(api),
                        SetCallLogStarUseCase(api), GetTeamStandardsUseCase(api), GetTeamMemberByIdUseCase(api),
                        SetCallLogProcessUseCase(api), GetExternalContactByIdUseCase(contacts),
                        OAuthFromPersistentUseCase(GetMeUseCase(api, GetMeEmailAccountsUseCase(api))), CreateConversationUseCase(api)
                    )
                }
                viewModel {
                    CallLogDetailsViewModel(
                        app, AddCallLogNotesUseCase(api), AddCallLogTagUseCase(api), RemoveCallLogTagUseCase(api),
                        GetCallLogRecordUseCase(app, apiService<CdnRingoverApiService>(ServerUrls.api)),
                        FileDownloaderUseCase(OkHttpClient()), GetTeamMembersUseCase(api), GetTranscriptionTranslateUseCase(api)
                    )
                }
            })
        }
        // The list tab loads the calls and keeps them, as the details screen reads them from there.
        CacheHelper.instance.deleteCacheFile("CALL_LOGS_FILTERS")
        val list: CallLogsViewModel = CallLogsViewModelImpl(app, GetCallLogQueryUseCase(api))
        list.getCallLogs(0, null)
        CacheHelper.instance.persistObjectToPath(awaitValue { list.errors.value?.callLogs }, "CALL_LOGS")
        // An anonymous inbound call shows only the info tab.
        val intent = Intent(app, CallLogDetailActivity::class.java)
            .putExtra("CALL_LOG_ID", 9001)
            .putExtra("CALL_IS_ANONYMOUS", true)
            .putExtra("CALL_DIRECTION", RingoverApiResponse.CallLogResponse.CallLogDirection.Inbound)
        val activity = Robolectric.buildActivity(CallLogDetailActivity::class.java, intent).setup().get()
        val info = activity.supportFragmentManager.fragments.filterIsInstance<CallLogDetailsInfoFragment>().single()
        assertEquals("c-9001", awaitValue { info.binding.callLogDetailsInfoCallIdTxt.text.toString().ifEmpty { null } })
    }

    private fun <T> awaitValue(read: () -> T?): T {
        whileWaitingForState {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("nothing arrived")
    }
}
