/*
 * Opens CallLogDetailActivity for call 9001 against the StubServerRule server, after building its
 * whole Koin graph by hand on one api and one contacts service, setting an access token and a
 * device id, and caching the call list as the list tab would. open() returns only once the info
 * fragment shows a call id, so each test starts from a loaded screen. The tests then check the
 * downloaded recording, a tag save followed by the reload, and the delete with the result it hands
 * back. awaitValue is the one polling loop they all use.
 */
package com.rennotor.ringover.ui.calllogs

import com.rennotor.appcore.network.StubServerRule
import com.rennotor.ringover.business.callViewModel
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import com.rennotor.appcore.AuthSession
import com.rennotor.appcore.CacheHelper
import com.rennotor.appcore.PersistenceManager
import com.rennotor.ringover.ui.utils.DateUtils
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
import com.rennotor.ringover.business.SipViewModelImpl
import com.rennotor.ringover.business.CallNotificationManager
import org.junit.Rule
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
import com.rennotor.ringover.ui.components.TagItemViewObject
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.rennotor.ringover.whileWaitingForState

/** A call log's details screen: the call of the id it was opened with (as the list tab loaded and kept it), its tags, its delete. */
@RunWith(RobolectricTestRunner::class)
class CallLogDetailActivityTest {
    @get:Rule
    val stubServer = StubServerRule(rxInPlace = false)

    /**
     * Clears the token open() sets, so a later test does not begin signed in.
     */
    @After
    fun stop() {
        AuthSession.INSTANCE.authResponse = null
    }

    /** The details screen of call 9001 with its info tab loaded. */
    private fun open(): CallLogDetailActivity {
        // Signed in: the screen stays open on resume.
        AuthSession.INSTANCE.authResponse = RingoverApiResponse.AuthResponse(accessToken = "token-1")
        val app = RuntimeEnvironment.getApplication()
        val api = ringoverApi(ServerUrls.api)
        val contacts = apiService<RingoverApiContactService>(ServerUrls.api)
        val user = RingoverApiResponse.UserResponse(id = 101)
        // A fixed ANDROID_ID so any code that reads the device id during the setup below gets the
        // same value on every run.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        // The screen follows the phone's calls (to reset them once the last one ends).
        val calls = callViewModel(app, api, contacts)
        startKoin {
            androidContext(app)
            modules(module {
                single<MeViewModel> { SignedInUser(user, null) }
                single<SipViewModel> { calls }
                // The detail screen's flow view model gets every use case on the same api, except
                // the external contact lookup, which uses the contacts service.
                viewModel<CallFlowStateViewModel> {
                    CallLogDetailsViewModelImpl(
                        GetUserBlackListUseCase(api), GetCallLogQueryUseCase(api), GetCallFlowByCallIdUseCase(api),
                        GetTeamTagsUseCase(api), AddNumberToBlackListUseCase(api), DeleteCallLogUseCase(api),
                        SetCallLogStarUseCase(api), GetTeamStandardsUseCase(api), GetTeamMemberByIdUseCase(api),
                        SetCallLogProcessUseCase(api), GetExternalContactByIdUseCase(contacts),
                        OAuthFromPersistentUseCase(GetMeUseCase(api, GetMeEmailAccountsUseCase(api))), CreateConversationUseCase(api)
                    )
                }
                // Registered under its own type; the recording use case reads through a
                // CdnRingoverApiService on the same base address, and files are downloaded with a
                // new OkHttpClient.
                viewModel {
                    CallLogDetailsViewModel(
                        app, AddCallLogNotesUseCase(api), AddCallLogTagUseCase(api), RemoveCallLogTagUseCase(api),
                        GetCallLogRecordUseCase(app, apiService<CdnRingoverApiService>(ServerUrls.api)),
                        FileDownloaderUseCase(OkHttpClient()), GetTeamMembersUseCase(api), GetTranscriptionTranslateUseCase(api)
                    )
                }
            })
        }
        // App statics an earlier test class may have bound to its own (closed) Koin get this test's objects.
        // The list tab loads the calls and keeps them, as the details screen reads them from there.
        CacheHelper.instance.deleteCacheFile("CALL_LOGS_FILTERS")
        // Built directly rather than through Koin, only to fetch page 0 with no search, whose
        // calls are then written to the CALL_LOGS cache.
        val list: CallLogsViewModel = CallLogsViewModelImpl(app, GetCallLogQueryUseCase(api))
        list.getCallLogs(0, null)
        // awaitValue hands back the call list as soon as the state in errors is set, and only then
        // is it persisted.
        CacheHelper.instance.persistObjectToPath(awaitValue { list.errors.value?.callLogs }, "CALL_LOGS")
        // An anonymous inbound call shows only the info tab.
        val intent = Intent(app, CallLogDetailActivity::class.java)
            .putExtra("CALL_LOG_ID", 9001)
            .putExtra("CALL_IS_ANONYMOUS", true)
            .putExtra("CALL_DIRECTION", RingoverApiResponse.CallLogResponse.CallLogDirection.Inbound)
        val activity = Robolectric.buildActivity(CallLogDetailActivity::class.java, intent).setup().get()
        // ifEmpty turns a still-blank call id into null, so the wait goes on until the info tab
        // has bound the call.
        awaitValue { info(activity).binding.callLogDetailsInfoCallIdTxt.text.toString().ifEmpty { null } }
        return activity
    }

    /**
     * single() throws if the activity holds no info fragment or more than one, so every lookup
     * also checks there is exactly one.
     */
    private fun info(activity: CallLogDetailActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<CallLogDetailsInfoFragment>().single()

    @Test
    fun theInfoTabShowsTheCallOfTheGivenIdAndItsRecording() {
        val info = info(open())
        assertEquals("c-9001", info.binding.callLogDetailsInfoCallIdTxt.text.toString())
        // Its recording is fetched from the stand-in's CDN and handed to the player as a local WAV file.
        val recording = java.io.File(awaitValue { info.viewModel.recording.value as String? })
        // copyOf(4) pads a shorter file with zero bytes, so a truncated download fails the
        // comparison instead of throwing; the first four bytes must spell the RIFF header.
        assertEquals("RIFF", recording.readBytes().copyOf(4).decodeToString())
    }

    @Test
    fun chosenTagsAreSavedOnTheCallAndShownOnceTheServerHasThem() {
        val info = info(open())
        info.viewModel.setTags(listOf(TagItemViewObject("21", "Lead", "#2e7d32", true), TagItemViewObject("22", "Complaint", "#c62828", true)))
        // The screen reloads the call from the server after the save; its tags row then holds both.
        val container = info.binding.callLogDetailsInfoTagsFlowContainer
        // Children that are not TextViews are skipped, the texts are sorted so display order does
        // not matter, and the wait ends only once exactly two are shown.
        val shown = awaitValue {
            (0 until container.childCount).mapNotNull { (container.getChildAt(it) as? TextView)?.text?.toString() }.sorted().takeIf { it.size == 2 }
        }
        assertEquals(listOf("Complaint", "Lead"), shown)
    }

    @Test
    fun deletingTheCallClosesTheScreenAndHandsTheListTheDeletedRow() {
        val activity = open()
        assertFalse(activity.isFinishing)
        // The delete handler is called on the view model directly rather than through a view.
        activity.viewModel.onDeleteCallLogClick()
        // takeIf turns false into null, so the wait continues until the activity is finishing.
        awaitValue { activity.isFinishing.takeIf { it } }
        assertEquals(87, shadowOf(activity).resultCode)
        // The deleted row travels as a Serializable extra under "calllog"; its id must be the one
        // the screen was opened with.
        val row = shadowOf(activity).resultIntent.getSerializableExtra("calllog") as RingoverApiResponse.CallLogResponse
        assertEquals(9001, row.id)
    }

    /**
     * Each pass drains the main looper, returns the first non-null value from read straight out of
     * awaitValue, and otherwise sleeps 20 ms; once whileWaitingForState stops repeating without a
     * value, the AssertionError ends the test.
     */
    private fun <T> awaitValue(read: () -> T?): T {
        whileWaitingForState {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("nothing arrived")
    }
}
