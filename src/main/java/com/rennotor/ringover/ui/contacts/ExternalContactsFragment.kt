/*
 * Shows a pageable, pull-to-refresh list of external contacts inside a parent fragment.
 * onCreateView links this fragment's view model to the parent's ContactsListViewModel2 and the
 * injected MeViewModel before inflating. onViewCreated then sets up padding, refresh and the
 * RecyclerView, and hands four view-model streams to observers built around this fragment.
 * viewModel.onStart() is called only after all of that.
 */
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
import com.rennotor.uicore.ViewObjectWrapper
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.binding.ExternalContactsBinding

class ExternalContactsFragment(private val embedded: Boolean = false) : BaseFragment() {

    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * Assigned in onCreateView, so it may only be read from onViewCreated on; an earlier read
     * throws UninitializedPropertyAccessException.
     */
    internal lateinit var binding: ExternalContactsBinding

    var listener: ContactIdCallback? = null

    val viewModel: ExternalContactsViewModel by viewModel()

    /**
     * Scoped to the parent fragment, so this is the same instance the parent and its other
     * children get; requireParentFragment throws IllegalStateException when there is no parent
     * fragment.
     */
    private val parentViewModel: ContactsListViewModel2 by viewModels({ requireParentFragment() })

    private val businessViewModel: MeViewModel by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // bind viewmodel to business
        viewModel.setParentViewModel(requireContext(), parentViewModel, businessViewModel)

        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_contacts_external, container, false).let {
            binding = ExternalContactsBinding.bind(it)
            binding.root
        }
    }

    internal var items: List<ViewObjectWrapper> = emptyList()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Embedded use removes all progress bar padding; otherwise only a bottom padding is set,
        // computed from 100 and truncated by toInt().
        if (embedded) {
            binding.progressBar.setPadding(0, 0, 0, 0)
        } else {
            val padding = android.view.c_2.g(100).toInt()
            binding.progressBar.setPadding(0, 0, 0, padding)
        }

        binding.swipeRefreshLayout.setColorSchemeColors(
            ContextCompat.getColor(requireContext(), R.color.blue),
            ContextCompat.getColor(requireContext(), R.color.blue2),
            ContextCompat.getColor(requireContext(), R.color.blue4)
        )
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.refreshContacts()
        }

        // bind recyclerView
        binding.recyclerView.apply {
            // Tells RecyclerView its own size doesn't depend on the adapter's contents, so item
            // changes don't force a relayout of the list itself.
            setHasFixedSize(true)

            layoutManager = LinearLayoutManager(requireContext())

            val callbacks = ContactItemsProvider(this@ExternalContactsFragment)

            adapter = ContactListAdapter(
                callbacks,
                listOf(ExternalContactItemTypes.externalContact, LetterHeaderContactItemTypes.letterHeader)
            )

            // The next page is asked for once the last row shows (PagingScrollListener's kind 0,
            // whose class waits on the conversations and dialer screens' classes).
            setOnScrollChangeListener { _, _, _, _, _ ->
                val manager = layoutManager as LinearLayoutManager
                // Example: with 20 rows, seeing index 19 triggers a load. With no rows,
                // findLastVisibleItemPosition returns NO_POSITION (-1), which equals 0 - 1, so
                // this matches too. The check runs on every scroll change, so it repeats while the
                // last row stays visible.
                if (manager.findLastVisibleItemPosition() == manager.itemCount - 1) viewModel.loadNextPaging()
            }
        }

        // The contact, loading and error streams are observed with the view's lifecycle owner, so they
        // stop with the view's lifecycle.
        com.bumptech.glide.c_2.q(viewModel.getContacts(), viewLifecycleOwner, ContactsListStateObserver(this))
        com.bumptech.glide.c_2.q(viewModel.getLoadingState(), viewLifecycleOwner, LoadingStateObserver(this))
        com.bumptech.glide.c_2.q(viewModel.getErrorState(), viewLifecycleOwner, ContactActionObserver(this))
        com.bumptech.glide.c_2.r(viewModel.getSearchResults(), viewLifecycleOwner, SearchQueryObserver(this))

        viewModel.onStart()
    }

}
