/*
 * Shows a bottom sheet for choosing a team contact to open an internal conversation with. One
 * team-contacts page sits in a pager with swiping turned off, and that page's listener is a
 * ChooseContactListener given this sheet. Search-field text changes are debounced with coroutines
 * before they filter contactsViewModel. When chooseContactViewModel emits OnChooseContact, the
 * sheet dismisses itself and starts the conversation activity with the received id marked
 * INTERNAL.
 */
package com.rennotor.ringover.ui.conversations.internal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.h
import android.view.i
import android.view.l
import app.binding.ChooseContactBinding
import com.rennotor.ringover.R
import com.rennotor.ringover.business.MeViewModel
import com.rennotor.ringover.ui.account.NavigationIntentFactory
import com.rennotor.ringover.ui.components.BaseFragment
import com.rennotor.ringover.ui.components.TabPagerAdapter
import com.rennotor.ringover.ui.contacts.ContactTabConfigurator
import com.rennotor.ringover.ui.contacts.ContactsEditorActionListener
import com.rennotor.ringover.ui.contacts.TeamContactsFragment
import com.rennotor.ringover.ui.contacts.ContactsListViewModel2
import com.rennotor.ringover.ui.dialogs.BaseBottomSheet
import com.bumptech.glide.observeEventsWith as r
import com.google.android.material.tabs.TabLayoutMediator
import com.jakewharton.rxbinding4.widget.textChanges
import io.reactivex.rxjava3.kotlin.addTo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.logging.Loggers
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.coroutines.CoroutineContext

/**
 * Serves as its own CoroutineScope by delegating to a MainScope, so the debounce coroutines launch
 * on the main thread.
 */
class ConversationInternalChooseContactBottomSheet : BaseBottomSheet(), CoroutineScope {
    companion object {
        const val INITIAL_POSITION = 0
    }
    private val scope = MainScope()
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
    private val contactsViewModel: ContactsListViewModel2 by viewModel()
    val chooseContactViewModel: ConversationInternalViewModel by viewModel()
    private val accountSession: MeViewModel by inject()

    private lateinit var binding: ChooseContactBinding

    /**
     * Latest search text; each pending debounce coroutine compares its own text against this to
     * drop stale searches.
     */
    private var lastSearchText = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hands the injected account session to the chooser view model before the page and
        // observers are set up.
        chooseContactViewModel.setViewModel(accountSession)

        // The page the system rebuilt with the sheet is the one the pager shows again, so it gets the listener too.
        val contactsListComponent = (childFragmentManager.findFragmentByTag("f0") as? TeamContactsFragment ?: TeamContactsFragment(true)).apply {
            listener = ChooseContactListener(this@ConversationInternalChooseContactBottomSheet)
        }
        val fragments = arrayListOf<BaseFragment>(contactsListComponent)
        val titles = arrayListOf(
                    getString(R.string.contacts_team_tab)
        )
        binding.viewPager.adapter = TabPagerAdapter(this, fragments)

        TabLayoutMediator(binding.contactsTabs, binding.viewPager, ContactTabConfigurator(titles, 3)).attach()

        // Swiping is disabled; with only one page there is no other tab to reach.
        binding.viewPager.isUserInputEnabled = false
        binding.contactsTabs.h()

        // Each text change launches a coroutine delayed 400 ms, and only the newest text may
        // search. Typing 'ann' quickly launches three, and only the one holding 'ann' passes the
        // freshness check and, at three characters, updates the filter. The subscription is
        // disposed with the sheet's disposables.
        binding.edtSearchContact.textChanges()
                .subscribe {
                    val searchText = it.toString()
                    // Set before launching, so any earlier pending coroutine already sees the
                    // newer text.
                    lastSearchText = searchText
                    launch {
                        // Wait for 400 ms
                        delay(400L)
                        // Check freshness
                        if (searchText != lastSearchText) {
                            return@launch
                        }
                        // Start the search when the string is long enough, or empty
                        if (searchText.length >= 3 || searchText.isEmpty()) {
                            // One- or two-character texts never search, while an emptied field
                            // still calls updateFilter with an empty string.
                            Loggers.multiLogger.debug("textChanges => launch search: $it")
                            contactsViewModel.updateFilter(searchText, false)
                        }
                    }
                }
                .addTo(disposables)

        binding.edtSearchContact.setOnEditorActionListener(ContactsEditorActionListener(this, 2))

        binding.resetSearch.l {
            binding.edtSearchContact.text?.clear()
            // Clearing the field also emits on the textChanges stream, so an empty-filter update
            // follows about 400 ms later.
            contactsViewModel.clearSearch()
            binding.resetSearch.i()
        }

        initObservables()
    }

    private fun initObservables() {
        // Only OnChooseContact is handled; any other result type matches no branch and is ignored.
        chooseContactViewModel.result.r(this) { result ->
            when (result) {
                is OnChooseContact -> {
                    dismiss()

                    requireContext().startActivity(NavigationIntentFactory.createConversationIntent(result.contactId, "INTERNAL"))
                }
            }
        }

        contactsViewModel.loadingState.r(this) { loadingState ->
            // nothing inside
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // onCreateView runs before onViewCreated, so binding is assigned before onViewCreated
        // reads it.
        binding = ChooseContactBinding.inflate(inflater, container)
        return binding.root
    }
}
