/*
 * Builds RegionalSettingsViewModel with a TaggingManagerImpl on FirebaseAnalytics. It binds a
 * SignedInUser set to French, country code 33 and timezone id 2, then checks the whole
 * RegionalSettingsState in one comparison. Choosing Spanish must save the lang setting in the same
 * two-letter form the settings used for French.
 */
package com.rennotor.ringover.ui.account.settings.regionalsettings

import com.google.firebase.analytics.FirebaseAnalytics
import com.rennotor.appcore.network.RingoverApiResponse.UserResponse
import com.rennotor.appcore.network.RingoverApiResponse.UserSettingsResponse
import com.rennotor.ringover.business.MeViewModelInterface.Companion.AppLanguage
import com.rennotor.ringover.tagging.TaggingManagerImpl
import com.rennotor.ringover.ui.account.SignedInUser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The regional settings screen shows the user's country code, timezone and language, and saves a new language. */
@RunWith(RobolectricTestRunner::class)
class RegionalSettingsViewModelTest {

    @Test
    fun showsTheUsersRegionAndSavesTheChosenLanguage() {
        val context = RuntimeEnvironment.getApplication()
        val me = SignedInUser(UserResponse(settings = UserSettingsResponse(lang = "fr", timezoneId = 2, cc = 33)), "33100000001")
        val viewModel = RegionalSettingsViewModel(context, TaggingManagerImpl(FirebaseAnalytics.getInstance(context), context))
        // initState binds the user and updateState publishes the state, so the state is read only
        // after both have run.
        viewModel.initState(me)
        viewModel.updateState()

        // One comparison covers the country code, the timezone label "(UTC+01:00) Paris" looked up
        // from id 2, and AppLanguage.Fr parsed from "fr".
        assertEquals(RegionalSettingsState(33, "(UTC+01:00) Paris", AppLanguage.Fr), viewModel.state.value)

        viewModel.onChangeRegionalSettingsAppLanguage(AppLanguage.Es)
        // AppLanguage.Es is saved as the lowercase code "es", the same form in which "fr" came in.
        assertEquals(listOf<Pair<String?, Any?>>("lang" to "es"), me.settingsChanged)
    }
}
