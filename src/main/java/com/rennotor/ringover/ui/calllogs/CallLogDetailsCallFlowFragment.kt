/*
 * Shows a call's flow as a vertical list of steps, each a CallFlow drawn from item_call_flow.
 * onCreateView initialises CallLogViewModel with the activity-shared CallFlowStateViewModel and
 * the injected MeViewModel, then builds the binding by hand from the inflated layout.
 * onViewCreated wires a BindableAdapter that reads its item list from viewModel.events when asked,
 * and observes state to toggle the progress bar and events to redraw every row.
 */
package com.rennotor.ringover.ui.calllogs

import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.observe
import androidx.recyclerview.widget.RecyclerView
import com.rennotor.ringover.R
import com.rennotor.ringover.business.MeViewModel
import com.rennotor.ringover.ui.components.BaseFragment
import com.rennotor.uicore.AdapterItemDefinition
import com.rennotor.uicore.BindableAdapter
import com.bumptech.glide.e_2
import app.logging.Loggers
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import extensions.toImageModel
import app.binding.FragmentCallLogDetailsCallFlowBinding

class CallLogDetailsCallFlowFragment : BaseFragment() {

    /**
     * Scoped to this fragment, unlike sharedViewModel, which Koin scopes to the host activity so
     * its state outlives this fragment.
     */
    private val viewModel by viewModel<CallLogViewModel>()

    private val sharedViewModel by sharedViewModel<CallFlowStateViewModel>()

    private val repository by inject<MeViewModel>()

    private lateinit var binding: FragmentCallLogDetailsCallFlowBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Runs before inflation so the view model is ready before onViewCreated observes its state
        // and events.
        viewModel.initialize(requireContext(), sharedViewModel, repository)
        val view = inflater.inflate(R.layout.fragment_call_log_details_call_flow, container, false)
        val progressBar = view.requireChild<FrameLayout>(R.id.progress_bar)
        val recyclerView = view.requireChild<RecyclerView>(R.id.recycler_view)
        // Built directly from the inflated views; the root must be a FrameLayout or this cast
        // throws ClassCastException.
        binding = FragmentCallLogDetailsCallFlowBinding(view as FrameLayout, progressBar, recyclerView, 0)
        return view;
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = BindableAdapter(
                listOf(
                        AdapterItemDefinition(
                                R.layout.item_call_flow,
                                { (viewModel.events.value as List<CallFlow>?) ?: emptyList() },
                                { callFlow: CallFlow ->
                                    val view: View = this
                                    // Every lookup goes through requireChild, so an item layout
                                    // lacking any of these ids fails at once with the id's
                                    // resource name instead of a later null dereference.
                                    val avatarView = view.requireChild<AppCompatImageView>(R.id.avatar)
                                    view.requireChild<FrameLayout>(R.id.avatar_container)
                                    val customView = view.requireChild<AppCompatTextView>(R.id.custom_view)
                                    val dashedLineEndView = view.requireChild<View>(R.id.dash_line_end)
                                    val dashLineStartView = view.requireChild<View>(R.id.dash_line_start)
                                    val durationView = view.requireChild<TextView>(R.id.duration)
                                    val durationContainerView = view.requireChild<LinearLayout>(R.id.duration_container)
                                    val durationIconView = view.requireChild<AppCompatImageView>(R.id.ic_duration)
                                    val ivrTitleView = view.requireChild<TextView>(R.id.ivr_title)
                                    val titleView = view.requireChild<TextView>(R.id.title)
                                    val transferDescView = view.requireChild<TextView>(R.id.transfer_desc)
                                    val containerView = view as ConstraintLayout
                                    Loggers.multiLogger.debug("onViewCreated => callFlow: $callFlow")
                                    // The dashed connector shows above every step but the first
                                    // and below every step but the last; with three steps, the
                                    // second and third get start lines and the first and second
                                    // get end lines.
                                    dashLineStartView.isVisible = !callFlow.isFirst
                                    dashedLineEndView.isVisible = !callFlow.isLast
                                    durationContainerView.isVisible = callFlow.duration != null
                                    transferDescView.isVisible = callFlow.transferDescText != null
                                    ivrTitleView.isVisible = callFlow.ivrTitle != null
                                    // Exactly one of the avatar and the custom badge shows: a
                                    // non-null customViewText replaces the avatar.
                                    avatarView.isVisible = callFlow.customViewText == null
                                    customView.isVisible = callFlow.customViewText != null
                                    customView.text = callFlow.customViewText
                                    callFlow.customViewColor?.let {
                                        // The colour is stored without the leading hash, so
                                        // "FF5722" becomes "#FF5722"; a value parseColor cannot
                                        // read throws IllegalArgumentException. When
                                        // customViewColor is null, the background keeps whatever
                                        // filter it already had.
                                        customView.background.setColorFilter(Color.parseColor("#$it"), PorterDuff.Mode.SRC_ATOP)
                                    }
                                    ivrTitleView.text = callFlow.ivrTitle
                                    titleView.text = callFlow.title
                                    durationView.text = callFlow.duration
                                    transferDescView.text = callFlow.transferDescText
                                    // A remote avatar takes precedence over the customViewIcon
                                    // resource; with neither set, the image view is not touched.
                                    callFlow.avatar?.let { avatarUrl ->
                                        e_2.k(avatarView, avatarUrl.toImageModel())
                                    } ?: callFlow.customViewIcon?.let { res ->
                                        avatarView.setImageResource(res)
                                    }
                                }
                        )
                )
        )
        binding.recyclerView.adapter = adapter
        // Null counts as not loading, so the progress bar shows only for an explicit true.
        viewModel.state.observe(this) { isLoading ->
            binding.progressBar.isVisible = isLoading == true
        }
        // The adapter pulls its list from events.value itself, so any emission just forces a full
        // rebind of all rows.
        viewModel.events.observe(this) {
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}

/** Looks up a required child view, failing with the missing view's resource name. */
private fun <T : View> View.requireChild(id: Int): T =
        findViewById<T>(id) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
