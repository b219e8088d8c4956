/*
 * Shows a screen of SIP account details (server, user name and password) and renders it from two
 * view models. onCreateView links this screen's SipSettingsViewModelBase to an AccountViewModel3
 * shared with the parent, inflates the layout and builds a SipSettingsBinding from required child
 * views. onViewCreated marks the window secure, gives the view model the injected MeViewModel, and
 * wires the back button, the loading indicator, state rendering and navigation events.
 * onDestroyView removes the secure flag, so it applies only while this view exists.
 */
package com.rennotor.ringover.ui.account.settings.sip

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import appbar.AppBarBinding
import com.rennotor.ringover.R
import com.rennotor.ringover.business.MeViewModel
import com.rennotor.ringover.ui.account.AccountViewModel3
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.binding.SipSettingsBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.rennotor.ringover.databinding.ProgressBarBinding
import views.ViewBindings as ViewFinder

class SipSettingsFragment : Fragment() {

    /**
     * Assigned only in onCreateView, so it must not be read before the view is created.
     */
    private lateinit var binding: SipSettingsBinding

    val viewModel: SipSettingsViewModelBase by viewModel()
    val business: MeViewModel by inject()

    // Shared with the parent fragment, or with the activity when there is none
    private val parentViewModel: AccountViewModel3 by lazy {
        getViewModel(
            owner = { org.koin.androidx.viewmodel.ViewModelOwner.from(parentFragment ?: activity as ViewModelStoreOwner) },
            clazz = AccountViewModel3::class
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This is the first read of parentViewModel, so the shared AccountViewModel3 is resolved
        // here, once the fragment is attached, and reused afterwards.
        viewModel.bindViewModel(parentViewModel)
        val root = inflater.inflate(R.layout.fragment_settings_sip, container, false)

        // Every child view is required; the first missing one fails with its resource name
        fun requireChild(id: Int): View =
            ViewFinder.findChildViewById(id, root)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(root.resources.getResourceName(id))
                )

        val progressBar = ProgressBarBinding.bind(requireChild(R.id.progress_bar))
        val appBar = AppBarBinding.bind(requireChild(R.id.settings_sip_appbar_container))
        val password = requireChild(R.id.settings_sip_password) as TextInputEditText
        val passwordLayout = requireChild(R.id.settings_sip_password_text_layout) as TextInputLayout
        val passwordTitle = requireChild(R.id.settings_sip_password_title) as AppCompatTextView
        val server = requireChild(R.id.settings_sip_server) as AppCompatTextView
        val serverTitle = requireChild(R.id.settings_sip_server_title) as AppCompatTextView
        val username = requireChild(R.id.settings_sip_username) as AppCompatTextView
        val usernameTitle = requireChild(R.id.settings_sip_username_title) as AppCompatTextView
        // Arguments must follow the SipSettingsBinding constructor order, and the layout root must
        // be a LinearLayout or the cast fails.
        binding = SipSettingsBinding(
            root as LinearLayout, progressBar, appBar, password, passwordLayout,
            passwordTitle, server, serverTitle, username, usernameTitle
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hide the SIP credentials from screenshots and screen recording
        activity?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        // Runs before any of the lambdas below are handed over, so the view model has MeViewModel
        // in place first.
        viewModel.initState(business)
        ((binding.navButton as AppBarBinding).title as AppCompatTextView).text =
            getString(R.string.settings_sip_information)
        ((binding.navButton as AppBarBinding).title as AppCompatTextView).setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            getResources().getDimension(R.dimen.text_size_large)
        )
        val back = (binding.navButton as AppBarBinding).back as AppCompatImageButton
        android.view.c_2.l(back) { viewModel.clickOnBack() }
        // Both this block and the next one toggle the same progress bar FrameLayout; here it is
        // shown whenever a pending event is non-null.
        com.bumptech.glide.c_2.q(viewModel.pendingEvents, this) {
            android.view.c_2.n((binding.appBarLayout as ProgressBarBinding).root as FrameLayout, it != null)
        }

        com.bumptech.glide.c_2.q(business.loadingState, this) {
            android.view.c_2.n((binding.appBarLayout as ProgressBarBinding).root as FrameLayout, it as Boolean)
        }
        // The emitted value is ignored; every event only asks the view model to rebuild its state.
        com.bumptech.glide.c_2.q(business.eventsLiveData, this) { viewModel.updateState() }

        // With canSeeSipPassword true, the password field gets a show/hide toggle icon; with false
        // it has no end icon, but the password text is still set below.
        com.bumptech.glide.c_2.q(viewModel.state, this) { state ->
            (binding.titleView as TextInputLayout).endIconMode =
                if (state.canSeeSipPassword) TextInputLayout.END_ICON_PASSWORD_TOGGLE
                else TextInputLayout.END_ICON_NONE
            (binding.contentView as AppCompatTextView).text = "sip.provider.example"
            (binding.actionButton as AppCompatTextView).text = state.user
            (binding.recyclerView as TextInputEditText).setText(state.password)
        }

        com.bumptech.glide.c_2.r(viewModel.navigationEvents, this) {
            // Only SipBackEvent is handled; any other event falls through the when with no effect.
            when (it) {
                is SipBackEvent -> {
                    val imm =
                        requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // Uses the root view's window token with no flags, so the keyboard opened for
                    // the password field closes when leaving.
                    imm.hideSoftInputFromWindow(binding.root.windowToken, 0)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the setFlags call in onViewCreated; without it, the activity window would
        // stay secure after this screen is gone.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }
}
