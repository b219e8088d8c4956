/*
 * Checks under Robolectric that the persisted OAuth response is not stored as readable JSON, yet
 * reads back as an equal object. Also checks that a stored value the manager did not write reads
 * back as null.
 */
package com.rennotor.appcore

import android.app.Application
import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.rennotor.appcore.network.RingoverApiResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PersistenceManagerTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    // The one PersistenceManager keeps the Context of the first test that made it
    private val prefs
        get() = PersistenceManager.getInstance().getContext()
            .getSharedPreferences("RINGOVER_SHARED_PREFERENCES_FILE", Context.MODE_PRIVATE)

    @Before
    fun startKoinWithContext() {
        // Registers the test application as Koin's Context before each test. stopKoin after each
        // test is needed because starting Koin while it is already running throws.
        startKoin { modules(module { single<Context> { app } }) }
    }

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun oauthResponseIsStoredEncryptedAndReadBack() {
        val oauth = RingoverApiResponse.OAuthResponse(
            accessToken = "access-1", idToken = "id-1", refreshToken = "refresh-1",
            tokenType = "Bearer", expiresIn = 3600, scope = "API_V2_ALL"
        )

        PersistenceManager.getInstance().saveOAuthResponse(oauth)

        val stored = prefs.getString("oauth_response", null)!!
        // Neither the refresh token value nor its JSON key appears in the raw preference, so the
        // value is not plain serialized JSON.
        assertFalse("stored in clear: $stored", stored.contains("refresh-1") || stored.contains("refresh_token"))
        assertEquals(oauth, PersistenceManager.getInstance().getOAuthResponse())
    }

    @Test
    fun unreadableStoredValueGivesNoResponse() {
        // commit writes synchronously, so this foreign Base64 value is in place before the read.
        // The read must yield null rather than throw.
        prefs.edit().putString("oauth_response", "bm90IGVuY3J5cHRlZA==").commit()

        assertNull(PersistenceManager.getInstance().getOAuthResponse())
    }
}
