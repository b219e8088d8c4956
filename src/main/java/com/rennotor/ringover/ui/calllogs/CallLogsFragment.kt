/*
 * Shows a paged, searchable and filterable list of call logs, backed by the shared mutable list
 * callLogs that the adapter draws and that page deliveries from CallLogsViewModel fill.
 * onCreateView applies the user filter and inflates the layout. onViewCreated then wires the
 * adapter, scroll, refresh and click handlers, requests the first page and observes the view
 * model, so each delivered page either replaces or extends callLogs before the adapter redraws.
 * Results from launched screens patch or remove single entries in place. onResume may show a
 * one-time extra-settings prompt and, on every resume while notifications are off, a
 * notification-settings prompt.
 */
package com.rennotor.ringover.ui.calllogs

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.rennotor.appcore.CacheHelper
import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.ringover.R
import com.rennotor.ringover.business.MeViewModel
import com.rennotor.ringover.business.SipViewModel
import com.rennotor.ringover.ui.utils.DateUtils

import compat.ContextColorResolver
import androidx.core.app.NotificationManagerCompat
import com.rennotor.ringover.databinding.FragmentCallLogsBinding as KeypadBinding
import extensions.toImageModel
import g.h_2
import app.logging.Loggers
import utils.ToastUtils

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class CallLogsFragment : Fragment() {

    /**
     * Assigned in onCreateView, so touching it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: KeypadBinding
    /**
     * Built in onViewCreated around the same LinearLayoutManager instance that is set on the
     * RecyclerView.
     */
    lateinit var endlessScrollListener: CallLogsLoadMoreListener

    val callLogsViewModel: CallLogsViewModel by viewModel()
    private val sipViewModel: SipViewModel by inject()
    val userRepository: MeViewModel by inject()

    /**
     * Built over callLogs in onViewCreated; every change this fragment makes to callLogs is
     * followed by a notify call on it.
     */
    lateinit var adapter: CallLogAdapter
    /**
     * Cleared and refilled by page deliveries, edited in onActivityResult and read by position in
     * updateDateLabel.
     */
    @JvmField
    val callLogs = arrayListOf<RingoverApiResponse.CallLogResponse>()

    /**
     * Null until the search is closed, which sets it to an empty string; passed as the query of
     * each getCallLogs call made here.
     */
    @JvmField
    var searchQuery: String? = null

    companion object {
        /** The offset of the first page of call logs. */
        const val INITIAL_PAGE = 0
    }

    /**
     * Stops the pull-to-refresh spinner before the toast so that a message ends any refresh still
     * in progress.
     */
    fun showMessage(message: String) {
        binding.swipeRefreshLayout.isRefreshing = false
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Only the two request codes below are handled; any other result is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Reloads from offset 0 with the current searchQuery, so the list is replaced rather
            // than extended.
            1928 -> {
                // Reload the first page
                callLogsViewModel.getCallLogs(0, searchQuery)
            }

            // A null Intent skips the update entirely.
            1929 -> {
                if (data != null) {
                    // The as? cast turns a missing or differently typed extra into null, and the
                    // let below is then skipped.
                    val callLogData =
                        data.getSerializableExtra("calllog") as? RingoverApiResponse.CallLogResponse
                    // update adapter
                    callLogData
                        ?.let {
                            // indexOf relies on CallLogResponse equality; if no entry equals the
                            // returned object, the result is -1 and nothing changes.
                            val notePosition = callLogs.indexOf(it)
                            if (notePosition != -1) {
                                // Result code 87: the call log was deleted
                                if (resultCode == 87) {
                                    // remove(it) drops the first equal element, which is the one
                                    // indexOf found at notePosition.
                                    callLogs.remove(it)
                                    adapter.notifyItemRemoved(notePosition)
                                    // Rebinds every row after the removed one, since their
                                    // positions shifted; itemCount is read after the removal. For
                                    // example, if notePosition is 3 and the adapter then reports 9
                                    // items, rows 3 to 8 (6 items) are rebound.
                                    adapter.notifyItemRangeChanged(
                                        notePosition, adapter.itemCount - notePosition)
                                } else {
                                    // The returned object replaces the stale entry so that its
                                    // edited fields are shown.
                                    callLogs[notePosition] = callLogData
                                    adapter.notifyItemChanged(notePosition)
                                }
                            }
                        }
                }
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Runs each time the view is recreated, before inflation, passing the user view model to
        // the filter.
        callLogsViewModel.applyFilter(userRepository)

        binding = KeypadBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Skips the prompts if the fragment is no longer attached, because requireContext() would
        // throw.
        if (!isAdded) return

        // These two debug lines only log the values that the condition below tests.
        Loggers.multiLogger.debug(
                "canDrawOverlays => MIUIUtils.isMIUI(): %s",
                Build.MANUFACTURER.lowercase() == "xiaomi"
        )
        Loggers.multiLogger.debug(
                "canDrawOverlays => isShowExtraPermission: %s",
                ToastUtils.persistenceManager().isShowExtraPermissions()
        )

        // The flag is cleared before the dialog is built, so the prompt appears at most once even
        // if the user cancels.
        if (Build.MANUFACTURER.lowercase() == "xiaomi" && ToastUtils.persistenceManager().isShowExtraPermissions()) {
            ToastUtils.persistenceManager().setShowExtraPermissions(false)

            val intent = com.bumptech.glide.d_2.G(requireContext().packageName)
            val builder = h_2(requireContext())
            builder.q(getString(R.string.dialogue_extra_settings_title))
            builder.j(getString(R.string.dialogue_extra_settings_description))
            builder.n(
                    getString(R.string.dialogue_extra_settings_positive_btn)
            ) { _, _ ->
                startActivity(intent)
            }
            builder.l(getString(R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
            }
            builder.setIcon(android.R.drawable.ic_dialog_info)
            builder.i(false)
            builder.r()
        }

        // Not guarded by any flag, so this prompt returns on every resume while notifications stay
        // disabled.
        if (!NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()) {
            Loggers.multiLogger.debug("notificationsEnabled => disabled")
            val builder = h_2(requireContext())
            builder.q(getString(R.string.dialogue_settings_notif_title))
            builder.j(getString(R.string.dialogue_settings_notif_description))
            builder.n(
                    getString(R.string.dialogue_settings_notif_positive_btn)
            ) { _, _ ->
                val intent: Intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Intent().apply {
                        action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                        putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
                    }
                } else {
                    Intent().apply {
                        action = "android.settings.APP_NOTIFICATION_SETTINGS"
                        putExtra("app_package", requireContext().packageName)
                        putExtra(
                                "app_uid",
                                requireContext().applicationInfo.uid
                        )
                    }
                }
                startActivity(intent)
            }
            builder.l(getString(R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
            }
            builder.setIcon(android.R.drawable.ic_dialog_alert)
            builder.i(false)
            builder.r()
        }
    }

    /**
     * The page observer below redraws the whole list with notifyDataSetChanged.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Same attachment guard as in onResume; setup is skipped entirely if it fails.
        if (!isAdded) return

        binding.swipeRefreshLayout.setColorSchemeColors(
                ContextColorResolver.getColor(requireContext(), R.color.blue),
                ContextColorResolver.getColor(requireContext(), R.color.blue2),
                ContextColorResolver.getColor(requireContext(), R.color.blue4)
        )

        // All three permission flags are read once, from the current value of eventsLiveData; a
        // null value makes each flag false, and later user updates do not reach this adapter.
        adapter = CallLogAdapter(
                requireContext(),
                callLogs,
                (userRepository.eventsLiveData.value as RingoverApiResponse.UserResponse?)?.permissions?.isTranscription == true,
                (userRepository.eventsLiveData.value as RingoverApiResponse.UserResponse?)?.team?.permissions?.isCallsMissedDetails == true,
                (userRepository.eventsLiveData.value as RingoverApiResponse.UserResponse?)?.permissions?.isCallNote == true
        )

        adapter.onItemClickListener = CallLogClickListener(this, 2)

        adapter.onItemLongClickListener = CallLogLongClickListener(this)

        val linearLayoutManager = LinearLayoutManager(requireContext())
        // Receives the layout manager instance that is assigned to the RecyclerView just below.
        endlessScrollListener = CallLogsLoadMoreListener(this, linearLayoutManager)
        binding.recyclerView.apply {
            layoutManager = linearLayoutManager
            adapter = this@CallLogsFragment.adapter
            addOnScrollListener(endlessScrollListener)
            setItemViewCacheSize(5)
            isDrawingCacheEnabled = true
            drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
            // Declares that item changes never resize the RecyclerView itself.
            setHasFixedSize(true)
            // A second scroll listener, added alongside the load-more listener.
            addOnScrollListener(CallLogsScrollListener(this@CallLogsFragment))
        }

        binding.swipeRefreshLayout.setOnRefreshListener(
            CallLogsDelegate(this)
        )

        android.view.c_2.l(binding.filterButton) {
            if (!isAdded) return@l
            startActivity(
                CallLogsFiltersActivity.newIntent())
        }

        android.view.c_2.l(binding.closeSearch) {
            if (!isAdded) return@l

            android.view.c_2.h(binding.closeSearch)
            // The text is cleared only when it is non-empty.
            if (binding.callLogsSearchTxt.text?.isNotEmpty() == true) {
                binding.callLogsSearchTxt.text = ""
            }
            // The query becomes an empty string rather than null, and the list then reloads from
            // offset 0.
            searchQuery = ""
            callLogsViewModel.getCallLogs(0, searchQuery)
        }

        android.view.c_2.l(binding.callLogsSearchIcon) {
            if (!isAdded) return@l
            callLogsViewModel.openSearch()
        }

        android.view.c_2.l(binding.callLogsSearchTxt) {
            if (!isAdded) return@l
            callLogsViewModel.openSearch()
        }

        android.view.c_2.l(binding.filterMyLogsButton) {
            if (!isAdded) return@l
            callLogsViewModel.toggleMyLogsFilter()
        }

        com.bumptech.glide.e_2.k(binding.filterMyLogsButton, R.drawable.ic_default_profil)

        // The first page is requested before the observers are attached; the observers are bound
        // to viewLifecycleOwner, so they stop when the view is destroyed.
        callLogsViewModel.getCallLogs(0, searchQuery)
        com.bumptech.glide.c_2.q(callLogsViewModel.loadState, viewLifecycleOwner) { loading ->
            binding.swipeRefreshLayout.isRefreshing = false
            android.view.c_2.n(binding.progressBar, loading)
        }

        com.bumptech.glide.c_2.q(callLogsViewModel.errors, viewLifecycleOwner) {
            binding.swipeRefreshLayout.isRefreshing = false
            // A delivery with append false replaces the list; one with append true adds the next
            // page to its end.
            if (!it.append) callLogs.clear()

            callLogs.addAll(it.callLogs)
            // The whole accumulated list, not only the new page, is written to the cache under
            // "CALL_LOGS" after every delivery.
            CacheHelper.instance.persistObjectToPath(callLogs, "CALL_LOGS")

            adapter.notifyDataSetChanged()
            com.bumptech.glide.e_2.k(
                binding.filterMyLogsButton,
                it.avatar?.toImageModel() ?: R.drawable.ic_default_profil
            )
            // The tint is the primary color while the my-logs filter is on, and the grey color
            // otherwise.
            val tint = ColorStateList.valueOf(
                ContextColorResolver.getColor(
                    requireContext(),
                    if (it.hasFilterMyLogs) R.color.primary else R.color.colorGreyLeve1
                )
            )
            android.view.c_2.c(binding.filterMyLogsButton, android.view.c_2.g(45), tint)

            android.view.c_2.n(binding.emptyView, callLogs.size == 0)

            android.view.c_2.n(binding.recyclerView, callLogs.size > 0)

            android.view.c_2.n(binding.date, callLogs.size > 0)

            // Marks the filter button as active when any filter is set; for example, 2 filters
            // activate it and 0 does not.
            binding.filterButton.isActivated = it.filtersNumber > 0

            binding.swipeRefreshLayout.isRefreshing = false

            // Refreshes the sticky date, since the first visible row may now hold a different
            // entry.
            updateDateLabel()
        }

        com.bumptech.glide.c_2.r(callLogsViewModel.callLogsLiveData, viewLifecycleOwner) {
            // Any event type not matched below is ignored.
            when (it) {
                is ShowMessage -> ToastUtils.showMessage(
                    requireContext(),
                    it.message
                )

                is OnSearch -> {
                    // A new bottom sheet is built for every search event, with SearchCallback
                    // bound to this fragment.
                    CallLogsSearchBottomSheet(false)
                        .also { searchCallLogsBottomSheet ->
                            searchCallLogsBottomSheet.contactSheet = SearchCallback(this)
                            com.bumptech.glide.d_2.F(childFragmentManager, searchCallLogsBottomSheet)
                        }
                }

                is CallLogReceived -> {
                    // Inbound calls share the caller (from) and outbound calls share the callee
                    // (to); a null direction leaves phoneNumber null, so EXTRA_TEXT is null too.
                    val phoneNumber =
                        when (it.callLog.direction) {
                            RingoverApiResponse.CallLogResponse.CallLogDirection.Inbound ->
                                it.callLog.from

                            RingoverApiResponse.CallLogResponse.CallLogDirection.Outbound ->
                                it.callLog.to

                            null -> null
                        }
                    // Sends the number in international form as plain text through a system
                    // chooser.
                    Intent()
                        .also { intent ->
                            intent.action = Intent.ACTION_SEND
                            intent.type = "text/plain"
                            intent.putExtra(
                                Intent.EXTRA_TEXT,
                                phoneNumber?.international
                            )
                            startActivity(
                                Intent.createChooser(intent, getString(R.string.settings_personal_info_send_to_title))
                            )
                        }
                }

                else -> Unit
            }
        }
    }

    /**
     * Sets the date label from the first visible row; it returns early if the layout manager is
     * not a LinearLayoutManager.
     */
    fun updateDateLabel() {
        val firstVisibleItemPosition =
                (binding.recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition()
                        ?: return
        // findFirstVisibleItemPosition gives -1 when no row is visible, so the bounds check skips
        // that case and any position past the end of callLogs.
        if (callLogs.size > firstVisibleItemPosition && firstVisibleItemPosition >= 0) {
            val prettyDate =
                    DateUtils.formatRelativeDay(
                            requireContext(),
                            callLogs[firstVisibleItemPosition].createdOn,
                            true,
                            false
                    ).orEmpty()
            // First letter upper case, the rest lower case
            val dateLabel = prettyDate.take(1).uppercase() + prettyDate.drop(1).lowercase()
            // For example, a formatted value of "yESTERDAY" becomes "Yesterday", and a null result
            // from formatRelativeDay gives an empty label.
            binding.date.text = dateLabel
        }
    }
}
