/*
 * Builds the account settings screen: it styles a set of layouts, wires each one through c_2.l to
 * an AccountDetailsViewModel handler, then renders whatever that view model publishes. The view
 * model must be attached in onCreateView and given the shared MeViewModel in onViewCreated before
 * any observer is registered. An AccountState stream sets visibility flags, name, avatar, status
 * and version text. A separate AccountEvent stream triggers one-shot actions: opening the
 * dashboard, a help dialog, the privacy page, a toast or a logout confirmation. Responses from
 * MeViewModel and the parent's message state are observed alongside.
 */
package com.rennotor.ringover.ui.account

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.c_2
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.ringover.R
import com.rennotor.ringover.business.MeViewModel
import com.rennotor.ringover.databinding.FragmentMainSettingsBinding
import common.CoroutineUtils
import androidx.lifecycle.LiveData
import com.rennotor.appcore.sipmanager.parentViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.logging.Loggers
import utils.ToastUtils
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainSettingsFragment : Fragment(), CoroutineScope {

    /**
     * The fragment is its own CoroutineScope by delegating to this MainScope, so the bare launch
     * in showConfirmLogout runs on the main dispatcher.
     */
    private val coroutineScope = MainScope()

    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext

    // ACTIVITY VIEWMODEL

    private val parentViewModel: AccountViewModel3 by parentViewModel()

    // VIEWMODEL

    private val viewModel: AccountDetailsViewModel by viewModel()

    // BUSINESS

    private val meBusiness: MeViewModel by inject()

    /**
     * Reassigned on every onCreateView, and the state and event observers read this property
     * rather than a captured copy, so after the view is recreated they write into the new binding.
     */
    private lateinit var binding: FragmentMainSettingsBinding

    /**
     * Lives as long as the fragment instance, not the view, so a second onViewCreated after view
     * recreation skips the registrations below.
     */
    private var observablesStarted = false

    /**
     * attach runs before inflation, so the view model already has a context and the parent view
     * model by the time onViewCreated calls initState.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        viewModel.attach(requireContext(), parentViewModel)

        binding = FragmentMainSettingsBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Loggers.log("onViewCreated => ")
        // initState must come before the observers below are registered; they read the state it
        // prepares.
        viewModel.initState(meBusiness)

        // DISCONNECTED

        val accountView = binding.statusColor
        // round_disconnected is only the starting value for statusColor; the account-state
        // observer later passes accountState.status to the same call.
        com.bumptech.glide.e_2.k(accountView, R.drawable.round_disconnected)

        // BACKGROUND

        val colorInt = ContextCompat.getColor(requireContext(), R.color.bgColorLevel1)
        // One ColorStateList instance is shared by every layout in the list below.
        val colorStateList = ColorStateList.valueOf(colorInt)
        val views = listOf<ViewGroup>(
            binding.nameLayout,
            binding.nameLayout,
            binding.snoozeLayout,
            binding.groupsLayout,
            binding.settingsLayout,
            binding.statsLayout,
            binding.legacyLayout,
            binding.dashboardLayout,
            binding.debugLayout,
            binding.logoutLayout
        )

        // The value from c_2.g(5) is computed once and passed, with the same colors, for each
        // layout in the list.
        val corners = c_2.g(5)
        for (item in views)
            c_2.c(item, corners, colorStateList)

        // ON CLICK

        c_2.l(binding.snoozeLayout) { viewModel.onSnoozeClick() }
        c_2.l(binding.settingsLayout) { viewModel.onSettingsClick() }
        c_2.l(binding.statsLayout) { viewModel.onStatsClick() }
        c_2.l(binding.legacyLayout) { viewModel.onPrivacyPolicyClick() }
        c_2.l(binding.groupsLayout) { viewModel.onGroupsClick() }
        c_2.l(binding.dashboardLayout) { viewModel.onDashboardClick() }
        c_2.l(binding.logoutLayout) { viewModel.onLogoutClick() }

        // None of these lambdas touch the UI directly; any visible result comes back through the
        // observers registered below.
        c_2.l(binding.snoozeHelp) { viewModel.onSnoozeHelpClick() }

        c_2.l(binding.debugLayout) { viewModel.onDebugClick() }

        // LIVE DATA

        com.bumptech.glide.c_2.q(meBusiness.eventsLiveData as LiveData<RingoverApiResponse.UserResponse>, viewLifecycleOwner) { result: RingoverApiResponse.UserResponse ->
            Loggers.log("meViewModel => $result")

            // The UserResponse is only logged; updateState is called on every emission, whatever
            // the response holds.
            viewModel.updateState()
        }

        // ACTIVITY

        parentViewModel.getNavigationViewModel()?.messageState?.let { messageState ->
            com.bumptech.glide.c_2.q(messageState, viewLifecycleOwner) { message_: String ->
                binding.titleSnoozeTimer.text = message_
            }
        }

        // The two observers below use the fragment as lifecycle owner instead of
        // viewLifecycleOwner, so they outlive a destroyed view; without the flag, a recreated view
        // would add a second observer to each stream.
        if (!observablesStarted) { // prevents observing twice
            observablesStarted = true

            // ACCOUNT STATES

            com.bumptech.glide.c_2.q(viewModel.getEvents() as LiveData<AccountState>, this) { accountState ->
                c_2.n(binding.dashboardLayout, accountState.isDashboardVisible)
                c_2.n(binding.groupsLayout, accountState.isGroupsVisible)

                c_2.n(binding.snoozeLayout, accountState.isSnoozeVisible)
                c_2.n(binding.updateAvailable, accountState.isUpdateAvailableVisible)

                val isSnoozeViewsVisible = accountState.isSnoozeViewsVisible

                // One flag drives both statusDetails and snoozeHelp, so they always show or hide
                // together.
                c_2.n(binding.statusDetails, isSnoozeViewsVisible)
                c_2.n(binding.snoozeHelp, isSnoozeViewsVisible)

                c_2.n(binding.titleSnoozeTimer, accountState.isSnoozeDurationVisible)

                c_2.n(binding.statsLayout, accountState.isStatsVisible)

                binding.name.text = accountState.name

                val avatarEncoded = accountState.avatar
                // A null avatar leaves whatever image binding.avatar already shows; only a
                // non-null value is converted and applied.
                if (avatarEncoded != null) {
                    val avatarDecoded = CoroutineUtils.toAvatarModel(avatarEncoded)
                    com.bumptech.glide.e_2.k(binding.avatar, avatarDecoded)
                }

                com.bumptech.glide.e_2.k(binding.statusColor, accountState.status)
                binding.statusText.text = accountState.statusDescription

                binding.statusDetails.text = accountState.statusSnoozeDescription
                binding.versionText.text =
                    getString(R.string.you_are_using_the_version, accountState.currentVersion)
            }

            // EVENTS

            com.bumptech.glide.c_2.r(viewModel.getState() as LiveData<AccountEvent>, this) { accountEvent: AccountEvent ->
                when (accountEvent) {
                    is DashboardEvent -> {
                        // The dashboard app is tried first; its URL is the fixed scheme followed
                        // by the deeplink_main string.
                        val deeplinkOpened = openAppFromDeeplink(
                            requireContext(),
                            "rennotor.dashboard://${getString(R.string.deeplink_main)}"
                        )
                        // Fallback when no app took the deep link: the browser URL is formatted
                        // from url_dashboard_access with the event's token and email as its two
                        // arguments.
                        if (!deeplinkOpened) {
                            val urlBrowser = requireContext().getString(
                                R.string.url_dashboard_access,
                                accountEvent.token,
                                accountEvent.email
                            )
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.data = Uri.parse(urlBrowser)

                            // startActivity throws when no app can handle the intent; the error is
                            // logged and the screen stays as it is.
                            try {
                                startActivity(intent)
                            } catch (exception: Exception) {
                                Loggers.log("MainSettingsViewModelInterface.OneShotAction.OnDashboard => error: ${exception.message}")
                                exception.printStackTrace()
                            }
                        }
                    }
                    is LogoutEvent -> {
                        // A logout event does not log out by itself; the user must confirm in the
                        // dialog first.
                        showConfirmLogout()
                    }
                    is SnoozeHelpEvent -> {
                        Loggers.log("MainSettingsViewModelInterface.OneShotAction.OnSnoozeHelp =>")
                        val snoozeHelpDialog = SnoozeHelpDialog()
                        com.bumptech.glide.d_2.F(childFragmentManager, snoozeHelpDialog)
                    }
                    is PrivacyPolicyEvent -> {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse("https://www.vendor.example/privacy")

                        try {
                            startActivity(intent)
                        } catch (exception: Exception) {
                            Loggers.log("MainSettingsViewModelInterface.OneShotAction.OnPrivacyPolicy => error: ${exception.message}")
                            exception.printStackTrace()
                        }
                    }
                    is ErrorEvent -> {
                        // The event's message is shown as given, with no extra formatting.
                        ToastUtils.show(requireContext(), accountEvent.message)
                    }
                }
            }
        }

    }

    // Returns true when an activity handled the deeplink.
    private fun openAppFromDeeplink(context: Context, url: String): Boolean {
        Loggers.log("openAppFromDeeplink => url: $url")
        // Android's startActivity throws when no activity matches the intent, so returning false
        // here lets the caller fall back to the browser.
        return try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            true
        } catch (exception: Exception) {
            false
        }
    }

    /** What the confirm dialog's positive button starts (PositiveDialogClickListener): a 500 ms pause, then logout. */
    val confirmLogoutBlock: suspend CoroutineScope.() -> Unit = {
        delay(500L)
        viewModel.logout()
    }

    private fun showConfirmLogout() {
        Loggers.log("showConfirmLogout =>")

        val alert = AlertDialog.Builder(requireContext())

        // With cancelable false, back presses and outside touches do not dismiss the dialog; only
        // its two buttons close it.
        alert.setCancelable(false)
        alert.setTitle(R.string.account_confirm_logout_dialog_title)
        alert.setMessage(R.string.account_confirm_logout_dialog_msg)

        alert.setPositiveButton(R.string.account_confirm_logout_dialog_btn_positive) { _, _ ->
            launch {
                // Runs in the fragment's MainScope: a 500 ms pause, then viewModel.logout, so the
                // logout happens after the dialog has closed.
                delay(500L)
                viewModel.logout()
            }
        }
        alert.setNegativeButton(R.string.cancel) { dialogInterface, _ ->
            dialogInterface.dismiss()
        }

        val dialog = alert.create()

        // AlertDialog creates its buttons only when shown, so getButton returns null before this
        // point; recoloring here is what makes the positive button red.
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setTextColor(ContextCompat.getColor(requireContext(), android.R.color.holo_red_dark))
        }
        dialog.show()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, not only the first, so the view model can
        // refresh state that changed while the screen was hidden.
        viewModel.onResume()
    }

}
