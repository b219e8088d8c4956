package com.rennotor.ringover.ui.account.settings.password

import android.os.Looper
import com.rennotor.appcore.business.account.AccountCallerIdUseCase
import com.rennotor.appcore.business.auth.AuthRequestUseCase
import com.rennotor.appcore.business.me.GetMeEmailAccountsUseCase
import com.rennotor.appcore.business.me.GetMeUseCase
import com.rennotor.appcore.network.RingoverApiResponse.UserResponse
import com.rennotor.appcore.network.ringoverApi
import com.rennotor.ringover.ui.account.SignedInUser
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** How the password screen reads the server's refusals. */
@RunWith(RobolectricTestRunner::class)
class ChangePasswordSettingsViewModelTest {
    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()

    private fun refusedWith(errors: String): Any? {
        server.enqueue(MockResponse().setResponseCode(400).setBody("""{"status":400,"errors":"$errors"}"""))
        val api = server.ringoverApi()
        val viewModel = ChangePasswordSettingsViewModelImpl(RuntimeEnvironment.getApplication(), AccountCallerIdUseCase(api), AuthRequestUseCase(api, GetMeUseCase(api, GetMeEmailAccountsUseCase(api))))
        viewModel.initState(SignedInUser(UserResponse(email = "alex.martin@northwind.example"), "33100000001"))
        viewModel.changePassword("N3wSecret", "0ldSecret")
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (viewModel.navigationEvents.value != null) return viewModel.navigationEvents.value
            Thread.sleep(20)
        }
        return viewModel.navigationEvents.value
    }

    @Test
    fun aWrongCurrentPasswordAndAReusedNewOneAreToldApart() {
        // The screen shows the current-password error for ShowSuccessEvent and the reused-password
        // error for ShowErrorEvent.
        assertSame(ShowSuccessEvent.INSTANCE, refusedWith("Provided current_password does not match your password"))
        assertSame(ShowErrorEvent.INSTANCE, refusedWith("New password can't be one of your old password"))
        assertSame(ShowInvalidPasswordEvent.INSTANCE, refusedWith("Too short"))
    }
}
