/*
 * Adds ConversationsMainFragment to a bare FragmentActivity under MainApplication and drives its
 * tab, filters and new-conversation controls. Started screens are read from the activity's shadow
 * rather than launched. The filters screen's result is faked with receiveResult after the filters
 * have been stored in the cache the fragment reads them from.
 */
package com.rennotor.ringover.ui.conversations

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.rennotor.appcore.CacheHelper
import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.appcore.network.StubServerRule
import com.rennotor.ringover.MainApplication
import com.rennotor.ringover.awaitState
import com.rennotor.ringover.business.MeViewModel
import com.rennotor.ringover.ui.account.SignedInUser
import com.rennotor.ringover.ui.conversations.external.ConversationsExternalFiltersActivity
import com.rennotor.ringover.ui.conversations.external.NewConversationExternalActivity
import com.rennotor.ringover.ui.models.ConversationsExternalFilters
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The conversations screen's controls act on the page shown, through the app's own graph against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class ConversationsMainFragmentTest {
    @get:Rule
    val stubServer = StubServerRule()

    @Test
    fun theControlsStartThePageScreensAndShowItsStoredFilters() {
        // Only the signed-in user is overridden in the application's running graph.
        loadKoinModules(module(override = true) { single<MeViewModel> { SignedInUser(RingoverApiResponse.UserResponse(id = 10101), null) } })
        // Clearing stored filters first makes the control start inactive, whatever an earlier test
        // left behind.
        CacheHelper.instance.deleteCacheFile("CONVERSATIONS_EXTERNAL_FILTERS")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ConversationsMainFragment()
        // commitNow adds the fragment synchronously, so its binding is ready on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val filters = fragment.binding.conversationsFiltersBtn
        val new = fragment.binding.conversationsNewBtn

        // The SMS page: back from its filters screen, the control shows the unread-only filter stored there.
        fragment.binding.tabLayout.getTabAt(1)!!.select()
        filters.performClick()
        val filtersScreen = shadowOf(activity).nextStartedActivity
        assertEquals(ConversationsExternalFiltersActivity::class.java.name, filtersScreen.component!!.className)
        assertFalse(filters.isActivated)
        // The filters are stored before the result arrives because the result carries no data, so
        // activation can come only from what was stored.
        CacheHelper.instance.persistObjectToPath(ConversationsExternalFilters(unread = true), "CONVERSATIONS_EXTERNAL_FILTERS")
        shadowOf(activity).receiveResult(filtersScreen, Activity.RESULT_OK, null)
        // Polls because the activated state may be set after an asynchronous read.
        awaitState("the filters control activated") { filters.isActivated }
        new.performClick()
        assertEquals(NewConversationExternalActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // Instagram: the customer writes first, so there is no new conversation; the list can be filtered.
        fragment.binding.tabLayout.getTabAt(3)!!.select()
        // isShown also checks the ancestors, so this proves the new button is hidden on this page
        // while the filters control stays visible.
        assertFalse(new.isShown)
        assertTrue(filters.isShown)
    }
}
