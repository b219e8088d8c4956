/*
 * Hosts the account area: it inflates a layout with one container and swaps child screens into it
 * according to events from an AccountViewModel3. onCreateView must run first, because it hands the
 * parent NavigationViewModel to that view model and creates the binding that later steps read.
 * onViewCreated then seeds the view model from MeViewModel and sends key events from the root view
 * to AccountKeyListener. It also maps each event from the view model's liveData to a child screen,
 * and asks for the first screen last. Every screen change goes through replaceFragment, which puts
 * the transaction on the child back stack so that ChildBackEvent can undo it.
 */
package com.rennotor.ringover.ui.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import app.logging.Loggers
import app.support.AccountBinding
import com.rennotor.ringover.R
import com.rennotor.ringover.business.MeViewModel
import com.rennotor.ringover.ui.account.groups.TeamUserGroupsFragment
import com.rennotor.ringover.ui.account.settings.SettingsFragment
import com.rennotor.ringover.ui.account.settings.account.PersonalInfosFragment
import com.rennotor.ringover.ui.account.settings.blacklist.BlackListSettingsFragment
import com.rennotor.ringover.ui.account.settings.callforwarding.CallForwardingSettingsFragment
import com.rennotor.ringover.ui.account.settings.connected.ConnectedDevicesSettingsFragment
import com.rennotor.ringover.ui.account.settings.debug.DebugFragment
import com.rennotor.ringover.ui.account.settings.incomingcalls.IncomingCallsSettingsFragment
import com.rennotor.ringover.ui.account.settings.notifications.ConfigurationSettingsFragment
import com.rennotor.ringover.ui.account.settings.outgoingcalls.OutgoingCallsSettingsFragment
import com.rennotor.ringover.ui.account.settings.password.ChangePasswordSettingsFragment
import com.rennotor.ringover.ui.account.settings.permissions.PermissionsSettingsFragment
import com.rennotor.ringover.ui.account.settings.regionalsettings.RegionalSettingsFragment
import com.rennotor.ringover.ui.account.settings.sip.SipSettingsFragment
import com.rennotor.ringover.ui.account.settings.voicemail.VoicemailFragment
import com.rennotor.ringover.ui.account.settings.workinghours.WorkingHoursForDayFragment
import com.rennotor.ringover.ui.account.settings.workinghours.WorkingHoursSettingsFragment
import com.rennotor.ringover.ui.account.statistics.StatisticsFragment
import com.rennotor.ringover.ui.components.NotAllowedFragment
import com.rennotor.ringover.ui.dialogs.ChooseSnoozeBottomSheetDialog
import com.rennotor.ringover.ui.navigation.NavigationViewModel
import com.rennotor.appcore.sipmanager.parentViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class AccountFragment : Fragment() {
    private lateinit var binding: AccountBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Runs on every view creation, before onViewCreated, so the view model already holds the
        // parent NavigationViewModel when initState and showMainSettingsFragment are called.
        this.settingsViewModel.setNavigationViewModel(this.parentNavigationViewModel)

        val view = inflater.inflate(R.layout.fragment_account, container, false)
        // Fails at once with a NullPointerException naming the ID if fragment_account has no
        // fragment_container, instead of failing later inside replaceFragment.
        val fragmentContainer: FrameLayout =
            view.findViewById(R.id.fragment_container)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.resources.getResourceName(R.id.fragment_container)
                    )
                )
        // The cast requires the layout root to be a LinearLayout, or a ClassCastException is
        // thrown; binding is lateinit, so any use of it before this assignment throws.
        binding = AccountBinding(5, view as LinearLayout, fragmentContainer)
        return binding.root
    }

    private val parentNavigationViewModel: NavigationViewModel by parentViewModel()

    /**
     * Koin's viewModel() resolves this lazily and scopes it to this fragment, so the same instance
     * outlives re-creation of the view.
     */
    private val settingsViewModel: AccountViewModel3 by viewModel()

    /**
     * Koin's inject() is lazy as well; the instance is first resolved when initState runs below.
     */
    private val businessInstance: MeViewModel by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Seeds the view model before the event handler is set up and before the first screen is
        // requested.
        settingsViewModel.initState(businessInstance)

        // !Associate layout with back key!
        binding.root.isFocusableInTouchMode = true
        // The root must be focusable in touch mode and actually hold focus, or key events never
        // reach the listener set on it.
        binding.root.requestFocus()
        binding.root.setOnKeyListener(AccountKeyListener(this))

        com.bumptech.glide.c_2.r(settingsViewModel.liveData, viewLifecycleOwner) {
            // The branch decides the screen, not the event name: ShowHelpEvent opens
            // StatisticsFragment and NavigateSnoozeEvent opens BlackListSettingsFragment. Values
            // of any type not listed are ignored.
            when (it) {
                is ShowConfirmEvent -> {
                    Loggers.multiLogger.debug(
                        "NotAllowedFragment => showAppBar: ".plus(it.enabled)
                            .plus(", title: ").plus(it.message)
                    )
                    // The enabled flag, logged above as showAppBar, is the second argument; the
                    // message, logged as title, is the first.
                    val notAllowedFragment = NotAllowedFragment(it.message, it.enabled)
                    replaceFragment(notAllowedFragment, true)
                }
                is ChildBackEvent -> {
                    // Undoes the latest replaceFragment transaction, because each one is added to
                    // the child back stack; with an empty stack nothing is popped.
                    childFragmentManager.popBackStack()
                }
                is NavigateDebugEvent -> {
                    // The only branch that opens its screen without slide animations.
                    replaceFragment(MainSettingsFragment(), false)
                }
                is NavigateSettingsEvent -> {
                    replaceFragment(SettingsFragment(), true)
                }
                is ShowHelpEvent -> {
                    replaceFragment(StatisticsFragment(), true)
                }
                is NavigateGroupsEvent -> {
                    replaceFragment(TeamUserGroupsFragment(), true)
                }
                is ShowLogoutEvent -> {
                    // This branch does not swap the container: the new dialog is passed to d_2.F
                    // together with the child fragment manager.
                    val dialog = ChooseSnoozeBottomSheetDialog()
                    com.bumptech.glide.d_2.F(childFragmentManager, dialog)
                }
                is ShowSettingsEvent -> {
                    replaceFragment(PersonalInfosFragment(), true)
                }
                is ShowProfileEvent -> {
                    replaceFragment(RegionalSettingsFragment(), true)
                }
                is ShowSecurityEvent -> {
                    replaceFragment(WorkingHoursSettingsFragment(), true)
                }
                is PlanningDayEvent -> {
                    // The only branch that forwards event data, the day, to the new screen.
                    replaceFragment(WorkingHoursForDayFragment(it.day), true)
                }
                is NavigateTagEvent -> {
                    replaceFragment(IncomingCallsSettingsFragment(), true)
                }
                is NavigatePrivacyEvent -> {
                    replaceFragment(OutgoingCallsSettingsFragment(), true)
                }
                is ShowNumbersEvent -> {
                    replaceFragment(VoicemailFragment(), true)
                }
                is NavigateStatsEvent -> {
                    replaceFragment(CallForwardingSettingsFragment(), true)
                }
                is NavigateLogoutEvent -> {
                    replaceFragment(ConfigurationSettingsFragment(), true)
                }
                is NavigateSnoozeEvent -> {
                    replaceFragment(BlackListSettingsFragment(), true)
                }
                is NavigateDashboardEvent -> {
                    replaceFragment(ChangePasswordSettingsFragment(), true)
                }
                is NavigateHelpEvent -> {
                    replaceFragment(ConnectedDevicesSettingsFragment(), true)
                }
                is ShowBillingEvent -> {
                    replaceFragment(SipSettingsFragment(), true)
                }
                is AppSettingsPermissionsEvent -> {
                    replaceFragment(PermissionsSettingsFragment(), true)
                }
                is DebugEvent -> {
                    replaceFragment(DebugFragment(), true)
                }
            }
        }

        // Called last, after the handler above has been registered, to request the first screen.
        settingsViewModel.showMainSettingsFragment()
    }

    private fun replaceFragment(fragment: Fragment, animated: Boolean) {
        val childFragmentManager = childFragmentManager
        val fragmentTransaction =
            childFragmentManager.beginTransaction()
        if (animated) {
            // The order is enter, exit, popEnter, popExit: going forward slides in from the right,
            // and popping back plays the reverse pair.
            fragmentTransaction.setCustomAnimations(
                R.animator.slide_in_right_fragment,
                R.animator.slide_out_left_fragment,
                R.animator.slide_in_left_fragment,
                R.animator.slide_out_right_fragment
            )
        }
        fragmentTransaction.replace(
            binding.fragmentContainer.id,
            fragment
        )
        // fragment.tag is still null for a fragment that has not been added yet, so the back stack
        // entry has no name.
        fragmentTransaction.addToBackStack(fragment.tag)
        // commit is asynchronous and throws IllegalStateException if the fragment's state has
        // already been saved.
        fragmentTransaction.commit()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
