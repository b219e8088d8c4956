/*
 * Builds the account settings screen as a searchable set of setting cards: the layout is bound in
 * onCreateView and wired in onViewCreated, and each card's parts follow the state emitted by
 * SettingsViewModel. onCreateView must run first, because it attaches the parent AccountViewModel3
 * to the view model as its navigator. onViewCreated then initialises the view model with the
 * injected MeViewModel before it wires search, clicks and observers. Typed text flows through an
 * RxBinding stream into delayed coroutines that call searchSettings or filterSettings(null), and
 * clicks on card rows are routed through onSettingsItemClick to the matching view-model handler.
 * The text subscription is held in a CompositeDisposable that is released in onDestroy.
 */
package com.rennotor.ringover.ui.account.settings

import android.content.res.ColorStateList
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.logging.Loggers
import com.rennotor.appcore.sipmanager.parentViewModel
import extensions.toImageModel
import com.rennotor.ringover.R
import com.rennotor.ringover.business.MeViewModel
import com.rennotor.ringover.databinding.FragmentSettingsNewBinding
import com.rennotor.ringover.ui.account.AccountViewModel3
import com.jakewharton.rxbinding4.widget.textChanges
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implements CoroutineScope by delegating to MainScope(), so the bare launch calls in the search
 * handler run on the main dispatcher, where they may touch the view model and the searchText
 * field.
 */
class SettingsFragment : Fragment(), CoroutineScope by MainScope() {

	companion object {
		const val INITIAL_TAB = 0
	}

	/**
	 * Resolved through parentViewModel(), and handed to the view model as its navigator in
	 * onCreateView, so it is attached before any click can reach the view model.
	 */
	private val parentViewModel: AccountViewModel3 by parentViewModel()

	/**
	 * Assigned in onCreateView; every access in onViewCreated and in the click and observer
	 * lambdas depends on that having run first.
	 */
	lateinit var binding: FragmentSettingsNewBinding

	val viewModel: SettingsViewModel by viewModel()

	/**
	 * Injected by Koin, passed to viewModel.init, and its events are observed below so that each
	 * one clears any filter.
	 */
	private val userRepository: MeViewModel by inject()

	/**
	 * Holds only the search-field subscription.
	 */
	private val disposables = CompositeDisposable()

	/**
	 * Latest text seen in the search field, written on every emission before the delayed check
	 * reads it.
	 */
	@JvmField var searchText = ""

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		// Done before the view exists, so the navigator is in place before any listener set in
		// onViewCreated can fire.
		viewModel.attachNavigator(parentViewModel)
		val view = inflater.inflate(R.layout.fragment_settings_new, container, false)
		// The layout is inflated with attachToRoot false and then bound, so binding.root is the
		// view that was just inflated.
		binding = FragmentSettingsNewBinding.bind(view)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Called before the observers below are registered, so the view model already has its
		// repository when its state is first observed.
		viewModel.init(userRepository)

		// Shared, together with contactStrokeColor, by the search box and all eight setting cards
		// below.
		val strokeWidth = android.view.c_2.g(5)

		val contactStrokeColor = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.accountBgColorLevel2))

		binding.settingsAppbarContainer.toolbar.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.accountBgColorLevel1))
		// getDimension returns pixels, so COMPLEX_UNIT_PX is needed; passing that value as sp
		// would scale the size a second time.
		binding.settingsAppbarContainer.titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_large))
		binding.settingsAppbarContainer.titleToolbar.setText(getString(R.string.settings))
		binding.settingsAppbarContainer.btnAction.setOnClickListener { android.view.c_2.p(binding.settingsAppbarContainer.searchActions.root) }

		android.view.c_2.p(binding.settingsAppbarContainer.searchActions.root)
		android.view.c_2.c(binding.settingsAppbarContainer.searchActions.root, strokeWidth, contactStrokeColor)
		android.view.c_2.l(binding.settingsAppbarContainer.searchActions.resetSearch) {
			// Clearing the field emits an empty string, which is below the search threshold, so the
			// search is reset.
			binding.settingsAppbarContainer.searchActions.edtSearch.setText("")
		}
		binding.settingsAppbarContainer.searchActions.edtSearch.hint = getString(R.string.search)

		// textChanges emits the field's current text on subscription as well as on every edit, so
		// an empty field leads to filterSettings(null) once the 250 ms delay has passed after
		// setup.
		binding.settingsAppbarContainer.searchActions.edtSearch
			.textChanges()
			.subscribe({
				val text = it.toString()
				searchText = text
				// Only search once the text has stayed unchanged for a short delay
				launch {
					delay(250)
					// The coroutine captured `text` while `searchText` always holds the latest
					// input, so only the last change inside the 250 ms window searches. For
					// example, typing "abc" then "abcd" within 250 ms searches "abcd" once. Input
					// under 3 characters, including a cleared field, resets the search instead.
					if (text == searchText && (searchText.count() >= 3)) {
						Loggers.multiLogger.debug(" Search item edtSearch => !!! Search !!! " + searchText)
						viewModel.searchSettings(searchText)
					} else if (text == searchText) {
						viewModel.filterSettings(null)
					}
				}
			},
				Throwable::printStackTrace)
			.addTo(disposables)

		// All eight cards get the same stroke width and colour as the search box.
		android.view.c_2.c(binding.settingsPersonalInfo.root, strokeWidth, contactStrokeColor)
		android.view.c_2.c(binding.settingsRegionalSettings.root, strokeWidth, contactStrokeColor)
		android.view.c_2.c(binding.settingsWorkingHours.root, strokeWidth, contactStrokeColor)
		android.view.c_2.c(binding.settingsCalls.root, strokeWidth, contactStrokeColor)
		android.view.c_2.c(binding.settingsConfiguration.root, strokeWidth, contactStrokeColor)
		android.view.c_2.c(binding.settingsSecurity.root, strokeWidth, contactStrokeColor)
		android.view.c_2.c(binding.settingsSip.root, strokeWidth, contactStrokeColor)
		android.view.c_2.c(binding.settingsPermissions.root, strokeWidth, contactStrokeColor)

		// The Calls and Security cards hold several entries, so they get one listener per row
		// group; each of the other cards is clickable as a whole.
		binding.settingsWorkingHours.root.setOnClickListener { onSettingsItemClick(SettingsItemClick.WORKING_HOURS) }
		binding.settingsPersonalInfo.root.setOnClickListener { onSettingsItemClick(SettingsItemClick.PERSONNAL_INFO) }
		binding.settingsCalls.settingsOutgoingCallGroup.setOnClickListener { onSettingsItemClick(SettingsItemClick.OUTGOING_CALL) }
		binding.settingsCalls.settingsCallForwardingGroup.setOnClickListener { onSettingsItemClick(SettingsItemClick.CALL_FORWARDING) }
		binding.settingsCalls.settingsVoicemailCallGroup.setOnClickListener { onSettingsItemClick(SettingsItemClick.VOICEMAIL) }
		binding.settingsSip.root.setOnClickListener { onSettingsItemClick(SettingsItemClick.SIP) }
		binding.settingsSecurity.settingsSecurityConnexionsGroup.setOnClickListener { onSettingsItemClick(SettingsItemClick.SECURITY_CONNECTIONS) }
		binding.settingsRegionalSettings.root.setOnClickListener { onSettingsItemClick(SettingsItemClick.REGIONAL_SETTINGS) }
		binding.settingsConfiguration.root.setOnClickListener { onSettingsItemClick(SettingsItemClick.CONFIGURATION) }
		binding.settingsCalls.settingsInboundCallGroup.setOnClickListener { onSettingsItemClick(SettingsItemClick.INBOUND_CALL) }
		binding.settingsPermissions.root.setOnClickListener { onSettingsItemClick(SettingsItemClick.PERMISSIONS) }
		binding.settingsSecurity.settingsSecurityBlacklistGroup.setOnClickListener { onSettingsItemClick(SettingsItemClick.BLACKLIST) }
		binding.settingsSecurity.settingsSecurityPasswordGroup.setOnClickListener { onSettingsItemClick(SettingsItemClick.SECURITY_PASSWORD) }

		// The lambda ignores the emitted event and resets the list by calling
		// filterSettings(null), with viewLifecycleOwner passed alongside the live data.
		com.bumptech.glide.c_2.q(userRepository.getEventsLiveData(), viewLifecycleOwner) {
			viewModel.filterSettings(null)
		}

		// Each state carries one flag per card or row. photoPath is optional: when it is null, no
		// avatar call is made, so the avatar keeps whatever it already shows.
		com.bumptech.glide.c_2.q(viewModel.getState(), viewLifecycleOwner) {

			android.view.c_2.n(binding.emptyStateContainer, it.settingsEmptyStateVisible)
			it.photoPath?.let { path -> com.bumptech.glide.e_2.k(binding.settingsPersonalInfo.settingsPersonalInfoAvatar, path.toImageModel()) }
			android.view.c_2.n(binding.settingsPersonalInfo.root, it.personalInfoVisible)

			android.view.c_2.n(binding.settingsRegionalSettings.root, it.regionalSettingsVisible)
			android.view.c_2.n(binding.settingsWorkingHours.root, it.workingHoursVisible)

			// The Calls card gets true when any of its four rows does. For example, if only the
			// voicemail flag is true, the card gets true, the voicemail row gets true and the
			// other three rows get false.
			android.view.c_2.n(
				binding.settingsCalls.root,
				it.settingsInboundCallVisible || it.settingsOutgoingCallVisible || it.settingsVoicemailVisible || it.settingsCallForwardingVisible
			)
			android.view.c_2.n(binding.settingsCalls.settingsInboundCallGroup, it.settingsInboundCallVisible)
			android.view.c_2.n(binding.settingsCalls.settingsOutgoingCallGroup, it.settingsOutgoingCallVisible)
			android.view.c_2.n(binding.settingsCalls.settingsVoicemailCallGroup, it.settingsVoicemailVisible)
			android.view.c_2.n(binding.settingsCalls.settingsCallForwardingGroup, it.settingsCallForwardingVisible)

			android.view.c_2.n(binding.settingsConfiguration.root, it.settingsConfigurationVisible)

			// The same rule applies to Security with its three rows: the card gets true if
			// blacklist, password or connections is true.
			android.view.c_2.n(
				binding.settingsSecurity.root,
				it.settingsSecurityBlacklistVisible || it.settingsSecurityPasswordVisible || it.settingsSecurityConnexionsVisible
			)
			android.view.c_2.n(binding.settingsSecurity.settingsSecurityBlacklistGroup, it.settingsSecurityBlacklistVisible)
			android.view.c_2.n(binding.settingsSecurity.settingsSecurityPasswordGroup, it.settingsSecurityPasswordVisible)
			android.view.c_2.n(binding.settingsSecurity.settingsSecurityConnexionsGroup, it.settingsSecurityConnexionsVisible)

			android.view.c_2.n(binding.settingsSip.root, it.settingsSipVisible)
			android.view.c_2.n(binding.settingsPermissions.root, it.settingsPermissionsVisible)
		}
	}

	/**
	 * Maps each SettingsItemClick value bound above to its handler. Some names differ between the
	 * two sides: SECURITY_CONNECTIONS goes to onConnectedDevicesClick and INBOUND_CALL goes to
	 * onIncomingCallsClick.
	 */
	private fun onSettingsItemClick(type: SettingsItemClick) {
		// Each item opens its screen through the view model, which tags it and asks the account
		// navigator for the child screen.
		when (type) {
			SettingsItemClick.WORKING_HOURS -> viewModel.onWorkingHoursClick()
			SettingsItemClick.PERSONNAL_INFO -> viewModel.onPersonalInfoClick()
			SettingsItemClick.OUTGOING_CALL -> viewModel.onOutgoingCallsClick()
			SettingsItemClick.CALL_FORWARDING -> viewModel.onCallForwardingClick()
			SettingsItemClick.VOICEMAIL -> viewModel.onVoicemailClick()
			SettingsItemClick.SIP -> viewModel.onSipClick()
			SettingsItemClick.SECURITY_CONNECTIONS -> viewModel.onConnectedDevicesClick()
			SettingsItemClick.REGIONAL_SETTINGS -> viewModel.onRegionalSettingsClick()
			SettingsItemClick.CONFIGURATION -> viewModel.onConfigurationClick()
			SettingsItemClick.INBOUND_CALL -> viewModel.onIncomingCallsClick()
			SettingsItemClick.PERMISSIONS -> viewModel.onPermissionsClick()
			SettingsItemClick.BLACKLIST -> viewModel.onBlacklistClick()
			SettingsItemClick.SECURITY_PASSWORD -> viewModel.onChangePasswordClick()
		}
	}

	/**
	 * Runs when the fragment itself is destroyed, which can be later than the destruction of its
	 * view, so the text subscription lives until then.
	 */
	override fun onDestroy() {
		super.onDestroy()
		disposables.dispose()

	}
}
