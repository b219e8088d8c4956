package com.rennotor.ringover.ui.conversations

import android.app.Activity
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.rennotor.appcore.CacheHelper
import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.appcore.network.StubServerRule
import com.rennotor.ringover.MainApplication
import com.rennotor.ringover.R
import com.rennotor.ringover.awaitState
import com.rennotor.ringover.business.MeViewModel
import com.rennotor.ringover.ui.account.SignedInUser
import com.rennotor.ringover.ui.conversations.external.ConversationsExternalFiltersActivity
import com.rennotor.ringover.ui.conversations.external.NewConversationExternalActivity
import com.rennotor.ringover.ui.conversations.omnichannel.ConversationsChannelFragment
import com.rennotor.ringover.ui.models.ConversationsExternalFilters
import java.time.Duration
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** The conversations screen's controls act on the page shown, and its pages list their conversations again once the system rebuilds them, through the app's own graph against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class ConversationsMainFragmentTest {
    // The channel pages load on Rx's io scheduler and show the result on the main thread.
    @get:Rule
    val stubServer = StubServerRule(rxInPlace = false)

    /** The conversations screen shown by a signed-in user, in an activity of its own. */
    private fun showConversations(): ActivityController<FragmentActivity> {
        loadKoinModules(module(override = true) { single<MeViewModel> { SignedInUser(RingoverApiResponse.UserResponse(id = 10101), null) } })
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        screen.get().supportFragmentManager.beginTransaction().add(android.R.id.content, ConversationsMainFragment()).commitNow()
        return screen
    }

    /** Swiped to the WhatsApp page of the activity's conversations screen, waits for it to list the seed's one WhatsApp conversation. */
    private fun awaitWhatsAppListed(activity: FragmentActivity) {
        val screen = activity.supportFragmentManager.fragments.filterIsInstance<ConversationsMainFragment>().single()
        screen.binding.viewPager.setCurrentItem(2, false)
        awaitState("the WhatsApp conversations listed") {
            // The pager lays out its page on the next frames.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            (screen.childFragmentManager.findFragmentByTag("f2") as? ConversationsChannelFragment)?.view
                ?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount == 1
        }
    }

    @Test
    fun theControlsStartThePageScreensAndShowItsStoredFilters() {
        CacheHelper.instance.deleteCacheFile("CONVERSATIONS_EXTERNAL_FILTERS")
        val activity = showConversations().get()
        val fragment = activity.supportFragmentManager.fragments.single() as ConversationsMainFragment
        val filters = fragment.binding.conversationsFiltersBtn
        val new = fragment.binding.conversationsNewBtn

        // The SMS page: back from its filters screen, the control shows the unread-only filter stored there.
        fragment.binding.tabLayout.getTabAt(1)!!.select()
        filters.performClick()
        val filtersScreen = shadowOf(activity).nextStartedActivity
        assertEquals(ConversationsExternalFiltersActivity::class.java.name, filtersScreen.component!!.className)
        assertFalse(filters.isActivated)
        CacheHelper.instance.persistObjectToPath(ConversationsExternalFilters(unread = true), "CONVERSATIONS_EXTERNAL_FILTERS")
        shadowOf(activity).receiveResult(filtersScreen, Activity.RESULT_OK, null)
        awaitState("the filters control activated") { filters.isActivated }
        new.performClick()
        assertEquals(NewConversationExternalActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // Instagram: the customer writes first, so there is no new conversation; the list can be filtered.
        fragment.binding.tabLayout.getTabAt(3)!!.select()
        assertFalse(new.isShown)
        assertTrue(filters.isShown)
    }

    @Test
    fun aChannelsConversationsAreStillListedWhenTheActivityIsRecreated() {
        val screen = showConversations()
        awaitWhatsAppListed(screen.get())

        screen.recreate()

        // The page the system rebuilt lists the channel's conversations again.
        awaitWhatsAppListed(screen.get())
    }
}
