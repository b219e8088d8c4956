package com.rennotor.ringover.ui.contacts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.rennotor.ringover.R
import com.rennotor.ringover.business.MeViewModel
import com.rennotor.ringover.ui.components.BaseFragment
import com.rennotor.ringover.ui.contacts.viewobjects.ExternalContactItemTypes
import com.rennotor.ringover.ui.contacts.viewobjects.LetterHeaderContactItemTypes
import com.rennotor.uicore.ContactListAdapter
import com.rennotor.uicore.LayoutDefinition
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.binding.ExternalContactsBinding

/**
 * Setting embedded to true drops the bottom padding under the progress bar; otherwise 100 units of
 * bottom padding are added.
 */
class ExternalContactsFragment(private val embedded: Boolean = false) : BaseFragment() {

    companion object {
        const val INITIAL_STATE = 0
    }

    private lateinit var binding: ExternalContactsBinding

    var listener: ContactIdCallback? = null

    val viewModel: ExternalContactsViewModel by viewModel()

    /**
     * Scoped to the parent fragment, so this fragment must always be hosted as a child fragment or
     * requireParentFragment throws.
     */
    private val parentViewModel: ContactsListViewModel2 by viewModels({ requireParentFragment() })

    private val businessViewModel: MeViewModel by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // bind viewmodel to business
        viewModel.bindParent(requireContext(), parentViewModel, businessViewModel)

        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_contacts_external, container, false).let {
            // Kept in a lateinit field; reading binding before onCreateView has run throws.
            binding = ExternalContactsBinding.bind(it)
            binding.root
        }
    }

    private var items: List<LayoutDefinition> = emptyList()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (embedded) {
            binding.progressBar.setPadding(0, 0, 0, 0)
        } else {
            val padding = android.view.c_2.g(100)
            binding.progressBar.setPadding(0, 0, 0, padding)
        }

        binding.swipeRefreshLayout.setColorSchemeColors(
            ContextCompat.getColor(requireContext(), R.color.blue),
            ContextCompat.getColor(requireContext(), R.color.blue2),
            ContextCompat.getColor(requireContext(), R.color.blue4)
        )
        // A pull to refresh only asks for a sync; the loading observer is what reflects progress.
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.sync()
        }

        // bind recyclerView
        binding.recyclerView.apply {
            setHasFixedSize(true)

            layoutManager = LinearLayoutManager(requireContext())

            val callbacks = contactItemCallbacks(this@ExternalContactsFragment)

            // The adapter knows only the external contact and letter header layouts, so every item
            // in the list must use one of them.
            adapter = ContactListAdapter(
                callbacks,
                listOf(ExternalContactItemTypes.definition, LetterHeaderContactItemTypes.definition)
            )

            // The last argument is the starting value the paging listener is given.
            val listener = PagingScrollListener(this, this@ExternalContactsFragment, 0)
            setOnScrollChangeListener(listener)
        }

        // The contact, loading and error streams are observed with this fragment as owner, so they
        // stop with its lifecycle.
        com.bumptech.glide.c_2.q(viewModel.getContacts(), this, contactsObserver(this))
        com.bumptech.glide.c_2.q(viewModel.getLoadingState(), this, loadingObserver(this))
        com.bumptech.glide.c_2.q(viewModel.getErrorState(), this, errorObserver(this))
        com.bumptech.glide.c_2.r(viewModel.getSearchResults(), this, searchObserver(this))

        // Called last, so every observer is already registered when the first data arrives.
        viewModel.onStart()
    }

}
