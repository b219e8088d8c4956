/*
 * Checks how the contacts view model republishes the search keyword to its pages through
 * contactsList. A repeated keyword is skipped unless the search is forced, and clearing publishes
 * an empty keyword.
 */
package com.rennotor.ringover.ui.contacts

import androidx.lifecycle.Observer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The search keyword the contacts tab hands to its pages. */
@RunWith(RobolectricTestRunner::class)
class ContactsViewModelImplTest {

    @Test
    fun typedKeywordIsRepublishedOnlyWhenItChangesOrTheSearchIsForced() {
        val viewModel = ContactsViewModelImpl(RuntimeEnvironment.getApplication())
        val published = mutableListOf<Any?>()
        // observeForever records every value contactsList emits, duplicates included.
        viewModel.contactsList.observeForever(Observer<Any?> { published += it })

        // Publishes "sam"; the identical unforced call right after is dropped.
        viewModel.updateFilter("sam", false)
        viewModel.updateFilter("sam", false)
        // force=true republishes "sam" even though it is unchanged; then "alex" is a change.
        viewModel.updateFilter("sam", true)
        viewModel.updateFilter("alex", false)
        viewModel.clearSearch()

        // clearSearch publishes "" to the pages.
        assertEquals(listOf("sam", "sam", "alex", ""), published)
        // clearSearch also leaves searchQuery null, not "".
        assertNull(viewModel.searchQuery)
    }
}
