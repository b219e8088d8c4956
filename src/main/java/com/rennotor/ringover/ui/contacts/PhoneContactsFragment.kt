/*
 * Builds the phone-contact list inside a parent fragment. onCreateView links ContactsViewModelBase
 * to the parent's ContactsListViewModel2 and to MeViewModel, inflates fragment_contacts_phone and
 * assembles ExternalContactsBinding from the child views it looks up. onViewCreated sets the
 * padding, the refresh colors and an adapter with letter headers and phone rows. Its observers
 * pass the view model's contacts and events, and the parent's contacts list, to helper classes
 * that receive this fragment, while errors and loading drive the refresh spinner. onResume resets
 * the permission display through setShowPermission(false).
 */
package com.rennotor.ringover.ui.contacts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.rennotor.appcore.business.me.SwipeRefreshCallback
import com.rennotor.ringover.R
import com.rennotor.ringover.business.MeViewModel
import com.rennotor.ringover.ui.components.BaseFragment
import com.rennotor.ringover.ui.contacts.viewobjects.LetterHeaderContactItemTypes
import com.rennotor.ringover.ui.contacts.viewobjects.PhoneContactItemTypes
import com.rennotor.uicore.ContactListAdapter
import com.rennotor.uicore.LayoutDefinition
import app.binding.ExternalContactsBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Lists phone contacts; selection is forwarded to listener by item id.
 */
class PhoneContactsFragment(private val fullScreen: Boolean = false) : BaseFragment() {
    /**
     * Scoped to the parent fragment, so sibling pages share one instance; requireParentFragment
     * throws if this fragment is not nested.
     */
    private val parentViewModel: ContactsListViewModel2 by viewModels({ requireParentFragment() })
    internal lateinit var binding: ExternalContactsBinding
	val phoneViewModel: ContactsViewModelBase by viewModel()
    private val meViewModel: MeViewModel by inject()

    @JvmField
    var listener: OnItemIdSelectedListener? = null

    companion object {
        /** Read by the shared dispatcher (TaggedDispatcher) when it acts on this page. */
        const val DEFAULT_INDEX = 0
    }

    /**
     * The loading observer turns the refresh spinner on only while this list is non-empty.
     */
    internal var viewObjects: List<Any> = emptyList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // This must run before the observers in onViewCreated read the view model.
        phoneViewModel.setParentViewModel(parentViewModel, meViewModel)
        val view = inflater.inflate(R.layout.fragment_contacts_phone, container, false)
        // Each required child view is looked up in turn; the first missing one is reported
        var missingId = R.id.permission
        val permission = e6.b_2.i(R.id.permission, view) as AppCompatTextView?
        if (permission != null) {
            missingId = R.id.progress_bar
            val progressBar = e6.b_2.i(R.id.progress_bar, view) as FrameLayout?
            if (progressBar != null) {
                missingId = R.id.recycler_view
                val recyclerView = e6.b_2.i(R.id.recycler_view, view) as RecyclerView?
                if (recyclerView != null) {
                    // The layout root must be a SwipeRefreshLayout or this cast throws; the root
                    // is passed to the binding twice.
                    val root = view as SwipeRefreshLayout
                    binding = ExternalContactsBinding(root, permission, progressBar, recyclerView, root, 1)
                    return root
                }
            }
        }
        // Example: if progress_bar is missing, missingId still holds R.id.progress_bar, so the
        // exception names that resource.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onResume() {
        super.onResume()
        // Each resume resets the permission display to hidden.
        phoneViewModel.setShowPermission(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (fullScreen) {
            binding.progressBar.setPadding(0, 0, 0, 0)
        } else {
            val bottomPadding = android.view.c_2.g(100).toInt()
            binding.progressBar.setPadding(0, 0, 0, bottomPadding)
        }

        binding.swipeRefreshLayout.setColorSchemeColors(
            f0.d_2.a(
                requireContext(),
                R.color.blue
            ), f0.d_2.a(requireContext(), R.color.blue2),
            f0.d_2.a(requireContext(), R.color.blue4)
        )
        binding.swipeRefreshLayout.setOnRefreshListener(SwipeRefreshCallback(this, 8))

        binding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
            adapter = ContactListAdapter(
                PhoneContactsFragmentOnViewCreated21(this@PhoneContactsFragment),
                listOf<LayoutDefinition>(
                    LetterHeaderContactItemTypes.letterHeader,
                    PhoneContactItemTypes.phoneContact
                )
            )
        }

        com.bumptech.glide.c_2.q(phoneViewModel.getContacts(), this, PhoneContactsFragmentInitObservables2(this))
        // This observer watches the parent's contacts list, not the list held by this page's view
        // model.
        com.bumptech.glide.c_2.q(parentViewModel.getContactsList(), this, PhoneContactsFragmentInitObservables3(this))
        com.bumptech.glide.c_2.q(phoneViewModel.getEvents(), this, PhoneContactsFragmentInitObservables4(this))

        // An error only stops the refresh spinner; the error value itself is ignored.
        com.bumptech.glide.c_2.q(phoneViewModel.getError(), this) { _: Any? ->
            binding.swipeRefreshLayout.isRefreshing = false
        }

        // A loading value of false hides the spinner; a value of true shows it only when items are
        // already listed.
        com.bumptech.glide.c_2.r(phoneViewModel.getLoading(), this) {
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
