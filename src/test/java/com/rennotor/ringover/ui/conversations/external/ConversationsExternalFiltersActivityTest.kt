/*
 * Runs the SMS filters activity under Robolectric with a Koin graph that provides a signed-in user
 * and the filters view model. The choices are observed through the cache key
 * "CONVERSATIONS_EXTERNAL_FILTERS". The first test clears the key, waits for the inbox box to be
 * checked, clicks unread until the cached filters have unread set, and then validates and expects
 * the activity to finish. The second test stores a String under the key beside saved channel
 * filters. It expects the key to be cleared, the channel filters to stay, and a new screen to
 * start on the inbox. Koin is stopped after each test, so the next @Before can start it again.
 */
package com.rennotor.ringover.ui.conversations.external

import android.os.Looper
import android.view.View
import android.widget.CheckBox
import com.google.firebase.analytics.FirebaseAnalytics
import com.rennotor.appcore.CacheHelper
import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.ringover.R
import com.rennotor.ringover.business.MeViewModel
import com.rennotor.ringover.tagging.TaggingManagerImpl
import com.rennotor.ringover.ui.account.SignedInUser
import com.rennotor.ringover.ui.models.ConversationsChannelFilters
import com.rennotor.ringover.ui.models.ConversationsExternalFilters
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.rennotor.ringover.STATE_WAIT_MS

/** The SMS filters screen starts on the inbox, stores the unread filter when it is chosen, and closes on validate; stored filters it cannot read are removed. */
@RunWith(RobolectricTestRunner::class)
class ConversationsExternalFiltersActivityTest {
    @After
    fun stop() = stopKoin()

    /**
     * Polls for up to STATE_WAIT_MS. Each round sleeps 20 ms and then idles the main looper so
     * that posted work runs. It returns quietly on timeout, which is why every call is followed by
     * an assert on the same condition.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + STATE_WAIT_MS
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Before
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        startKoin {
            androidContext(context)
            modules(module {
                // The view model's first get() resolves to this MeViewModel binding.
                single<MeViewModel> { SignedInUser(RingoverApiResponse.UserResponse(id = 101), null) }
                viewModel { ConversationsExternalFiltersViewModel(get(), TaggingManagerImpl(FirebaseAnalytics.getInstance(context), context)) }
            })
        }
    }

    @Test
    fun unreadIsStoredInsteadOfTheInboxAndValidateCloses() {
        // Deleting the key first means nothing cached by an earlier test decides the starting
        // state, so the screen opens on its defaults.
        CacheHelper.instance.deleteCacheFile("CONVERSATIONS_EXTERNAL_FILTERS")
        val screen = Robolectric.buildActivity(ConversationsExternalFiltersActivity::class.java).setup().get()
        val inbox = screen.findViewById<CheckBox>(R.id.ext_filter_inbox)
        waitFor { inbox.isChecked }
        assertTrue(inbox.isChecked)

        screen.findViewById<View>(R.id.ext_filter_unread).performClick()
        // This reads the cache again on each call. The safe cast gives null while nothing is
        // stored, or while something other than ConversationsExternalFilters is stored.
        val stored = { CacheHelper.instance.getObjectFromPath("CONVERSATIONS_EXTERNAL_FILTERS") as? ConversationsExternalFilters }
        waitFor { stored()?.unread == true }
        assertTrue(stored()!!.unread)
        assertTrue(screen.findViewById<CheckBox>(R.id.ext_filter_unread).isChecked)
        // Choosing unread unchecks the inbox, so on screen the two choices exclude each other.
        assertFalse(inbox.isChecked)

        screen.findViewById<View>(R.id.ext_filters_validate).performClick()
        waitFor { screen.isFinishing }
        assertTrue(screen.isFinishing)
    }

    @Test
    fun storedFiltersThatCannotBeReadAreRemovedAndTheChannelFiltersStay() {
        // What an older app version left under the SMS filters' key, beside saved channel filters.
        CacheHelper.instance.persistObjectToPath("unread", "CONVERSATIONS_EXTERNAL_FILTERS")
        // The channel filters live under their own key. This lets the test check that only the
        // unreadable SMS filters entry is removed.
        CacheHelper.instance.persistObjectToPath(ConversationsChannelFilters(unreadOnly = true), "CONVERSATIONS_CHANNEL_FILTERS")

        Robolectric.buildActivity(ConversationsExternalFiltersActivity::class.java).setup()
        val stored = { CacheHelper.instance.getObjectFromPath("CONVERSATIONS_EXTERNAL_FILTERS") }
        // Null here means the entry under the key was removed when the activity started.
        waitFor { stored() == null }
        assertNull(stored())
        assertEquals(true, (CacheHelper.instance.getObjectFromPath("CONVERSATIONS_CHANNEL_FILTERS") as ConversationsChannelFilters).unreadOnly)

        // Opened again, the screen starts from the defaults: the inbox.
        val inbox = Robolectric.buildActivity(ConversationsExternalFiltersActivity::class.java).setup().get()
            .findViewById<CheckBox>(R.id.ext_filter_inbox)
        waitFor { inbox.isChecked }
        assertTrue(inbox.isChecked)
    }
}
