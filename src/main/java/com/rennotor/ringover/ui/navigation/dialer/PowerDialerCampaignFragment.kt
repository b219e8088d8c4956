/*
 * Shows the power dialer campaign list as a RecyclerView driven by DialerViewModel2. onCreateView
 * inflates the layout and builds ChooseNumberTemplateBinding by hand, so it must run before
 * onViewCreated reads the lateinit binding. onViewCreated wires an adapter whose rows come from
 * the list held in errorState. It also observes three LiveData values: contactsState toggles the
 * progress bar, errorState switches between the empty-state text and the list, and priceState
 * carries DialerMessage text shown as a toast. The shared CampaignSharedViewModel is handed to the
 * view model before any of this.
 */
package com.rennotor.ringover.ui.navigation.dialer

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import android.view.c_2
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import utils.ToastUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rennotor.ringover.MainApplication
import com.rennotor.ringover.R
import com.rennotor.ringover.databinding.ChooseNumberTemplateBinding
import com.rennotor.ringover.databinding.ProgressBarBinding
import com.rennotor.ringover.ui.contacts.PagingScrollListener
import com.rennotor.uicore.AdapterItemDefinition
import com.rennotor.uicore.BindableAdapter

class PowerDialerCampaignFragment : Fragment() {
    private lateinit var binding: ChooseNumberTemplateBinding

    /**
     * Scoped to the parent fragment when there is one, otherwise to the activity, so this fragment
     * gets the instance its host already holds.
     */
    private val parentViewModel by sharedViewModel<CampaignSharedViewModel>(owner = { ViewModelOwner.from(parentFragment ?: activity as ViewModelStoreOwner) })
    val viewModel by viewModel<DialerViewModel2>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Called before the views exist, so the view model has the shared model before
        // onViewCreated starts observing.
        viewModel.selectContact(parentViewModel)
        val rootView = inflater.inflate(R.layout.fragment_power_dialer_campaign, container, false)
        // Each required view lookup throws with the missing id's resource name instead of failing
        // later on a null.
        val emptyState = rootView.findViewById<AppCompatTextView>(R.id.campaign_empty_state)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.campaign_empty_state))
        val recyclerView = rootView.findViewById<RecyclerView>(R.id.campaign_recyclerview)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.campaign_recyclerview))
        val progressBar = rootView.findViewById<View>(R.id.progress_bar)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.progress_bar))
        // The cast requires the layout's root to be a FrameLayout; any other root type throws
        // ClassCastException here.
        binding = ChooseNumberTemplateBinding(
            root = rootView as FrameLayout,
            emptyState = emptyState,
            recyclerView = recyclerView,
            progressBar = ProgressBarBinding.bind(progressBar),
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both values are computed once per view and reused by every row the adapter binds.
        val cornerRadius = c_2.g(5)
        val backgroundColor = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.bgColorLevel2))


        val title = getString(R.string.power_dialer)
        viewModel.setPhoneNumber(title)

        val recycler = binding.recyclerView
        recycler.setHasFixedSize(true)
        recycler.layoutManager = LinearLayoutManager(requireContext())
        // The items lambda reads errorState at each call, so notifyDataSetChanged makes the
        // adapter pick up the latest list, and a null value yields no rows. Each bind throws if a
        // row layout lacks a required id, and attaches the item's onClickItem, which may be null.
        val adapterDefinitions = AdapterItemDefinition<CampaignItemState>(
            layoutId = R.layout.item_power_dialer_campaign,
            items = { (viewModel.errorState.value as List<CampaignItemState>?) ?: emptyList() },
            bind = { item -> val view = this
                val description = view.findViewById<AppCompatTextView>(R.id.campaign_description)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.campaign_description))
                val progress = view.findViewById<AppCompatTextView>(R.id.campaign_progress)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.campaign_progress))
                val title = view.findViewById<AppCompatTextView>(R.id.campaign_title)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.campaign_title))
                val roundLayout = view as ConstraintLayout

                title.text = item.campaignName
                description.text = item.campaignDescription
                progress.text = item.campaignProgressPercent

                c_2.l(view) { item.onClickItem?.invoke() }
                c_2.c(
                    roundLayout, cornerRadius,
                    backgroundColor,
                )
            }
        )
        recycler.adapter = BindableAdapter(definitions = listOf(adapterDefinitions))
        recycler.setOnScrollChangeListener(PagingScrollListener(recycler, this, 6))

        // A null loading value is treated as false.
        viewModel.contactsState.observe(viewLifecycleOwner) { loading ->
            c_2.n(binding.progressBar.root, loading == true)
        }
        // An empty list shows the empty-state text and hides the recycler; a non-empty one does
        // the reverse.
        viewModel.errorState.observe(viewLifecycleOwner) { campaigns ->
            val showEmpty = (campaigns as List<*>).isEmpty()
            c_2.n(binding.emptyState, showEmpty)
            c_2.n(binding.recyclerView, !showEmpty)

            // The refresh is skipped while the list is empty, since the recycler is hidden then.
            if (!showEmpty) {
                 binding.recyclerView.adapter?.notifyDataSetChanged()
            }
        }

        // Empty messages are ignored, so only non-empty text reaches ToastUtils.
        viewModel.priceState.observe(viewLifecycleOwner) { title ->
            val context = MainApplication.currentActivity

            (title as DialerMessage).message.takeIf { it.isNotEmpty() }?.let { ToastUtils.show(requireContext(), it) }
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
