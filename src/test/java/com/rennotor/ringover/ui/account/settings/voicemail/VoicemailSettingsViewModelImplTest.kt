/*
 * Builds VoicemailSettingsViewModelImpl with a FileDownloaderUseCase on a plain OkHttpClient and
 * null as its third argument. It binds a SignedInUser with voicemail and messages on, then reads
 * the published VoicemailState. Clicking activate voicemail must save the opposite of the current
 * switch through the bound user.
 */
package com.rennotor.ringover.ui.account.settings.voicemail

import com.rennotor.appcore.business.account.FileDownloaderUseCase
import com.rennotor.appcore.network.RingoverApiResponse.UserResponse
import com.rennotor.appcore.network.RingoverApiResponse.UserSettingsResponse
import com.rennotor.appcore.network.StubServerRule
import com.rennotor.ringover.ui.account.SignedInUser
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The voicemail screen shows the user's voicemail switches and saves the one tapped. */
@RunWith(RobolectricTestRunner::class)
class VoicemailSettingsViewModelImplTest {
    @get:Rule
    val stubServer = StubServerRule(rxInPlace = false)

    @Test
    fun showsTheUsersVoicemailSettingsAndSavesTheSwitch() {
        val me = SignedInUser(UserResponse(settings = UserSettingsResponse(lang = "en", isVoicemail = true, isMessages = true, voicemailSound = "default.wav")), "33100000001")
        val viewModel = VoicemailSettingsViewModelImpl(RuntimeEnvironment.getApplication(), FileDownloaderUseCase(OkHttpClient()), null)
        viewModel.initMeViewModel(me)
        // initMeViewModel binds the user first, then updateState publishes the state read below.
        viewModel.updateState()

        // Two flags are true, matching the two settings that are on; the other two are false.
        assertEquals(VoicemailState(true, true, false, false), viewModel.state.value)

        viewModel.clickActivateVoicemail()
        // isVoicemail was true, so the click saves false under is_voicemail, and no other change
        // is recorded.
        assertEquals(listOf<Pair<String?, Any?>>("is_voicemail" to false), me.settingsChanged)
    }
}
