/*
 * Builds the contacts screen: it inflates the layout, checks each required child view in turn and
 * wraps them in a binding object, then connects a three-page tab pager, a search field, a reset
 * button and a refresh button to a view model. Typed text goes into searchQuery, and a coroutine
 * on the fragment's main scope waits 400 ms before asking the view model to filter, so only the
 * latest text is searched. onCreateView must run before onViewCreated, because onViewCreated reads
 * the lateinit binding. onResume applies the stored query again when the persistence manager flags
 * the contacts for reload.
 */
package com.rennotor.ringover.ui.contacts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.i
import android.view.inputmethod.EditorInfo
import android.view.l

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.g4_2
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewpager2.widget.ViewPager2

import com.rennotor.appcore.PersistenceManager
import com.rennotor.ringover.R
import com.rennotor.ringover.ui.components.BaseFragment
import com.rennotor.ringover.ui.components.TabPagerAdapter
import com.bumptech.glide.observeEventsWith as r
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.jakewharton.rxbinding4.widget.textChanges
import views.ViewBindings
import app.logging.Loggers
import extensions.addTo as bind
import disposables.CompositeDisposable
import com.google.android.material.tabs.TabLayoutMediator as TabMediator

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implementing CoroutineScope through MainScope makes each launch here run on the main dispatcher,
 * so the delayed search resumes on the main thread.
 */
class ContactsFragment : BaseFragment(), CoroutineScope {
    private val scope = MainScope()
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * Resolved by Koin on first access.
     */
    val viewModel: ContactsListViewModel2 by viewModel()

    /**
     * Assigned only when every required view is found in onCreateView; reading it before then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: g4_2

    private val disposables = CompositeDisposable()

    /**
     * Holds the latest trimmed search text. Each pending delayed search compares its own text with
     * this value to tell whether it is still current, and onResume and the keyboard search action
     * reuse it.
     */
    @JvmField var searchQuery: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            R.layout.fragment_contacts,
            container,
            false
        )
        // Id of the child view being looked up, reported if it is missing
        var missingId = R.id.add_contact_btn
        // The lookups are nested, so the first missing view ends the chain while missingId still
        // names it. For example, if the tabs are absent, missingId is contacts_tabs when the
        // exception is built.
        val addContactBtn = ViewBindings.findChildViewById(R.id.add_contact_btn, view) as MaterialButton?
        if (addContactBtn != null) {
            missingId = R.id.appBarLayout
            val appBarLayout = ViewBindings.findChildViewById(R.id.appBarLayout, view) as AppBarLayout?
            if (appBarLayout != null) {
                missingId = R.id.contacts_tabs
                val contactsTabs = ViewBindings.findChildViewById(R.id.contacts_tabs, view) as TabLayout?
                if (contactsTabs != null) {
                    missingId = R.id.edt_search_contact
                    val edtSearchContact =
                        ViewBindings.findChildViewById(R.id.edt_search_contact, view) as AppCompatEditText?
                    if (edtSearchContact != null) {
                        missingId = R.id.reset_search
                        val resetSearch =
                            ViewBindings.findChildViewById(R.id.reset_search, view) as AppCompatImageButton?
                        if (resetSearch != null) {
                            missingId = R.id.viewpager
                            val viewpager = ViewBindings.findChildViewById(R.id.viewpager, view) as ViewPager2?
                            if (viewpager != null) {
                                binding = g4_2(
                                    view as CoordinatorLayout,
                                    addContactBtn,
                                    appBarLayout,
                                    contactsTabs,
                                    edtSearchContact,
                                    resetSearch,
                                    viewpager
                                )
                                return binding.c as CoordinatorLayout
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when some lookup returned null, because the success path returns
        // from inside the innermost check.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onResume() {
        super.onResume()

        // The flag is cleared before filtering, so a later resume reloads again only if the flag
        // is set anew. The filter call passes true here and for the keyboard search action, while
        // typed text passes false.
        val isContactNeedReload = PersistenceManager.getInstance().isContactNeedReload()
        Loggers.multiLogger.run {
            debug("onResume => searchFor: $searchQuery, isContactNeedReload: $isContactNeedReload")
            if (isContactNeedReload) {
                PersistenceManager.getInstance().clearContactNeedReload()
                viewModel.updateFilter(searchQuery, true)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val tabTags = arrayListOf(
            getString(R.string.contacts_team_tab),
            getString(R.string.contacts_external_tab),
            getString(R.string.contacts_phone_tab),
        )

        //Callback & View for display contact
        val function = ContactsNavigator(this)
        val function1 = OpenExternalContactListener(this)
        val function2 = OpenPhoneContactListener(this)

        // The order must match tabTags. TabMediator labels each page by its index in the adapter.
        // The pages the system rebuilt with the tab are the ones the pager shows again, so they get the listeners too.
        val pages = childFragmentManager
        // If the tag lookup finds nothing, or finds a fragment of another type, a new instance
        // constructed with false is used instead.
        val fragments = arrayListOf<BaseFragment>(
            (pages.findFragmentByTag("f0") as? TeamContactsFragment ?: TeamContactsFragment(false)).apply {
                listener = function
            },
            (pages.findFragmentByTag("f1") as? ExternalContactsFragment ?: ExternalContactsFragment(false)).apply {
                listener = function1
            },
            (pages.findFragmentByTag("f2") as? PhoneContactsFragment ?: PhoneContactsFragment(false)).apply {
                listener = function2
            },
        )

        (binding.o as ViewPager2).adapter = TabPagerAdapter(this, fragments)
        // Attaching keeps the selected tab and the pager page in step. Once swiping is turned off
        // below, tapping a tab is the way to change pages.
        TabMediator(binding.l as TabLayout, binding.o as ViewPager2) { tab, position ->
            tab.text = tabTags[position]
        }.attach()

        //Viewpager is not interactible as we are using TabLayout as its navigator
        (binding.o as ViewPager2).isUserInputEnabled = false


        (binding.m as AppCompatEditText).textChanges().subscribe { text ->
            val searchText = text.trim().toString()
            // This is written on every emission before the delay, so a later keystroke overwrites
            // it and makes the earlier launches stale.
            searchQuery = searchText
            //trigger search action
            launch {
                delay(400)
                //This value always represents the latest value of search string,
                // if it's changed during the delay then skip this block and the new one will be captured
                if (searchText != searchQuery) {
                    return@launch
                }

                // One or two characters are ignored. For example, "ab" is stored but never
                // filtered, "abc" filters after 400 ms, and an emptied field filters with an empty
                // string.
                if (searchText.length >= 3 || searchText.isEmpty()) {
                    Loggers.multiLogger.debug("textChanges => launch search: $text")
                    viewModel.updateFilter(searchText, false)
                }
            }
        }.bind(disposables)

        (binding.m as AppCompatEditText).setOnEditorActionListener { _, action, _ ->
            when (action) {
                // Pressing search on the keyboard filters at once with the stored query, skipping
                // both the delay and the three-character minimum.
                EditorInfo.IME_ACTION_SEARCH -> {
                    viewModel.updateFilter(searchQuery, true)
                    true
                }

                else -> false
            }
        }

        (binding.n as AppCompatImageButton).l {
            (binding.m as AppCompatEditText).text?.clear()
            // Clearing non-empty text also emits through the text-change stream, which sets
            // searchQuery to empty; clearSearch is called here directly as well.
            viewModel.clearSearch()
            (binding.n as AppCompatImageButton).i()
        }

        (binding.e as MaterialButton).apply {
            l {
                viewModel.refresh()
            }
        }

        // Only AddContactEvent is acted on: it clears the enter-app-in-background flag and then
        // opens the add-contact activity. Every other state is ignored.
        viewModel.loadingState.r(this) {
            when (it) {
                is AddContactEvent -> {
                    PersistenceManager.getInstance().clearEnterAppInBackground()
                    startActivity(
                        NewAddEditContactActivity.newIntent()
                    )
                }
                else -> {
                    //Do nothing
                }
            }
        }
    }

    /** The debounced search that ContactsTextWatcher starts: the rules of the search field above. */
    fun searchAfterDelay(searchText: String) = launch {
        delay(400)
        if (searchText == searchQuery && (searchText.length >= 3 || searchText.isEmpty())) {
            viewModel.updateFilter(searchText, false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing ends the text-change subscription that onViewCreated added to this container.
        disposables.dispose()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
