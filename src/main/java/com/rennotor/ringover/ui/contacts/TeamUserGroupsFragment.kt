/*
 * Shows team user groups in a swipe-refreshable list driven by a fragment-scoped
 * ContactDetailsCallLogViewModel. That view model is given the parent fragment's
 * ContactsListViewModel2 and the injected MeViewModel. onCreateView initializes the view model
 * before inflating the binding. onViewCreated then sets padding, refresh colours, the recycler and
 * four observers tied to viewLifecycleOwner; each cast emission goes to a helper observer built
 * around this fragment. onResume calls setShowNotes(false), and a pull to refresh calls
 * setShowNotes(true).
 */
package com.rennotor.ringover.ui.contacts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.dpToPx
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.rennotor.ringover.R
import com.rennotor.ringover.business.MeViewModel
import com.rennotor.ringover.ui.components.BaseFragment
import com.rennotor.ringover.ui.contacts.viewobjects.LetterHeaderContactItemTypes
import com.rennotor.ringover.ui.contacts.viewobjects.TeamUserGroupContactItemTypes
import com.rennotor.ringover.ui.dialogs.TeamContactsChooserListener
import com.rennotor.uicore.ContactListAdapter
import com.rennotor.uicore.ViewObjectWrapper
import com.rennotor.ringover.ui.contacts.viewobjects.ContactItemViewObject
import app.binding.ExternalContactsBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * fullScreen only changes the list's bottom padding.
 */
class TeamUserGroupsFragment(private val fullScreen: Boolean = false) : BaseFragment() {

    companion object {

        const val ZERO = 0

    }

    internal val viewModel: ContactDetailsCallLogViewModel by viewModel()

    /**
     * The list of user-groups
     */
    internal var userGroups: List<ViewObjectWrapper> = emptyList()

    lateinit var binding: ExternalContactsBinding

    /**
     * Shared with the parent fragment through ownerProducer, so requireParentFragment throws if
     * this fragment is not nested in another fragment.
     */
    private val parentViewModel by viewModels<ContactsListViewModel2>(ownerProducer = { requireParentFragment() })

    private val meViewModel: MeViewModel by inject()

    @JvmField
    var listener: TeamContactsChooserListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Runs on every view creation, before any observer is attached in onViewCreated.
        viewModel.initialize(parentViewModel, meViewModel)
        binding = ExternalContactsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        viewModel.setShowNotes(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.let { binding ->
            // Leave room at the bottom of the list unless shown full screen
            val paddingTop = 0
            val paddingRight = 0
            val paddingLeft = 0
            if (fullScreen) {
                val paddingBottom = 0
                binding.recyclerContainer.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
            } else {
                // 100 dp converted to pixels keeps the same visual gap at bottom whatever the
                // screen density.
                val paddingBottom = dpToPx(100)
                binding.recyclerContainer.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
            }
        }

        binding.let { binding ->
            binding.swipeRefresh.setColorSchemeColors(
                ContextCompat.getColor(requireContext(), R.color.blue),
                ContextCompat.getColor(requireContext(), R.color.blue2),
                ContextCompat.getColor(requireContext(), R.color.blue4))
        }
        // The refresh indicator is turned off only when callLogs emits, in the observer below.
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.setShowNotes(true)
        }

        binding.recycler.let {
            it.setHasFixedSize(true)
            it.layoutManager = LinearLayoutManager(requireContext())
            // Rows come from a provider wrapping this fragment, and only letter-header and team
            // user-group item types are registered.
            it.adapter = ContactListAdapter(TeamUserGroupsFragment2UserGroupsProvider(this),
                listOf(LetterHeaderContactItemTypes.letterHeader,
                    TeamUserGroupContactItemTypes.teamUserGroupContact))
        }

        // The LiveData is tied to the view's lifecycle, so observers are removed when the view is
        // destroyed.
        com.bumptech.glide.c_2.q(viewModel.contactDetails, viewLifecycleOwner) { isLoading: Any ->
            TeamUserGroupsFragment2ProgressObserver(this)(isLoading as Boolean)
        }
        // Each emission is cast to a list of ContactItemViewObject and passed to a new observer
        // instance.
        com.bumptech.glide.c_2.q(viewModel.user, viewLifecycleOwner) { items: Any ->
            TeamUserGroupsFragment2ItemsObserver(this)(items as List<ContactItemViewObject>)
        }
        com.bumptech.glide.c_2.q(viewModel.numbers, viewLifecycleOwner) { query: Any ->
            TeamUserGroupsFragment2SearchObserver(this)(query as String)
        }
        // Every state emission first stops the refresh indicator and then forwards the state.
        com.bumptech.glide.c_2.r(viewModel.callLogs, viewLifecycleOwner) { state: Any ->
            binding.swipeRefresh.isRefreshing = false
            TeamUserGroupsFragment2StateObserver(this)(state as ContactsUiState2)
        }
    }

}
