package com.rennotor.ringover.ui.contacts

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.rennotor.appcore.network.RingoverApiContactService
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** Shows a page of the contacts tab in a parent that owns, as the tab does, the list view model the pages share. */
fun <T : Fragment> hostContactsPage(page: T): T {
    val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    val tab = Fragment()
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
    tab.getViewModel<ContactsListViewModel2>()
    tab.childFragmentManager.beginTransaction().add(page, "page").commitNow()
    shadowOf(Looper.getMainLooper()).idle()
    return page
}

/** The app's contacts API client pointed at a base URL, e.g. the stand-in server's ServerUrls.api. */
fun ringoverContactApi(baseUrl: String): RingoverApiContactService = Retrofit.Builder()
    .baseUrl(baseUrl)
    .addConverterFactory(GsonConverterFactory.create())
    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
    .build()
    .create(RingoverApiContactService::class.java)
