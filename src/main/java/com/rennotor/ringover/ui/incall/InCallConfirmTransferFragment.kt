/*
 * Shows one selected contact in a single-row list, with transfer, ask-transfer, hang-up and
 * voicemail buttons whose clicks are handed to the view model. onCreateView links the view model
 * to the parent dialer view model before the layout is inflated. onViewCreated then initializes
 * the view model with the two injected view models, builds an adapter that reads transferItems
 * through a lambda, and fills that list from the "CONTACT" argument. Button visibility follows
 * askTransferState.
 */
package com.rennotor.ringover.ui.incall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.observe
import androidx.recyclerview.widget.LinearLayoutManager
import com.rennotor.ringover.R
import com.rennotor.ringover.business.MeViewModel
import com.rennotor.ringover.business.SipViewModel
import com.rennotor.ringover.ui.contacts.viewobjects.ContactItemViewObject
import com.rennotor.ringover.ui.contacts.viewobjects.ExternalContactItemTypes
import com.rennotor.ringover.ui.contacts.viewobjects.ExternalContactItemViewObject
import com.rennotor.ringover.ui.contacts.viewobjects.IvrContactItemTypes
import com.rennotor.ringover.ui.contacts.viewobjects.IvrContactItemViewObject
import com.rennotor.ringover.ui.contacts.viewobjects.PhoneContactItemTypes
import com.rennotor.ringover.ui.contacts.viewobjects.PhoneContactItemViewObject
import com.rennotor.ringover.ui.contacts.viewobjects.TeamContactItemTypes
import com.rennotor.ringover.ui.contacts.viewobjects.TeamContactItemViewObject
import com.rennotor.uicore.ContactListAdapter
import com.rennotor.uicore.ViewObjectWrapper
import sheetbinding.InCallConfirmTransferBinding
import org.koin.android.ext.android.inject
import com.rennotor.appcore.sipmanager.parentViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class InCallConfirmTransferFragment : Fragment() {

    companion object {
        const val NONE = 0
    }

    private lateinit var binding: InCallConfirmTransferBinding
    private val parentViewModel: DialerViewModel by parentViewModel()
    private val viewModel: BaseInCallContactViewModel by viewModel()

    private val accountRepository: MeViewModel by inject()
    private val callRepository: SipViewModel by inject()

    /**
     * Starts empty, so the list shows no rows until a contact argument is wrapped. The adapter
     * sees a new value only after refreshItems is called.
     */
    private var transferItems: List<ViewObjectWrapper> = emptyList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs before onViewCreated, so the parent is already set when init runs and the click
        // handlers later reach the view model.
        viewModel.setParentViewModel(parentViewModel)
        val view = inflater.inflate(R.layout.fragment_in_call_confirm_transfer, container, false)
        // binding is lateinit, so touching it before this assignment throws
        // UninitializedPropertyAccessException.
        binding = InCallConfirmTransferBinding.bind(view)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before the click listeners and observers are registered, so both act on a view
        // model that already has its repositories.
        viewModel.init(accountRepository, callRepository)

        // The adapter is built with these four types and the selected contact is wrapped with one
        // of them. Every wrapper therefore uses a layout type the adapter knows.
        val ivrContactItemLayout = IvrContactItemTypes.ivrContact
        val teamContactItemLayout = TeamContactItemTypes.teamContact
        val externalContactItemLayout = ExternalContactItemTypes.externalContact
        val phoneContactItemLayout = PhoneContactItemTypes.phoneContact

        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(requireContext())
            // Tells RecyclerView that changes to its items do not change its own size, so it can
            // skip relayout of the parent.
            setHasFixedSize(true)
            isNestedScrollingEnabled = true
            // The lambda is read each time the adapter needs items, rather than capturing the
            // empty list present at construction.
            adapter =
                ContactListAdapter(
                    { transferItems },
                    listOf(
                        ivrContactItemLayout,
                        teamContactItemLayout,
                        externalContactItemLayout,
                        phoneContactItemLayout
                    )
                )
        }
        binding.transfer.setOnClickListener {
            viewModel.clickOnTransferCallToContact()
        }
        binding.ask.setOnClickListener {
            viewModel.clickOnAskTransfer()
        }
        binding.hangup.setOnClickListener {
            viewModel.clickOnHangup()
        }
        binding.voicemail.setOnClickListener {
            viewModel.clickOnTransferToVoicemail()
        }

        // If arguments are null, or "CONTACT" is missing or not a ContactItemViewObject, the safe
        // cast gives null and nothing is selected.
        arguments?.let { args ->
            val selectedContact =
                args.getSerializable("CONTACT") as? ContactItemViewObject
            selectedContact?.let {
                // The view model is told of the contact before the when runs. A subtype outside
                // the four branches is still selected but gives an empty list. Example: a
                // TeamContactItemViewObject becomes one wrapper carrying teamContactItemLayout.
                viewModel.onContactSelected(selectedContact)

                // Show only the selected contact, with the layout matching its type
                transferItems = when (selectedContact) {
                    is IvrContactItemViewObject -> listOf(
                        ViewObjectWrapper(
                            ivrContactItemLayout,
                            selectedContact
                        )
                    )

                    is TeamContactItemViewObject -> listOf(
                        ViewObjectWrapper(
                            teamContactItemLayout,
                            selectedContact
                        )
                    )

                    is ExternalContactItemViewObject -> listOf(
                        ViewObjectWrapper(
                            externalContactItemLayout,
                            selectedContact
                        )
                    )

                    is PhoneContactItemViewObject -> listOf(
                        ViewObjectWrapper(
                            phoneContactItemLayout,
                            selectedContact
                        )
                    )

                    else -> emptyList()
                }
                (binding.recyclerView.adapter as? ContactListAdapter)?.refreshItems()
            }
        }

        // Observed with viewLifecycleOwner, so updates stop when the view is destroyed. Each
        // emission sets three buttons from its flags and hides hangup whatever the state holds.
        viewModel.askTransferState.observe(viewLifecycleOwner) {
            if (it.isBtnTransferVisible) binding.transfer.isVisible = true
            else binding.transfer.isVisible = false

            binding.ask.isVisible = it.isBtnAskTransferVisible

            binding.voicemail.isVisible = it.isBtnTransferToVoicemailVisible

            binding.hangup.isVisible = false
        }

        // isVoicemail is true only when the emitted state is a VoicemailAction, and false for
        // every other state.
        viewModel.transferState.observe(viewLifecycleOwner) {
            val isVoicemail = when (it) {
                is VoicemailAction -> true
                else -> false
            }
        }
    }
}
