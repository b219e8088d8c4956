/*
 * Shows a contact's phone numbers as a list of rows, each with call and message buttons, and
 * reacts to one-shot events from the view model. onCreateView first initializes the
 * fragment-scoped view model with the shared contact view model and the user view model, then
 * inflates the layout into a binding. onViewCreated builds an adapter that pulls its rows from the
 * current navigationEvents value and redraws whenever that value changes. Events on loadingState
 * then show a toast, place a SIP call, or open a conversation screen.
 */
package com.rennotor.ringover.ui.contacts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.lifecycle.observe
import androidx.recyclerview.widget.RecyclerView
import com.rennotor.ringover.R
import com.rennotor.ringover.business.MeViewModel
import com.rennotor.ringover.business.SipViewModel
import com.rennotor.ringover.tagging.TaggingManagerImpl
import com.rennotor.ringover.ui.account.NavigationIntentFactory
import com.rennotor.ringover.ui.components.BaseFragment
import com.rennotor.uicore.AdapterItemDefinition
import com.rennotor.uicore.BindableAdapter
import com.bumptech.glide.Glide
import app.logging.Loggers
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import utils.ToastUtils
import app.binding.FragmentCallLogDetailsCallFlowBinding

class ContactDetailsInfoFragment : BaseFragment() {

    private val viewModel: ContactsViewModel2 by viewModel()

    /**
     * Scoped to the host activity, so the same instance is shared with the other contact-detail
     * fragments.
     */
    private val sharedViewModel: ContactSharedViewModel by sharedViewModel()

    /**
     * Both are fetched from Koin only on first access, not when the fragment is constructed.
     */
    private val meViewModel: MeViewModel by lazy { getKoin().get() }
    private val sipViewModel: SipViewModel by lazy { getKoin().get() }

    private lateinit var binding: FragmentCallLogDetailsCallFlowBinding

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Runs before the observers in onViewCreated attach, and runs again each time the view is
        // recreated.
        viewModel.initialize(sharedViewModel, meViewModel)

        val root = inflater.inflate(R.layout.fragment_contact_details_info, parent, false)

        // A missing view fails at once with its resource name, rather than as a bare null error
        // later.
        val progressBar = root.findViewById<View>(R.id.progress_bar)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.progress_bar))

        val recyclerView = root.findViewById<RecyclerView>(R.id.recycler_view)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.recycler_view))

        // The casts require the root and the progress bar to be FrameLayouts in this layout; any
        // other type throws ClassCastException here.
        binding = FragmentCallLogDetailsCallFlowBinding(
            root as FrameLayout,
            progressBar as FrameLayout,
            recyclerView,
            1,
        )

        return binding.root
    }

    companion object {
        val defaultValue = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The items lambda reads navigationEvents each time the adapter asks, so a null value
        // gives an empty list and the adapter shows no rows before the first emission.
        val definitions = listOf(
            AdapterItemDefinition(
                layoutId = R.layout.item_contact_number,
                items = {
                    viewModel.navigationEvents.value as List<StateItem>? ?: listOf()
                },
                bind = {
                    bindViews(this, it)
                }
            )
        )
        binding.recyclerView.adapter = BindableAdapter(definitions = definitions)

        // The whole list is refreshed because the rows are re-read from the LiveData value instead
        // of being diffed.
        viewModel.navigationEvents.observe(viewLifecycleOwner) {
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }

        // Event types not listed below fall through to the ignore branch without effect.
        viewModel.loadingState.observe(viewLifecycleOwner) { event ->
            when (event) {
                is InvalidContactFormatEvent -> {
                    ToastUtils.show(requireContext(), event.message)
                }

                is ShowContactEvent -> {
                    Loggers.multiLogger.debug("OneShotAction.OnCall => from: ${event.name}, to: ${event.subtitle}, contact: ${event.contact}")
                    // Passes the event's name, subtitle and status flag, a null fifth argument,
                    // the contact, and a source tag that marks the call as started from a number
                    // row in contact details.
                    sipViewModel.makeCall(
                        meViewModel,
                        event.name,
                        event.subtitle,
                        event.isStatusVisible,
                        null,
                        event.contact,
                        ToastUtils.callSourceTag(TaggingManagerImpl.Companion.SipMakeCallSource.FromContactDetailsNumber)
                    )
                }

                is ContactIdEvent3 -> {
                    // ContactIdEvent3 and ContactIdEvent2 open the same conversation intent and
                    // differ only in the "INTERNAL" or "EXTERNAL" string.
                    startActivity(
                        NavigationIntentFactory.createConversationIntent(
                            event.contactId,
                            "INTERNAL"
                        )
                    )
                }

                is ContactIdEvent2 -> {
                    startActivity(
                        NavigationIntentFactory.createConversationIntent(
                            event.contactId,
                            "EXTERNAL"
                        )
                    )
                }

                else -> {
                    //ignore
                }
            }
        }
    }

    /**
     * Called by the adapter for each row with the row's view, so every lookup below throws if the
     * item layout lacks that view.
     */
    private fun bindViews(view: View, item: StateItem) {
        val btnsContainer= view.findViewById<LinearLayout>(R.id.item_contact_number_btns_container)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.item_contact_number_btns_container))
        val callBtn= view.findViewById<AppCompatImageButton>(R.id.item_contact_number_call_btn)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.item_contact_number_call_btn))
        val image= view.findViewById<AppCompatImageView>(R.id.item_contact_number_image)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.item_contact_number_image))
        val msgBtn= view.findViewById<AppCompatImageButton>(R.id.item_contact_number_msg_btn)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.item_contact_number_msg_btn))
        val picto= view.findViewById<AppCompatImageView>(R.id.item_contact_number_picto)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.item_contact_number_picto))
        val subtitle= view.findViewById<AppCompatTextView>(R.id.item_contact_number_subtitle)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.item_contact_number_subtitle))
        val title= view.findViewById<AppCompatTextView>(R.id.item_contact_number_title)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.item_contact_number_title))

        Loggers.multiLogger.debug("onViewCreated => number: $item")
        // Hiding the container hides both buttons, whatever canSendSms says.
        btnsContainer.isVisible = item.isButtonsVisible
        msgBtn.isVisible = item.canSendSms
        title.text = item.title
        subtitle.text = item.subTitle
        // The row image changes only when the item supplies a resource id.
        item.image?.let { image.setImageResource(it) }
        // Glide shows the world flag while the picto loads, and a null picto sets that flag
        // directly.
        item.picto?.let { value ->
            Glide.with(picto)
                .load(value)
                .placeholder(R.drawable.flag_world)
                .into(picto)
        } ?: picto.setImageResource(R.drawable.flag_world)


        // The listeners are set again on every bind, so a recycled row calls the current item's
        // callbacks, and a null callback makes the tap do nothing.
        callBtn.setOnClickListener {
            item.onClickCall?.invoke()
        }
        msgBtn.setOnClickListener {
            item.onClickMessage?.invoke()
        }
    }

}
