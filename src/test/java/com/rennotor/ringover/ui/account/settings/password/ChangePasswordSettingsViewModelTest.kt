/*
 * Runs ChangePasswordSettingsViewModelImpl against the API StubServerRule answers, building every
 * use case on one ringoverApi(ServerUrls.api). The change helper starts a change, then watches
 * loading ends and navigationEvents to decide when it has finished. It returns the event, or null
 * when the change and the follow-up sign-in both completed. Three changes in a row check a success
 * followed by the two refusals, each on a fresh view model.
 */
package com.rennotor.ringover.ui.account.settings.password

import android.os.Looper
import android.provider.Settings
import com.rennotor.appcore.business.account.AccountCallerIdUseCase
import com.rennotor.appcore.business.auth.AuthRequestUseCase
import com.rennotor.appcore.business.me.GetMeEmailAccountsUseCase
import com.rennotor.appcore.business.me.GetMeUseCase
import com.rennotor.appcore.network.RingoverApiResponse.UserResponse
import com.rennotor.appcore.network.ServerUrls
import com.rennotor.appcore.network.StubServerRule
import com.rennotor.appcore.network.ringoverApi
import com.rennotor.ringover.MainApplication
import com.rennotor.ringover.ui.account.SignedInUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.rennotor.ringover.whileWaitingForState

/** The password screen's change against the stand-in server, and how it reads the server's refusals. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class ChangePasswordSettingsViewModelTest {
    @get:Rule
    val stubServer = StubServerRule(rxInPlace = false)

    /** The event the change ends with; null when it succeeded and the sign-in with the new password went through. */
    private fun change(newPassword: String, oldPassword: String): Any? {
        val api = ringoverApi(ServerUrls.api)
        // AuthRequestUseCase nests GetMeUseCase, which itself takes GetMeEmailAccountsUseCase, all
        // built on the same api.
        val viewModel = ChangePasswordSettingsViewModelImpl(RuntimeEnvironment.getApplication(), AccountCallerIdUseCase(api), AuthRequestUseCase(api, GetMeUseCase(api, GetMeEmailAccountsUseCase(api))))
        // The sign-in after the change sends the device's id, which a device always has.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4")
        viewModel.initState(SignedInUser(UserResponse(email = "alex.martin@northwind.example"), "33100000001"))
        // Loading ends once after the change and, when it succeeded, once more after the sign-in.
        var ends = 0
        // observeForever needs no lifecycle owner and keeps counting for the rest of the test;
        // only false values are counted.
        viewModel.loadingState.observeForever { if (it == false) ends++ }
        viewModel.changePassword(newPassword, oldPassword)
        // The return inside this block leaves change itself, which Kotlin allows only because
        // whileWaitingForState is inline. If the block never returns, control falls through to the
        // throw below.
        whileWaitingForState {
            shadowOf(Looper.getMainLooper()).idle()
            // Any navigation event ends the wait at once. Otherwise, two loading ends mean the
            // change and the sign-in both completed without an event, which is the success case
            // and returns null.
            if (viewModel.navigationEvents.value != null || ends == 2) return viewModel.navigationEvents.value
            Thread.sleep(20)
        }
        throw AssertionError("the change did not end")
    }

    @Test
    fun aChangeSignsInWithTheNewPasswordAndAReusedOrWrongPasswordIsRefused() {
        // Arguments go new password first, then old. The second call sets back the password the
        // first call replaced. The third gives that replaced password as the current one.
        assertEquals(null, change("N3wSecret", "stand-in"))
        // The screen shows the reused-password error for ShowErrorEvent and the current-password
        // error for ShowSuccessEvent.
        assertSame(ShowErrorEvent.INSTANCE, change("stand-in", "N3wSecret"))
        assertSame(ShowSuccessEvent.INSTANCE, change("0therSecret", "stand-in"))
    }
}
