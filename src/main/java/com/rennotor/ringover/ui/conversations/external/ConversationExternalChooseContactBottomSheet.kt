/*
 * Shows a bottom sheet where the user picks a contact from two tabs, external contacts and phone
 * contacts, with search as they type. It tells listener which contact was chosen and then closes.
 * onCreateView must run first because it fills the lateinit binding that onViewCreated uses.
 * onViewCreated gives each child fragment a listener wrapping this sheet and links the tabs to the
 * pager. It also sets up a delayed search that reads and writes currentQuery. Events handled from
 * viewModel.events pass a contact id to listener and dismiss the sheet.
 */
package com.rennotor.ringover.ui.conversations.external

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.binding.ChooseContactBinding
import common.CoroutineUtils
import app.logging.Loggers
import io.reactivex.rxjava3.kotlin.addTo
import com.google.android.material.tabs.TabLayoutMediator as TabMediator
import com.rennotor.ringover.R
import com.rennotor.ringover.business.MeViewModel
import com.rennotor.ringover.ui.components.BaseFragment
import com.rennotor.ringover.ui.components.TabPagerAdapter
import com.rennotor.ringover.ui.contacts.ContactTabConfigurator
import com.rennotor.ringover.ui.contacts.ContactsEditorActionListener
import com.rennotor.ringover.ui.contacts.ContactsListViewModel2
import com.rennotor.ringover.ui.contacts.ExternalContactsFragment
import com.rennotor.ringover.ui.contacts.PhoneContactsFragment
import com.rennotor.ringover.ui.dialogs.BaseBottomSheet
import com.jakewharton.rxbinding4.widget.textChanges

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ConversationExternalChooseContactBottomSheet : BaseBottomSheet(), CoroutineScope {
    /**
     * Stays nullable: when it is null, a chosen contact is dropped but the sheet still dismisses.
     */
    var listener: ExternalContactListener? = null

    override val coroutineContext: CoroutineContext = CoroutineUtils.createScope<CoroutineScope>().coroutineContext
    /**
     * Reading this before onCreateView assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ChooseContactBinding

    internal val contactsListViewModel by viewModel<ContactsListViewModel2>()
    val viewModel by viewModel<ExternalContactsViewModel>()
    private val businessViewModel by inject<MeViewModel>()

    /**
     * Holds the latest typed text, which each delayed search coroutine compares with the query it
     * captured.
     */
    @JvmField
    var currentQuery = ""

    companion object {
        const val requestCode = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ChooseContactBinding.bind(
            inflater.inflate(
                R.layout.conversation_external_choose_contact_bottom_sheet,
                container,
                false
            )
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setViewModel(businessViewModel)
        // The order here must match the order of the titles in tabs: index 0 is external contacts
        // and index 1 is phone contacts.
        val fragments = arrayListOf<BaseFragment>(
            ExternalContactsFragment(true).apply {
                listener = ExternalContactsListener(this@ConversationExternalChooseContactBottomSheet)
            },
            PhoneContactsFragment(true).apply {
                listener = PhoneContactsListener(this@ConversationExternalChooseContactBottomSheet)
            },
        )
        val tabs = arrayListOf(
            this@ConversationExternalChooseContactBottomSheet.getString(R.string.contacts_external_tab),
            this@ConversationExternalChooseContactBottomSheet.getString(R.string.contacts_phone_tab),
        )
        binding.viewpager.adapter = TabPagerAdapter(this@ConversationExternalChooseContactBottomSheet, fragments)
        TabMediator(
            binding.tabs,
            binding.viewpager,
            ContactTabConfigurator(tabs, 2)
        ).attach()
        // Turns off swiping, so the page changes only through the tab strip.
        binding.viewpager.isUserInputEnabled = false

        //search management
        binding.edtSearchContact.textChanges().subscribe {
                val query = it.toString()
                currentQuery = query
                // debounce: only search if the text is unchanged after the delay
                launch {
                    delay(400)
                    if (query != currentQuery) {
                        return@launch
                    }
                    // Queries of one or two characters never filter, for example "ab". An empty
                    // query does pass and resets the filter with "".
                    if (query.length >= 3 || query.isEmpty()) {
                        Loggers.multiLogger.log("textChanges => launch search: $it")
                        contactsListViewModel.updateFilter(query.toString(), false)
                    }
                }
            }.addTo(disposables)

        binding.edtSearchContact.setOnEditorActionListener(ContactsEditorActionListener(this@ConversationExternalChooseContactBottomSheet, 1))
        android.view.c_2.l(binding.resetSearch) {
            // Clearing the text also emits an empty textChanges value, which calls
            // updateFilter("") again after the delay.
            binding.edtSearchContact.text?.clear()
            contactsListViewModel.clearSearch()
            android.view.c_2.i(binding.resetSearch)
        }

        com.bumptech.glide.c_2.r(viewModel.events, this) { event ->
            when(event) {
                is ExternalContactEvent -> {
                    listener?.onContactChosen(event.contactId)
                    // Dismisses even when listener is null.
                    dismiss()
                }
                is PhoneContactEvent -> {
                    listener?.onOneWayContactChosen(event.contactId)
                    dismiss()
                }
                else -> { }
            }
        }
        com.bumptech.glide.c_2.r(contactsListViewModel.loadingState, this) {}
    }

}
