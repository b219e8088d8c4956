/*
 * Hosts a contacts page the way the contacts tab does, so a page that asks its parent fragment for
 * the shared list view model finds it. The list view model is created on the parent before the
 * page is added. Every transaction commits synchronously, and the final looper idle lets the page
 * finish its first load before callers assert.
 */
package com.rennotor.ringover.ui.contacts

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Shows a page of the contacts tab in a parent that owns, as the tab does, the list view model the pages share. */
fun <T : Fragment> hostContactsPage(page: T): T {
    val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    val tab = Fragment()
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
    // Creates the ContactsListViewModel2 in the parent's scope first. The page's
    // requireParentFragment().getViewModel then gets this same instance.
    tab.getViewModel<ContactsListViewModel2>()
    tab.childFragmentManager.beginTransaction().add(page, "page").commitNow()
    // Runs whatever the page posted while attaching, so the returned page is settled.
    shadowOf(Looper.getMainLooper()).idle()
    return page
}
