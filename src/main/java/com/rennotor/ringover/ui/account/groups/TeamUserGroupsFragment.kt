/*
 * Shows a list of team user groups and passes every user action on to GroupsViewModel. The
 * fragment first links that view model to the parent AccountViewModel3 as navigator and to the
 * injected MeViewModel. It then maps back, refresh, select and delete clicks to view model calls.
 * Observed group state fills the list and decides whether the select and delete controls show.
 * One-shot events raise a toast, hide the keyboard, open a selection bottom sheet or show a
 * dialog, and any MeViewModel event reloads the groups.
 */
package com.rennotor.ringover.ui.account.groups

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.onClick
import android.view.setVisible
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import com.bumptech.glide.observeEventsWith
import com.bumptech.glide.observeWith
import com.rennotor.appcore.sipmanager.parentViewModel
import com.rennotor.ringover.MainApplication
import com.rennotor.ringover.R
import com.rennotor.ringover.business.MeViewModel
import com.rennotor.ringover.databinding.FragmentTeamUserGroupsBinding
import com.rennotor.ringover.databinding.ItemTeamUserGroupBinding
import com.rennotor.ringover.ui.account.AccountViewModel3
import com.rennotor.uicore.AdapterItemDefinition
import com.rennotor.uicore.BindableAdapter
import app.logging.Loggers
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class TeamUserGroupsFragment : Fragment() {

    private val parentViewModel by parentViewModel<AccountViewModel3>()
    val groupsViewModel by viewModel<GroupsViewModel>()
    private val meViewModel by inject<MeViewModel>()
    private lateinit var binding: FragmentTeamUserGroupsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The navigator is set in onCreateView, before the view or any click handler exists, so
        // every later view model action already has it.
        groupsViewModel.setNavigator(parentViewModel)

        binding = FragmentTeamUserGroupsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This is set before the observers below are registered, so a reload triggered by a
        // MeViewModel event can already use it.
        groupsViewModel.setMeViewModel(meViewModel)

        binding.groupsAppbarContainer.title.text = getString(R.string.groups)
        binding.groupsAppbarContainer.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f)

        binding.groupsAppbarContainer.back.onClick { groupsViewModel.clickOnBack() }
        // The spinner started by a swipe is stopped only by a new group state or an error event,
        // as handled below.
        binding.groupsSwipeRefresh.setOnRefreshListener { groupsViewModel.getTeamUserGroups() }
        binding.groupsSelectBtn.onClick { groupsViewModel.clickOnSelectGroup() }

        // The adapter keeps no copy of the groups and reads the view model's current value on each
        // query. A null state gives zero rows, and notifyDataSetChanged is enough to show new
        // data.
        val adapter = BindableAdapter(
            listOf(
                AdapterItemDefinition(
                    R.layout.item_team_user_group,
                    { groupsViewModel.observeGroups().value?.items.orEmpty() },
                    { item ->
                        val itemBinding = ItemTeamUserGroupBinding.bind(this)

                        // Delete buttons show only when the state allows group changes. With no
                        // state yet, they stay hidden.
                        itemBinding.delete.setVisible(
                            groupsViewModel.observeGroups().value?.canGroupJump ?: false
                        )

                        itemBinding.groupName.text = item.name
                        // The listener is replaced on every bind, so a recycled row always removes
                        // the id of the item it now shows.
                        itemBinding.delete.onClick { _ ->
                            groupsViewModel.clickOnRemoveGroup(item.id)
                        }
                    }
                )
            )
        )
        binding.groupsRecyclerview.adapter = adapter

        groupsViewModel.observeLoading().observeWith(this) {
            android.view.c_2.n(binding.progressBar.root, it)
        }

        groupsViewModel.observeGroups().observeWith(this) {
            binding.groupsSelectBtn.setVisible(
                groupsViewModel.observeGroups().value?.canGroupJump ?: false
            )
            // This runs on every group update, not just swipe refreshes, so a pending refresh
            // indicator is always cleared.
            binding.groupsSwipeRefresh.isRefreshing = false

            binding.groupsRecyclerview.adapter?.notifyDataSetChanged()
        }

        groupsViewModel.observeEvents().observeEventsWith(this) { result ->
            Loggers.multiLogger.log("initObservables => oneShotAction: $result")

            when (result) {
                is ErrorMessageEvent -> {
                    // Clearing here keeps a failed refresh from leaving the spinner running,
                    // because no group update follows an error.
                    binding.groupsSwipeRefresh.isRefreshing = false
                    utils.ToastUtils.showToast(requireContext(), result.message)
                }
                is OnBackEvent -> {
                    val imm = requireContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // The root view's window token lets the keyboard be hidden wherever focus sits
                    // in this screen.
                    imm.hideSoftInputFromWindow(binding.root.windowToken, 0)
                }
                is OnOpenSelectTeamUserGroupsEvent -> {
                    val sheet = SelectTeamUserGroupsBottomSheet().apply {
                        // The sheet reports its selection through a holder that wraps this
                        // fragment.
                        groupSelectionListener = TeamUserGroupsFragmentHolder(
                            this@TeamUserGroupsFragment
                        )
                    }
                    com.bumptech.glide.d_2.F(childFragmentManager, sheet)
                }
                is DisplayErrorCantLeaveGroupEvent -> {
                    g.h_2(requireContext()).apply {
                        i(false)
                        q(getString(R.string.groups))
                        j(getString(R.string.group_cant_leave_group))
                        m(
                            android.R.string.ok,
                            DismissDialogClickListener()
                        )
                        r()
                    }
                }
            }
        }

        meViewModel.getEventsLiveData().observeWith(this) {
            // Every MeViewModel event triggers a reload, whatever its content.
            groupsViewModel.getTeamUserGroups()
        }
    }
}
