/*
 * Checks that the channel filters screen stores the archived-only choice in CacheHelper under
 * "CONVERSATIONS_CHANNEL_FILTERS", and that a WhatsApp list built afterwards follows it. Koin is
 * started inside the test with the user and the filters view model, whose team tags come from the
 * seeded server. The cached filters are deleted before the activity is built, and the test waits
 * for filterState before clicking. After validate, the activity must finish with RESULT_OK. A
 * fresh ChannelConversationsViewModel then loads conversations, and none come back.
 */
package com.rennotor.ringover.ui.conversations.omnichannel

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import com.google.firebase.analytics.FirebaseAnalytics
import com.rennotor.appcore.CacheHelper
import com.rennotor.appcore.business.contacts.GetTeamTagsUseCase
import com.rennotor.appcore.business.conversations.GetChannelConversationsUseCase
import com.rennotor.appcore.business.dialer.GetPhoneContactsUseCase
import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.appcore.network.ServerUrls
import com.rennotor.appcore.network.StubServerRule
import com.rennotor.appcore.network.ringoverApi
import com.rennotor.ringover.R
import com.rennotor.ringover.awaitState
import com.rennotor.ringover.business.MeViewModel
import com.rennotor.ringover.tagging.TaggingManagerImpl
import com.rennotor.ringover.ui.account.SignedInUser
import com.rennotor.ringover.ui.conversations.components.ChannelConversationsViewModel
import com.rennotor.ringover.ui.conversations.components.ConversationsState
import com.rennotor.ringover.ui.models.ConversationsChannelFilters
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The channel filters screen stores the status chosen, closes with a result, and the WhatsApp list then asks the server for it. */
@RunWith(RobolectricTestRunner::class)
class ConversationsChannelFiltersActivityTest {
    @get:Rule
    val stubServer = StubServerRule()

    @Test
    fun archivedOnlyIsStoredAndNarrowsTheChannelList() {
        val context = RuntimeEnvironment.getApplication()
        val api = ringoverApi(ServerUrls.api)
        val me = SignedInUser(RingoverApiResponse.UserResponse(id = 101), null)
        startKoin {
            androidContext(context)
            modules(module {
                single<MeViewModel> { me }
                viewModel { ConversationsChannelFiltersViewModelImpl(context, GetTeamTagsUseCase(api), TaggingManagerImpl(FirebaseAnalytics.getInstance(context), context)) }
            })
        }
        // Without this, a filters object left by another test could already hold archivedOnly, and
        // the checks below would not prove the click stored it.
        CacheHelper.instance.deleteCacheFile("CONVERSATIONS_CHANNEL_FILTERS")
        val screen = Robolectric.buildActivity(ConversationsChannelFiltersActivity::class.java).setup().get()
        // Waits until filterState holds a value, so the click acts on a screen whose filters have
        // loaded.
        awaitState("the filters loaded") { screen.viewModel.filterState.value }

        screen.findViewById<View>(R.id.channel_filter_archived).performClick()
        // The cache is read again on every poll, so the wait sees the object as soon as the
        // click's change is stored.
        awaitState("archived only stored") { (CacheHelper.instance.getObjectFromPath("CONVERSATIONS_CHANNEL_FILTERS") as? ConversationsChannelFilters)?.archivedOnly }
        assertTrue(screen.findViewById<CheckBox>(R.id.channel_filter_archived).isChecked)
        screen.findViewById<View>(R.id.channel_filters_validate).performClick()
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)

        // The seed's one WhatsApp conversation is not archived: asked for archived ones only, the server has none.
        val list = ChannelConversationsViewModel(context, "WHATSAPP", me, GetChannelConversationsUseCase(api), GetPhoneContactsUseCase(context))
        list.getConversations()
        val shown = awaitState("the WhatsApp list") { list.conversationsLiveData.value as? ConversationsState }
        assertEquals(0, list.pendingCount)
        assertEquals(0, shown.conversations.size)
    }
}
