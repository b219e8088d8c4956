/*
 * Launches the real launcher activity under Robolectric and records which activity the splash
 * starts next. Before each test the app's shared preferences are wiped and an ANDROID_ID is set,
 * so every test begins without a session. One test saves an OAuth response and grants the
 * mandatory permissions to reach NavigationActivity. Another clicks OnBoardingActivity's button
 * through its pages to OAuthLoginActivity. nextScreen keeps advancing the main looper clock and
 * checking for a started intent, because the splash waits before moving on.
 */
package com.rennotor.ringover.ui.splash

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import com.rennotor.appcore.PersistenceManager
import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.appcore.network.StubServerRule
import com.rennotor.ringover.MainApplication
import com.rennotor.ringover.business.MeViewModel
import com.rennotor.ringover.business.OnAuthenticateOk
import com.rennotor.ringover.ui.login.OAuthLoginActivity
import com.rennotor.ringover.ui.login.OnBoardingActivity
import com.rennotor.ringover.ui.navigation.NavigationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import com.rennotor.ringover.STATE_WAIT_MS

/**
 * The start: the launcher's splash leads to onboarding (the permission pages, then sign-in) without a
 * saved session, to the tabs with one. The root check runs for real in the app; under Robolectric
 * ShadowRootBeer (robolectric.properties) answers its host-reading checks for the emulated device.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class SplashActivityTest {
    @get:Rule
    val stubServer = StubServerRule(rxInPlace = false)
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        // commit() writes synchronously, so the cleared session is gone before the activity reads
        // it.
        app.getSharedPreferences("RINGOVER_SHARED_PREFERENCES_FILE", 0).edit().clear().commit()
        // The splash takes the SIP model, whose manager reads the device id (none on Robolectric until set).
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "robolectric-device")
    }

    /** Launches the manifest's launcher activity and waits (the splash holds 2 s) for the screen it starts. */
    private fun nextScreen(): String? {
        // The intent comes from the manifest, so the test fails here if no launcher activity is
        // declared.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        var next: Intent? = null
        val deadline = System.currentTimeMillis() + STATE_WAIT_MS
        while (next == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            // idleFor moves the looper clock 500 ms per round, so the 2 s hold passes after about
            // four rounds instead of 2 s of real waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            next = shadowOf(splash).nextStartedActivity
        }
        // Returns null if nothing started before STATE_WAIT_MS, which then fails the caller's
        // assertEquals.
        return next?.component?.className
    }

    @Test
    fun withoutASavedSessionTheSplashLeadsToOnboarding() {
        assertEquals(OnBoardingActivity::class.java.name, nextScreen())
    }

    @Test
    fun withASavedSessionAndThePermissionsTheSplashLeadsToTheTabs() {
        PersistenceManager.getInstance().saveOAuthResponse(
            RingoverApiResponse.OAuthResponse("access", "id", "refresh", "Bearer", 3600L, "API_V2_ALL"))
        // Only the mandatory set is granted here; the onboarding test adds contacts and Bluetooth
        // permissions.
        shadowOf(app).grantPermissions(*mandatory)
        assertEquals(NavigationActivity::class.java.name, nextScreen())
        // The saved session signed in again against the stand-in server (a failed one also moves on).
        assertSame(OnAuthenticateOk.INSTANCE, GlobalContext.get().get<MeViewModel>().toastLiveData.value)
    }

    /** Onboarding's last page asks for the permissions; all granted and no user loaded, sign-in opens. */
    @Test
    fun withoutASavedSessionOnboardingWithThePermissionsLeadsToSignIn() {
        // Contacts and Bluetooth permissions are granted as well, since the flow reaches sign-in
        // only when every requested permission is held.
        shadowOf(app).grantPermissions(*mandatory, Manifest.permission.READ_CONTACTS,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        val onboarding = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
        // Three clicks of okBtn step through onboarding's pages; idling after each click lets the
        // page change run before the next one.
        repeat(3) {
            onboarding.binding.okBtn.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(OAuthLoginActivity::class.java.name, shadowOf(onboarding).nextStartedActivity?.component?.className)
    }

    /**
     * The permissions granted in both permission tests, spread into grantPermissions as varargs.
     */
    private val mandatory = arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.INTERNET, Manifest.permission.WAKE_LOCK,
        Manifest.permission.BROADCAST_STICKY, Manifest.permission.VIBRATE, Manifest.permission.ACCESS_NETWORK_STATE,
        Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_MULTICAST_STATE,
        Manifest.permission.DISABLE_KEYGUARD)
}
