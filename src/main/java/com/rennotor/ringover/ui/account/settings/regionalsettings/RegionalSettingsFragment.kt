/*
 * Shows the regional settings screen, with the phone number country code, the time zone and a
 * radio group for the app language. In onCreateView the view model is linked to the parent
 * AccountViewModel3, and in onViewCreated it is initialised from the injected MeViewModel. Taps go
 * to the view model, which sends back navigation events that the fragment turns into bottom sheets
 * or hiding the keyboard. Each state change redraws the texts and the selected language. Values
 * picked in a bottom sheet flow back to the view model through its callback.
 */
package com.rennotor.ringover.ui.account.settings.regionalsettings

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.rennotor.ringover.R
import com.rennotor.ringover.business.MeViewModel
import com.rennotor.ringover.business.MeViewModelInterface.Companion.AppLanguage
import com.rennotor.ringover.ui.account.AccountViewModel3
import com.rennotor.ringover.ui.account.settings.debug.RadioCheckedChangeListener
import com.rennotor.ringover.ui.dialogs.ChooseCountryNumberFormatBottomSheetDialog
import com.rennotor.ringover.ui.dialogs.ChooseTimeZoneBottomSheetDialog
import app.binding.RegionalSettingsBinding
import com.bumptech.glide.observeEventsWith
import com.bumptech.glide.observeWith
import com.rennotor.appcore.sipmanager.parentViewModel
import app.logging.Loggers
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class RegionalSettingsFragment : Fragment() {

    lateinit var binding: RegionalSettingsBinding

    private val parentViewModelLazy: Lazy<AccountViewModel3> = parentViewModel()
    val viewModel: RegionalSettingsViewModelBase by viewModel()

    private val repositoryLazy: Lazy<MeViewModel> = inject()

    /**
     * One listener instance is kept for the fragment's life, because each state update detaches it
     * and then reattaches the same object.
     */
    private val checkedChangeListener = RadioCheckedChangeListener(this, 2)

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        // This runs before inflation, so reading the lazy here resolves the parent's
        // AccountViewModel3 before anything observes this view model.
        viewModel.bindViewModel(parentViewModelLazy.value)

        val view = inflater.inflate(R.layout.fragment_regional_settings, container, false)
        // binding is lateinit, and it is only read in onViewCreated and the observers registered
        // there, which all run after this assignment.
        binding = RegionalSettingsBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model's state is initialised from the injected MeViewModel before any of the
        // observers below are attached.
        viewModel.initState(repositoryLazy.value)

        val toolbar = binding.settingsRegionalSettingsAppbarContainer.appBarLayout
        toolbar.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.bgColorLevel1))

        val back = binding.settingsRegionalSettingsAppbarContainer.back

        val titleText = binding.settingsRegionalSettingsAppbarContainer.titleText
        titleText.text = getString(R.string.settings_regional_settings)
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_large))

        android.view.c_2.l(back) {
            viewModel.clickOnBack()
        }

        val countryNumberFormat = binding.settingsRegionalSettingsPhoneNumberFormat
        android.view.c_2.l(countryNumberFormat) {
            viewModel.clickOnEditCountryNumberFormat()
        }

        val timezoneFormat = binding.settingsRegionalSettingsTimeZoneFormat
        android.view.c_2.l(timezoneFormat) {
            viewModel.clickOnEditTimezoneFormat()
        }

        viewModel.pendingEvents.observeWith(this) { }

        // Every repository event only asks the view model to recompute its state, and the result
        // reaches the state observer below.
        repositoryLazy.value.eventsLiveData.observeWith(this) {
            viewModel.updateState()
        }

        viewModel.state.observeWith(this) { state ->

            state.cc?.let {
            // The country code gets a leading plus, so 33 shows as "+33". A null cc leaves the
            // previous text unchanged.
            binding.settingsRegionalSettingsPhoneNumberFormat.text = "+$it"
            }
            binding.settingsRegionalSettingsTimeZoneFormat.text = state.timezone

            // Detached while syncing the radio buttons so the programmatic check does not trigger it
            binding.settingsRegionalSettingsLanguageGroup.setOnCheckedChangeListener(null)

            // Only Fr and Es have their own buttons. Any other language value checks the English
            // button.
            when(state.selectedAppLanguage){
                AppLanguage.Fr -> binding.settingsRegionalSettingsLanguageFrenchRadioBtn.isChecked = true
                AppLanguage.Es -> binding.settingsRegionalSettingsLanguageSpanishRadioBtn.isChecked = true
                else -> binding.settingsRegionalSettingsLanguageEnglishRadioBtn.isChecked = true
            }

            // Reattached only after the programmatic check, so only the user's own taps reach the
            // listener.
            binding.settingsRegionalSettingsLanguageGroup.setOnCheckedChangeListener(checkedChangeListener)

        }

        viewModel.navigationEvents.observeEventsWith(this) { event ->

            when (event) {
                is BackEvent -> {
                    // For a back event this observer only hides the soft keyboard, using the root
                    // view's window token.
                    val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(binding.root.windowToken, 0)
                }
                is CountryNumberFormatEvent -> editCountryNumberFormat()
                is TimezoneFormatEvent -> editTimezoneFormat()
            }

        }

    }

    private fun editCountryNumberFormat(){
        Loggers.debug("editCountryNumberFormat =>")
        val bottomSheet = ChooseCountryNumberFormatBottomSheetDialog()
        // The chosen format goes straight to the view model through the sheet's regionalSettings
        // callback, and any later state change then updates the label.
        bottomSheet.regionalSettings = { viewModel.updateMeCountryNumberFormat(it) }
        com.bumptech.glide.d_2.F(childFragmentManager, bottomSheet)
    }

    private fun editTimezoneFormat(){
        Loggers.debug("editTimezoneFormat =>")
        val bottomSheet = ChooseTimeZoneBottomSheetDialog()
        // The chosen time zone is passed to the view model in the same way as the number format
        // above.
        bottomSheet.regionalSettings = { viewModel.updateMeTimezoneFormat(it) }
        com.bumptech.glide.d_2.F(childFragmentManager, bottomSheet)
    }

}
