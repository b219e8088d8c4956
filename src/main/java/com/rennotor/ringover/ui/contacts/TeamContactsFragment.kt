/*
 * Shows the team contact list nested in a parent fragment. onCreateView starts the import on
 * ContactImportViewModel with the parent's ContactsListViewModel2 and MeViewModel. onViewCreated
 * then sets up the list, the pull-to-refresh and the handlers for the view models' streams. Sync
 * is switched through setSyncEnabled: off on every resume and after any error, on when the user
 * pulls to refresh. The embedded flag lives in the arguments and only changes the bottom padding.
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
import com.rennotor.ringover.ui.contacts.viewobjects.LetterHeaderContactItemTypes.letterHeader
import com.rennotor.ringover.ui.contacts.viewobjects.TeamContactItemTypes.teamContact
import com.rennotor.uicore.ContactListAdapter
import com.rennotor.uicore.LayoutDefinition
import app.binding.ExternalContactsBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Fragment displaying a pull-to-refresh list of contacts.
 */
class TeamContactsFragment(isEmbedded: Boolean) : BaseFragment() {
    init {
        // Kept in the arguments, so a fragment the system rebuilds through the no-arg constructor reads it back.
        arguments = Bundle().apply { putBoolean("EMBEDDED", isEmbedded) }
    }

    private val isEmbedded: Boolean get() = requireArguments().getBoolean("EMBEDDED")

    /**
     * Scoped to the parent fragment, so this list shares one instance with it;
     * requireParentFragment throws IllegalStateException if the fragment is not nested, first
     * reached in onCreateView.
     */
    internal val parentViewModel: ContactsListViewModel2 by viewModels({ requireParentFragment() })
    /**
     * A Koin view model scoped to this fragment itself.
     */
    internal val contactsViewModel: ContactImportViewModel by viewModel()
    private val meViewModel: MeViewModel by inject()
    /**
     * Assigned in onCreateView, so it must not be read before that runs.
     */
    internal lateinit var binding: ExternalContactsBinding
    internal var items: List<Any> = emptyList()
    var listener: ExternalContactClickListener? = null

    /**
     * The framework recreates fragments through this no-arg constructor; a recreated instance
     * then reads isEmbedded back from its saved arguments.
     */
    constructor() : this(false)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Runs on every onCreateView, so a view rebuilt from the back stack starts the import
        // again.
        contactsViewModel.startImport(requireContext(), parentViewModel, meViewModel)

        binding = ExternalContactsBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onResume(){
        super.onResume()
        // Each return to the foreground switches sync off; only a pull-to-refresh turns it back
        // on.
        contactsViewModel.setSyncEnabled(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.container.setPadding(
            0,
            0,
            0,
            if (isEmbedded) 0 else android.view.c_2.g(100).toInt()
        )

        binding.swipeRefresh.setColorSchemeColors(
            ContextCompat.getColor(requireContext(), R.color.blue),
            ContextCompat.getColor(requireContext(), R.color.blue2),
            ContextCompat.getColor(requireContext(), R.color.blue4)
        )

        binding.swipeRefresh.setOnRefreshListener { contactsViewModel.setSyncEnabled(true) }

        // Tells RecyclerView that changes to its content never change its own size, so it can skip
        // a full layout pass for them.
        binding.recycler.setHasFixedSize(true)
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        // Both layout definitions are registered, so letter headers and team contacts can appear
        // in one list.
        binding.recycler.adapter =
            ContactListAdapter(
                TeamContactsFragmentOnViewCreated21(this),
                listOf<LayoutDefinition>(letterHeader, teamContact)
            )

        com.bumptech.glide.c_2.q(contactsViewModel.syncState, this) { TeamContactsFragmentInitObservables1(this)(it) }
        com.bumptech.glide.c_2.q(parentViewModel.contactsList, this) { TeamContactsFragmentInitObservables2(this)(it) }
        // Any error switches sync off, the same state onResume leaves it in.
        com.bumptech.glide.c_2.q(contactsViewModel.errors, this) {
            contactsViewModel.setSyncEnabled(false)
        }
        com.bumptech.glide.c_2.q(contactsViewModel.progress, this) { TeamContactsFragmentInitObservables3(this)(it) }
        com.bumptech.glide.c_2.r(contactsViewModel.importState, this) { TeamContactsFragmentInitObservables4(this)(it) }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
