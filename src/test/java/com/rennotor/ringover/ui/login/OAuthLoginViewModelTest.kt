/*
 * Signs in end to end against the server that StubServerRule runs. The view model's authorize URL
 * is opened without following redirects, and the code in the redirect's Location header is handed
 * to obtainAccessToken. The test then polls until the attached MeViewModel receives a user.
 * SignedIn only records the user passed to onAuthenticated, so its user field is the signal the
 * loop waits on. attachMeViewModel must come before the exchange, because the result reaches the
 * test only through that attached object.
 */
package com.rennotor.ringover.ui.login

import android.net.Uri
import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.appcore.network.StubServerRule
import com.rennotor.ringover.MainApplication
import com.rennotor.ringover.business.MeViewModel
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import com.rennotor.ringover.STATE_WAIT_MS

/** Sign-in: the authorize page of the stand-in OAuth server gives a code, which the view model exchanges for the user. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class OAuthLoginViewModelTest {
    @get:Rule
    val stubServer = StubServerRule(rxInPlace = false)

    @Test
    fun authorizeCodeIsExchangedForTheSignedInUser() {
        val viewModel = GlobalContext.get().get<OAuthLoginViewModel>()
        val me = SignedIn()
        viewModel.attachMeViewModel(me)

        val page = viewModel.authorizeUrlLiveData.value as OAuthUrlState
        val authorize = URL(page.url).openConnection() as HttpURLConnection
        // Redirects must not be followed: the code is read from the Location header of the
        // redirect response itself.
        authorize.instanceFollowRedirects = false
        val redirect = Uri.parse(authorize.getHeaderField("Location"))
        // The !! fails the test at once if the redirect carries no code parameter.
        viewModel.obtainAccessToken(redirect.getQueryParameter("code")!!)

        // Polls for up to STATE_WAIT_MS, sleeping 50 ms and running queued main-looper work each
        // round so posted results are delivered. The loop ends early as soon as user is set.
        val deadline = System.currentTimeMillis() + STATE_WAIT_MS
        while (me.user == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
        // Only the part before '?' is compared, so the value of the code does not matter.
        assertEquals("com.rennotor.ringover://authorized", redirect.toString().substringBefore('?'))
        assertNotNull(me.user)
        // The !! also requires that errorLiveData was given a value at all.
        assertFalse(viewModel.errorLiveData.value!!)
    }

    /** Takes what the sign-in hands on; the app's MeViewModelImpl is not in the build yet. */
    private class SignedIn : MeViewModel() {
        /**
         * Set only by onAuthenticated, so it stays null until sign-in completes; the polling loop
         * and isAuthenticated both rely on that.
         */
        var user: RingoverApiResponse.UserResponse? = null
        override fun onAuthenticated(authResponse: RingoverApiResponse.AuthResponse?, userResponse: RingoverApiResponse.UserResponse?) {
            user = userResponse
        }
        override fun findOutputNumber(number: String?) = null
        override fun getEventsLiveData() = null
        override fun getOutputNumbers() = null
        override fun getToastLiveData() = null
        override fun hasOutputNumbers() = false
        override fun isAuthenticated() = user != null
        override fun isNumberSelectable(number: String?) = false
        override fun getLoadingState() = null
        override fun getCurrentLanguage() = null
        override fun refresh() {}
        override fun refreshMeFromCache() {}
        override fun logout() {}
        override fun dial(number: String?) {}
        override fun updateFieldMe(source: Any?, key: String?, value: String?) {}
    }
}
