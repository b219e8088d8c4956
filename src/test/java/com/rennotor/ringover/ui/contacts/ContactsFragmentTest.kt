package com.rennotor.ringover.ui.contacts

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.google.android.material.tabs.TabLayout
import com.rennotor.appcore.business.contacts.GetTeamMembersUseCase
import com.rennotor.appcore.business.dialer.GetPhoneContactsUseCase
import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.appcore.network.ServerUrls
import com.rennotor.appcore.network.ringoverApi
import com.rennotor.ringover.R
import com.rennotor.ringover.business.MeViewModel
import com.rennotor.ringover.ui.account.SignedInUser
import com.rennotor.stub.server.StubServer
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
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

/** The contacts tab: its three pages and its add button. */
@RunWith(RobolectricTestRunner::class)
class ContactsFragmentTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.startForApp()
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        val api = ringoverApi(ServerUrls.api)
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(module {
                single<MeViewModel> { SignedInUser(RingoverApiResponse.UserResponse(id = 101), null) }
                viewModel<ContactsListViewModel2> { ContactsViewModelImpl(get()) }
                viewModel<ContactImportViewModel> { TeamContactsViewModelImpl(GetTeamMembersUseCase(api)) }
                viewModel<ContactsViewModelBase> { PhoneContactsViewModelImpl(get(), GetPhoneContactsUseCase(get())) }
            })
        }
    }

    @After
    fun stop() {
        stopKoin()
        RxJavaPlugins.setIoSchedulerHandler(null)
        RxAndroidPlugins.reset()
        server.shutdown()
        System.clearProperty(ServerUrls.PROPERTY)
    }

    @Test
    fun theTabShowsItsPagesAndItsAddButtonOpensTheContactForm() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tab = ContactsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val tabs = tab.requireView().findViewById<TabLayout>(R.id.contacts_tabs)
        assertEquals(listOf("Team", "Contacts", "Phone"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        tab.requireView().findViewById<View>(R.id.add_contact_btn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(NewAddEditContactActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun thePhonePageAsksForThePermissionItLacks() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tab = androidx.fragment.app.Fragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        val page = PhoneContactsFragment()
        tab.childFragmentManager.beginTransaction().add(page, "phone").commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(View.VISIBLE, page.binding.permission.visibility)
        assertEquals(View.GONE, page.binding.recyclerView.visibility)
    }
}
