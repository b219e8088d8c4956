/*
 * Shows IVR contacts in a swipe-to-refresh list inside a parent fragment, backed by
 * ContactsViewModel. onCreateView links that view model to the parent fragment's
 * ContactsListViewModel2 and to MeViewModel before it inflates the binding. onViewCreated sets the
 * padding, the refresh colors, an adapter with letter headers and IVR rows, and the observers. The
 * observers pass contacts, search keywords and events to helper classes that receive this
 * fragment, and they keep the refresh spinner in step with loading. onResume asks for contacts
 * again with loadContacts(false).
 */
package com.rennotor.ringover.ui.contacts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.rennotor.appcore.business.me.SwipeRefreshCallback
import com.rennotor.ringover.R
import com.rennotor.ringover.business.MeViewModel
import com.rennotor.ringover.ui.components.BaseFragment
import com.rennotor.ringover.ui.contacts.viewobjects.IvrContactItemTypes
import com.rennotor.ringover.ui.contacts.viewobjects.LetterHeaderContactItemTypes
import com.rennotor.ringover.ui.dialogs.TeamContactsChooserListener
import com.rennotor.uicore.ContactListAdapter
import com.rennotor.uicore.LayoutDefinition
import com.rennotor.uicore.ViewObjectWrapper
import com.rennotor.ringover.ui.contacts.viewobjects.ContactItemViewObject
import app.binding.ExternalContactsBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * When fullScreen is false, the progress bar gets extra bottom padding.
 */
class IvrContactsFragment(private val fullScreen: Boolean = false) : BaseFragment() {
    /**
     * Scoped to the parent fragment, so every child of that parent shares one instance;
     * requireParentFragment throws if this fragment is not nested.
     */
    private val parentViewModel: ContactsListViewModel2 by viewModels({ requireParentFragment() })
    lateinit var binding: ExternalContactsBinding
    val contactsViewModel: ContactsViewModel by viewModel()
    private val meViewModel: MeViewModel by inject()

    @JvmField
    var listener: TeamContactsChooserListener? = null

    companion object {
        /** Read by the shared dispatcher (TaggedDispatcher) when it acts on this page. */
        const val DEFAULT_INDEX = 0
    }

    /**
     * The loading observer turns the refresh spinner on only while this list is non-empty.
     */
    var viewObjects: List<ViewObjectWrapper> = emptyList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // This must run before onViewCreated, because the observers registered there read this
        // view model.
        contactsViewModel.setParentViewModel(parentViewModel, meViewModel)
        binding = ExternalContactsBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Contacts are loaded on every resume, not only the first.
        contactsViewModel.loadContacts(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without fullScreen, the progress bar gets bottom padding computed from 100.
        if (fullScreen) {
            binding.progressBar.setPadding(0, 0, 0, 0)
        } else {
            val bottomPadding = android.view.c_2.e(100)
            binding.progressBar.setPadding(0, 0, 0, bottomPadding)
        }

        binding.swipeRefreshLayout.setColorSchemeColors(
            f0.d_2.a(
                requireContext(),
                R.color.blue
            ), f0.d_2.a(requireContext(), R.color.blue2),
            f0.d_2.a(requireContext(), R.color.blue4)
        )
        binding.swipeRefreshLayout.setOnRefreshListener(SwipeRefreshCallback(this, 7))

        binding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
            // The adapter is given letter-header and IVR-contact layout definitions, and it builds
            // its rows through a helper that receives this fragment.
            adapter = ContactListAdapter(
                IvrContactsFragmentOnViewCreatedViewObjects(this@IvrContactsFragment),
                listOf<LayoutDefinition>(
                    LetterHeaderContactItemTypes.letterHeader,
                    IvrContactItemTypes.ivrContact
                )
            )
        }

        com.bumptech.glide.c_2.q(contactsViewModel.getContacts(), this) { contacts: Any ->
            IvrContactsFragmentInitObservables3(this)(contacts as List<ContactItemViewObject>)
        }

        com.bumptech.glide.c_2.q(contactsViewModel.getSearch(), this) { keywords: Any ->
            IvrContactsFragmentInitObservables2(this)(keywords as String)
        }

        // Any event stops the refresh spinner before the event is handled.
        com.bumptech.glide.c_2.r(contactsViewModel.getEvents(), this) { event: Any ->
            binding.swipeRefreshLayout.isRefreshing = false
            IvrContactsFragmentInitObservables4(this)(event as GroupEvent)
        }

        // A loading value of false hides the spinner; a value of true shows it only when items are
        // already listed.
        com.bumptech.glide.c_2.r(contactsViewModel.getLoading(), this) {
            when (it) {
                false -> {
                    binding.swipeRefreshLayout.isRefreshing = false
                }

                true -> {
                    viewObjects.let { objects ->
                        if (objects.isNotEmpty()) binding.swipeRefreshLayout.isRefreshing = true
                    }
                }
            }
        }
    }
}
