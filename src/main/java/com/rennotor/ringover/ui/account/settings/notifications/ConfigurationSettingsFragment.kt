/*
 * Runs a settings screen for e-mail notifications and conversation preferences, driven by a
 * fragment-scoped NotificationsViewModel. The view model is handed the parent AccountViewModel3
 * before the view is inflated, then given the injected MeViewModel in onViewCreated before any
 * observer is registered. User input goes one way only: taps and radio checks call view model
 * methods. State comes back through LiveData: repository events trigger updateState, and the state
 * observer then sets switches, visibility and radio selections. Loading flags from both view
 * models share one progress bar, and back events hide the soft keyboard.
 */
package com.rennotor.ringover.ui.account.settings.notifications

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.RadioGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.rennotor.ringover.R
import com.rennotor.ringover.business.MeViewModel
import com.rennotor.ringover.ui.account.AccountViewModel3
import com.rennotor.appcore.sipmanager.parentViewModel
import com.rennotor.ringover.ui.account.settings.notifications.ConfigurationSettingsViewModelInterface.AppTheme as AppThemeType
import app.binding.ConfigurationSettingsBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ConfigurationSettingsFragment : Fragment() {

    companion object{
        /**
         * Passed as the flags argument of hideSoftInputFromWindow, where 0 means no flags.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * Set in onCreateView; any access before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ConfigurationSettingsBinding

    /**
     * Resolved lazily by the parentViewModel delegate on first use, which is the bindViewModel
     * call in onCreateView.
     */
    private val parentViewModel by parentViewModel<AccountViewModel3>()
    /**
     * Koin view model scoped to this fragment, so it survives configuration changes with the
     * fragment.
     */
    val viewModel by viewModel<NotificationsViewModel>()
    /**
     * Lazily injected with inject rather than viewModel; its loadingState and eventsLiveData drive
     * the progress bar and state refreshes.
     */
    private val repository by inject<MeViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs before the binding exists, so the view model is linked to the parent before init
        // and before any observer below.
        viewModel.bindViewModel(parentViewModel)
        binding = ConfigurationSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must precede the observers, which read repository LiveData and the view model state that
        // init prepares.
        viewModel.init(repository)

        /**
         *   ---------------
         *   |  APP HEADER |
         *   ---------------
         */

        binding.settingsNotificationsAppbarContainer.title.text = getString(R.string.settings_notifications)
        // getDimension already returns pixels, so COMPLEX_UNIT_PX keeps the size as is; a unit
        // such as SP would scale it a second time.
        binding.settingsNotificationsAppbarContainer.title.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(R.dimen.text_size_large)
        )

        binding.settingsNotificationsAppbarContainer.back.setOnClickListener {
            viewModel.onBackClicked()
        }

        /**
         *   -------------------
         *   |  NOTIFICATIONS  |
         *   -------------------
         */

        binding.notificationsLayout.setOnClickListener {
            // The whole row takes the tap; the switches themselves are only set from the state
            // observer, so their checked value always follows the view model.
            viewModel.toggleNotificationsByMail()
        }
        binding.missedCallLayout.setOnClickListener {
            viewModel.toggleMissedCallNotifications()
        }
        binding.voicemailLayout.setOnClickListener {
            viewModel.toggleVoicemailNotifications()
        }

        /**
         *   -----------------
         *   |  CONVERSATION |
         *   -----------------
         */

        // THEME

        binding.settingsConfigurationConversationThemeGroup.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            // Also fires when the state observer checks a button in code, so rendering state calls
            // changeConversationAppTheme again with the same theme; an id of -1 from a cleared
            // group matches no branch.
            override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                when (checkedId) {
                    R.id.settings_configuration_conversation_theme_dark_radio_btn -> {
                        // Dark theme is selected
                        viewModel.changeConversationAppTheme(AppThemeType.Dark)
                    }
                    R.id.settings_configuration_conversation_theme_light_radio_btn -> {
                        // Light theme is selected
                        viewModel.changeConversationAppTheme(AppThemeType.Light)
                    }
                    R.id.settings_configuration_conversation_theme_system_radio_btn -> {
                        // System theme is selected
                        viewModel.changeConversationAppTheme(AppThemeType.Default)
                    }
                }
            }
        })

        // SCREEN

        binding.settingsConfigurationConversationScreenGroup.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            // The keys sent here must match the strings in the state observer's when, e.g. the
            // Google reviews button sends "GOOGLE-REVIEW" and that same value checks it back.
            override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                when (checkedId) {
                    R.id.settings_configuration_conversation_screen_email_radio_btn -> {
                        viewModel.changeConversationDefaultScreen("MAIL")
                    }
                    R.id.settings_configuration_conversation_screen_google_reviews_radio_btn -> {
                        viewModel.changeConversationDefaultScreen("GOOGLE-REVIEW")
                    }
                    R.id.settings_configuration_conversation_screen_instagram_radio_btn -> {
                        viewModel.changeConversationDefaultScreen("INSTAGRAM")
                    }
                    R.id.settings_configuration_conversation_screen_internal_radio_btn -> {
                        viewModel.changeConversationDefaultScreen("INTERNAL")
                    }
                    R.id.settings_configuration_conversation_screen_messenger_radio_btn -> {
                        viewModel.changeConversationDefaultScreen("MESSENGER")
                    }
                    R.id.settings_configuration_conversation_screen_whatsapp_radio_btn -> {
                        viewModel.changeConversationDefaultScreen("WHATSAPP")
                    }
                    R.id.settings_configuration_conversation_screen_external_radio_btn -> {
                        viewModel.changeConversationDefaultScreen("EXTERNAL")
                    }
                }
            }
        })

        /**
         *   Observes
         */

        viewModel.messageEvents.observe(viewLifecycleOwner) {
            // The cast throws ClassCastException if a non-Boolean is emitted; this and
            // loadingState share one progress bar, so whichever emits last decides its visibility.
            binding.progressBar.root.isVisible = it as Boolean
        }

        repository.loadingState.observe(viewLifecycleOwner) {
            binding.progressBar.root.isVisible = it as Boolean
        }

        // The event payload is ignored; every emission only asks the view model to rebuild its
        // state.
        repository.eventsLiveData.observe(viewLifecycleOwner) {
            viewModel.updateState()
        }

        viewModel.state.observe(viewLifecycleOwner) {

            // With mail notifications off, both rows are hidden, but their switches below are
            // still updated.
            binding.missedCallLayout.isVisible = it.isReceiveNotificationsByMail
            binding.voicemailLayout.isVisible = it.isReceiveNotificationsByMail

            binding.switchNotifs.isChecked = it.isReceiveNotificationsByMail
            binding.switchMissed.isChecked = it.isReceiveNotificationsMissedCall
            binding.switchVoicemail.isChecked = it.isReceiveNotificationsNewVoicemail

            binding.notificationsDescription.text = getString(R.string.settings_notifications_sent_to) + " " + it.email

            // When external sending is not allowed, the description is shown and the external
            // button stays visible but disabled.
            binding.settingsConfigurationConversationScreenDescription.isVisible = !it.canSendExternalConversation
            binding.settingsConfigurationConversationScreenWhatsappRadioBtn.isVisible = it.isWhatsAppVisible
            binding.settingsConfigurationConversationScreenInstagramRadioBtn.isVisible = it.isInstagramVisible
            binding.settingsConfigurationConversationScreenMessengerRadioBtn.isVisible = it.isMessengerVisible
            binding.settingsConfigurationConversationScreenGoogleReviewsRadioBtn.isVisible = it.isGoogleReviewsVisible
            binding.settingsConfigurationConversationScreenEmailRadioBtn.isVisible = it.isEmailVisible
            binding.settingsConfigurationConversationScreenExternalRadioBtn.isEnabled = it.canSendExternalConversation

            // A value matching no branch leaves the previous radio selection unchanged.
            when(it.conversationDefaultScreenSelected){
                "MAIL" -> {
                    binding.settingsConfigurationConversationScreenEmailRadioBtn.isChecked = true
                }
                "EXTERNAL" -> {
                    binding.settingsConfigurationConversationScreenExternalRadioBtn.isChecked = true
                }
                "INSTAGRAM" -> {
                    binding.settingsConfigurationConversationScreenInstagramRadioBtn.isChecked = true
                }
                "WHATSAPP" -> {
                    binding.settingsConfigurationConversationScreenWhatsappRadioBtn.isChecked = true
                }
                "GOOGLE-REVIEW" -> {
                    binding.settingsConfigurationConversationScreenGoogleReviewsRadioBtn.isChecked = true
                }
                "MESSENGER" -> {
                    binding.settingsConfigurationConversationScreenMessengerRadioBtn.isChecked = true
                }
                "INTERNAL" -> {
                    binding.settingsConfigurationConversationScreenInternalRadioBtn.isChecked = true
                }
            }

            // Each of the three themes checks its own button, which in turn fires the theme
            // listener above.
            when (it.selectedAppTheme){
                AppThemeType.Dark -> {
                    binding.settingsConfigurationConversationThemeDarkRadioBtn.isChecked = true
                }
                AppThemeType.Light -> {
                    binding.settingsConfigurationConversationThemeLightRadioBtn.isChecked = true
                }
                AppThemeType.Default -> {
                    binding.settingsConfigurationConversationThemeSystemRadioBtn.isChecked = true
                }
            }
        }

        viewModel.backEvents.observe(viewLifecycleOwner){
            // Only BackEvent emissions hide the keyboard, using the root view's window token;
            // other values are ignored.
            if (it is BackEvent) {
                val inputMethodManager =
                    requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(
                    binding.root.windowToken,
                    DEFAULT_VALUE
                )
            }
        }
    }
}
