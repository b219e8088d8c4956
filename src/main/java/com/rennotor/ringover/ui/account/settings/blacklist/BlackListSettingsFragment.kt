/*
 * Shows the blacklist settings screen, forwarding taps to BlacklistViewModel and redrawing from
 * what it publishes. The account view model is attached in onCreateView, before initState runs in
 * onViewCreated with the MeViewModel instance. The view model's state decides which of the
 * incoming and outgoing panels is visible and which toggle button is checked. Its one-shot events
 * either show a toast or hide the soft keyboard.
 */
package com.rennotor.ringover.ui.account.settings.blacklist

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.view.onClick
import android.view.setVisible
import androidx.fragment.app.Fragment
import com.rennotor.appcore.sipmanager.parentViewModel
import com.rennotor.ringover.R
import com.rennotor.ringover.business.MeViewModel
import com.rennotor.ringover.ui.account.AccountViewModel3
import com.rennotor.ringover.ui.account.settings.blacklist.components.BlackListViewKt.bindToBlackListView
import com.bumptech.glide.observeEventsWith
import com.bumptech.glide.observeWith
import databinding.FragmentSettingsBlacklistBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import utils.ToastUtils

class BlackListSettingsFragment : Fragment() {

    /**
     * Reads through the lazy on each access, so the first use creates the view model.
     */
    val viewModel: BlacklistViewModel
        get() = blackListViewModel.value

    /**
     * Set in onCreateView, so it must not be read before the view exists or a lateinit access
     * exception is thrown.
     */
    lateinit var binding: FragmentSettingsBlacklistBinding

    // Shared with the parent fragment, or with the activity when there is no parent fragment
    val accountViewModel: Lazy<AccountViewModel3> = parentViewModel()

    val blackListViewModel: Lazy<BlacklistViewModel> = viewModel()

    val userRepository: Lazy<MeViewModel> = inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Attached before initState is called in onViewCreated, so the account view model is in
        // place when the state is first built.
        viewModel.attachAccountViewModel(accountViewModel.value)
        return inflater.inflate(R.layout.fragment_settings_blacklist, container, false).run {
            binding = FragmentSettingsBlacklistBinding.bind(this)
            binding.root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.initState(userRepository.value)
        binding.settingsBlacklistAppbarContainer.title.text = getString(R.string.settings_blacklist)
        binding.settingsBlacklistAppbarContainer.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_large))
        binding.settingsBlacklistAppbarContainer.back.onClick { viewModel.clickOnBack() }

        // When an actions object is null, that panel is never passed to bindToBlackListView.
        viewModel.getIncomingActions()?.let { bindToBlackListView(binding.blacklistIncomingViewLayout.root, it, viewLifecycleOwner) }
        viewModel.getOutgoingActions()?.let { bindToBlackListView(binding.blacklistOutgoingViewLayout.root, it, viewLifecycleOwner) }
        binding.settingsBlacklistHeaderBlockHiddenCallsContainer.onClick { viewModel.clickOnBlockHiddenCalls() }
        binding.settingsBlacklistIncomingBtn.onClick { viewModel.clickOnBlackListIncomingView() }
        binding.settingsBlacklistOutgoingBtn.onClick { viewModel.clickOnBlackListOutgoingView() }

        // Every event emitted by this LiveData calls updateState, whatever the event holds.
        userRepository.value.getEventsLiveData().observeWith(viewLifecycleOwner) {
            viewModel.updateState()
        }

        // This observer is tied to the fragment's view, so it runs only while the view is active
        // and stops with it.
        viewModel.loadingState.observeWith(viewLifecycleOwner) {
            binding.progressBar.root.setVisible(it as Boolean)
        }

        viewModel.getState().observeWith(viewLifecycleOwner) {
            it as BlackListSettingsState
            // The checks compare against fixed strings, so "INCOMING" shows the incoming panel and
            // checks its button, while any other value hides the incoming panel and checks the
            // outgoing button.
            binding.blacklistIncomingViewLayout.root.setVisible(it.currentView == "INCOMING")
            binding.blacklistOutgoingViewLayout.root.setVisible(it.currentView == "OUTGOING")
            binding.settingBlacklistToggleGroup.check(if (it.currentView == "INCOMING") binding.settingsBlacklistIncomingBtn.id else binding.settingsBlacklistOutgoingBtn.id)
            // The switch is on while hidden calls are not allowed
            binding.settingsBlacklistSwitch.isChecked = !it.isAllowHiddenCalls
        }

        // Events other than ShowMessageEvent and OnBack are ignored; OnBack hides the keyboard
        // using the root view's window token with no flags.
        viewModel.getHideKeyboardEvent().observeEventsWith(viewLifecycleOwner) {
            if (it is ShowMessageEvent) {
                ToastUtils.show(requireContext(), it.message)
            } else if (it is OnBack) {
                val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(binding.root.windowToken,0)
            }
        }
    }
}
