/*
 * Runs the me view model against the API server given by ServerUrls and checks two things. First,
 * a refresh fills the user and its output numbers. Second, setting updates written through
 * updateFieldMe come back in the user it publishes. Work finishes asynchronously, so every check
 * goes through waitFor. waitFor runs the main looper between polls, so posted LiveData values
 * land. The tagging manager comes from the global Koin context of the configured MainApplication.
 */
package com.rennotor.ringover.business

import android.os.Looper
import com.rennotor.appcore.PersistenceManager
import com.rennotor.appcore.business.auth.DeletePushRegisterUseCase
import com.rennotor.appcore.business.me.GetMeEmailAccountsUseCase
import com.rennotor.appcore.business.me.GetMeUseCase
import com.rennotor.appcore.business.me.UpdateMeUseCase
import com.rennotor.appcore.network.ServerUrls
import com.rennotor.appcore.network.StubServerRule
import com.rennotor.appcore.network.ringoverApi
import com.rennotor.ringover.MainApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tagging.TaggingManager
import com.rennotor.ringover.whileWaitingForState

/** The signed-in user loaded from the stand-in server, and a setting written to it and read back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class MeViewModelImplTest {
    /**
     * The rule is built with rxInPlace set to false. Results are therefore not assumed to be ready
     * when a call returns, and the test polls for them instead.
     */
    @get:Rule
    val stubServer = StubServerRule(rxInPlace = false)

    @After
    fun stop() {
        // The one PersistenceManager takes its Context from the Koin that made it: take it before
        // this test's Koin closes, so later tests in the sandbox can still read the settings.
        PersistenceManager.getInstance().getContext()
    }

    /**
     * Polls `done` until it is true. Each pass drains the main looper and then sleeps 20 ms. If
     * whileWaitingForState ends without `done` having returned true, the test fails with "timed
     * out".
     */
    private fun waitFor(done: () -> Boolean) {
        whileWaitingForState {
            // Runs queued main-thread tasks, so values posted to LiveData from another thread
            // become visible before `done` is checked.
            shadowOf(Looper.getMainLooper()).idle()
            // This bare return leaves waitFor itself, which Kotlin allows only because
            // whileWaitingForState takes an inline lambda.
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun refreshLoadsTheUserAndItsNumbersAndAnUpdatedSettingIsReadBack() {
        val api = ringoverApi(ServerUrls.api)
        // The view model is built directly rather than through Koin. GlobalContext.get() throws
        // unless Koin was already started when the test runs.
        val viewModel = MeViewModelImpl(RuntimeEnvironment.getApplication(), GetMeUseCase(api, GetMeEmailAccountsUseCase(api)),
            UpdateMeUseCase(api), DeletePushRegisterUseCase(RuntimeEnvironment.getApplication(), api), GlobalContext.get().get<TaggingManager>())

        viewModel.refresh()
        // Waits for both a user and a loading state of false, so the output numbers checked next
        // come from the finished refresh.
        waitFor { viewModel.meLiveData.value != null && viewModel.stateLiveData.value == false }
        assertEquals("alex.martin", viewModel.meLiveData.value!!.userName)
        // The hidden-number entry comes first, then the user's callable number, the caller id (o_number).
        assertEquals(listOf(null, 33100000001L), viewModel.outputNumbers.map { it.id })
        // Only the user's callable number starts out selected. The hidden-number entry does not.
        assertEquals(listOf(false, true), viewModel.outputNumbers.map { it.selected })

        // Settings and the name are read back under the names the app writes them.
        viewModel.updateFieldMe(true, "is_planning", null)
        // The three updates are sent one after another without waiting. The single wait below
        // passes only once all three show in one published user.
        viewModel.updateFieldMe(true, "is_notif", null)
        viewModel.updateFieldMe("Alexandra", "firstname", null)
        // If any of the three values never arrives, waitFor fails with "timed out" instead of
        // asserting a partial user.
        waitFor { viewModel.meLiveData.value!!.let { it.settings?.isPlanning == true && it.settings?.isNotif == true && it.firstName == "Alexandra" } }
    }
}
