/*
 * Shows one contact's call log in a list. ContactsItemsProvider supplies the rows and a single
 * CallLogItemBinder draws them. The constructor values are stored only in the arguments bundle,
 * and the getters read them back from it on each access. Once the view exists, the three filter
 * buttons get their handlers and the adapter is set. Then three view model streams are observed
 * for the view's lifetime, and initialize starts loading with the contact id and the signed-in
 * user's MeViewModel.
 */
package com.rennotor.ringover.ui.contacts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.rennotor.ringover.R
import com.rennotor.ringover.business.MeViewModel
import com.rennotor.ringover.ui.components.BaseFragment
import com.rennotor.uicore.AdapterItemDefinition
import com.rennotor.uicore.BindableAdapter
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * A contact's call-log tab: the calls with the contact that the user answered, filtered by the
 * All / Missed / Voicemail buttons (shown when showFilters). A row opens the call's details unless
 * the tab is in edit mode (isEditable).
 */
class ContactDetailsCallLogFragment(
    contactId: Long = 0L,
    showFilters: Boolean = true,
    isEditable: Boolean = false,
) : BaseFragment() {

    init {
        // Kept in the arguments, so a fragment the system rebuilds with no arguments reads them back.
        arguments = Bundle().apply { putLong("CONTACT_ID", contactId); putBoolean("SHOW_FILTERS", showFilters); putBoolean("IS_EDITABLE", isEditable) }
    }

    /**
     * requireArguments throws when the bundle is null. A missing key reads as 0L here and as false
     * in the two getters below.
     */
    private val contactId: Long get() = requireArguments().getLong("CONTACT_ID")
    private val showFilters: Boolean get() = requireArguments().getBoolean("SHOW_FILTERS")
    val isEditable: Boolean get() = requireArguments().getBoolean("IS_EDITABLE")

    val viewModel: ContactDetailsCallLogViewModelInterface by viewModel()
    private val meViewModel: MeViewModel by lazy { getKoin().get() }
    /**
     * Set in onCreateView; reading it before then throws.
     */
    lateinit var binding: FragmentContactDetailsCallLogBinding

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentContactDetailsCallLogBinding.inflate(inflater, parent)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With showFilters false the whole toggle group is hidden, so none of the three filter
        // buttons can be tapped.
        binding.contactDetailsCallLogToggleGroup.isVisible = showFilters
        // Each button gets its own handler built around this fragment, and the handler's invoke is
        // used as the click listener.
        binding.contactDetailsCallLogAllButton.setOnClickListener(RefreshClickHandler(this)::invoke)
        binding.contactDetailsCallLogMissedButton.setOnClickListener(AddContactClickHandler(this)::invoke)
        binding.contactDetailsCallLogVoicemailButton.setOnClickListener(SearchClosedClickHandler(this)::invoke)

        // Created once per view and shared by every row the adapter binds.
        val binder = CallLogItemBinder(this)
        binding.contactDetailsCallLogRecyclerView.adapter = BindableAdapter(
            listOf(
                AdapterItemDefinition<Any?>(R.layout.item_contact_call_log, ContactsItemsProvider(this)) {
                    // Rows from the provider are taken to be CallLogItemState. The item and the
                    // lambda's receiver are both handed to the binder.
                    binder(this, it as CallLogItemState)
                }
            )
        )

        val stateHandler = ContactCallLogStateHandler(this)
        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // a rebuilt view does not end up with a second set.
        viewModel.loadingState.observe(viewLifecycleOwner) { stateHandler(it) }
        val loadingHandler = LoadingVisibilityHandler(this)
        viewModel.loading.observe(viewLifecycleOwner) { loadingHandler(it) }
        val actionHandler = ContactActionHandler(this)
        viewModel.actions.observe(viewLifecycleOwner) { actionHandler(it) }

        // Runs on every onViewCreated, so a recreated view calls initialize again with the same
        // contact id.
        viewModel.initialize(contactId, meViewModel)
    }
}
