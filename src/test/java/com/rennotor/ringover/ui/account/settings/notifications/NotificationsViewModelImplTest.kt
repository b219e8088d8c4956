/*
 * Calls NotificationsViewModelImpl directly, with Koin holding only the application context. init
 * binds a SignedInUser whose mail permission is on and whose mail and missed call notifications
 * are on. Asking for WHATSAPP as the default conversation screen and then calling updateState
 * publishes INTERNAL instead. Toggling missed calls saves the opposite of the current value.
 */
package com.rennotor.ringover.ui.account.settings.notifications

import com.rennotor.appcore.network.RingoverApiResponse.UserPermissionsResponse
import com.rennotor.appcore.network.RingoverApiResponse.UserResponse
import com.rennotor.appcore.network.RingoverApiResponse.UserSettingsResponse
import com.rennotor.ringover.ui.account.SignedInUser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The configuration screen shows the user's notification settings and the saved default conversation screen, and saves a toggle. */
@RunWith(RobolectricTestRunner::class)
class NotificationsViewModelImplTest {

    @After
    fun stop() = stopKoin()

    @Test
    fun showsTheUsersSettingsFallsBackFromAScreenNotAllowedAndSavesAToggle() {
        val application = RuntimeEnvironment.getApplication()
        // Koin is started with just the application context, before the view model is built.
        startKoin { androidContext(application) }
        val me = SignedInUser(
            UserResponse(email = "alex.martin@northwind.example", permissions = UserPermissionsResponse(isEmail = true),
                settings = UserSettingsResponse(isNotif = true, isNotifMissedCall = true)), "33100000001")
        val viewModel = NotificationsViewModelImpl(application)
        viewModel.init(me)
        // This user is not allowed WHATSAPP, so updateState falls back to INTERNAL, as the
        // assertion below shows.
        viewModel.changeConversationDefaultScreen("WHATSAPP")
        viewModel.updateState()

        val state = viewModel.state.value!!
        assertTrue(state.isReceiveNotificationsByMail)
        assertTrue(state.isReceiveNotificationsMissedCall)
        // Voicemail notifications are left unset in the settings and read as false.
        assertFalse(state.isReceiveNotificationsNewVoicemail)
        assertEquals("INTERNAL", state.conversationDefaultScreenSelected)

        viewModel.toggleMissedCallNotifications()
        // The list holds exactly this one change. init, the screen change and updateState recorded
        // nothing in settingsChanged.
        assertEquals(listOf<Pair<String?, Any?>>("is_notif_missedcall" to false), me.settingsChanged)
    }
}
