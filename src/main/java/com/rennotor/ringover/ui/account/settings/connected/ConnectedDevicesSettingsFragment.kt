/*
 * Shows the user's connected devices in a list and keeps that list current. The view model is
 * attached to the context and the parent account view model in onCreateView, then initialised with
 * the injected MeViewModel in onViewCreated. The list adapter reads the view model's current
 * device items every time it binds, so a new deviceItems value only needs a redraw. Events from
 * MeViewModel make the view model recompute its state, errorEvents switch the progress bar, and
 * back events hide the keyboard.
 */
package com.rennotor.ringover.ui.account.settings.connected

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import com.rennotor.appcore.network.RingoverApiResponse.UserDeviceResponse.UserDeviceType
import com.rennotor.ringover.R
import com.rennotor.ringover.business.MeViewModel
import com.rennotor.ringover.databinding.FragmentSettingsConnexionsBinding
import com.rennotor.ringover.databinding.ItemConnectedDeviceBinding
import com.rennotor.ringover.ui.account.AccountViewModel3
import com.rennotor.appcore.sipmanager.parentViewModel
import android.view.onClick
import android.view.setVisible
import com.bumptech.glide.observeWith as observeNotNull
import com.bumptech.glide.observeEventsWith as observeEvent
import com.rennotor.uicore.AdapterItemDefinition
import com.rennotor.uicore.BindableAdapter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ConnectedDevicesSettingsFragment : Fragment() {

    private val parentViewModel: AccountViewModel3 by parentViewModel()
    private val viewModel: ConnectedViewModel by viewModel()
    private val business: MeViewModel by inject()

    private lateinit var binding: FragmentSettingsConnexionsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Runs before inflation, so the view model is attached before initState in onViewCreated.
        viewModel.attach(requireContext(), parentViewModel)
        binding = FragmentSettingsConnexionsBinding.inflate(inflater, container,  /* attachToRoot */false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called before any observer below is registered.
        viewModel.initState(business)

        binding.settingsConnectedDevicesAppbarContainer.toolbarTitle.text = getString(R.string.settings_connections)
        // getDimension already returns pixels, so the PX unit keeps the size from being scaled a
        // second time.
        binding.settingsConnectedDevicesAppbarContainer.toolbarTitle.setTextSize(
            TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_large))
        binding.settingsConnectedDevicesAppbarContainer.back.onClick {
            viewModel.onBackClicked()
        }
        // There is one item definition, and its items lambda pulls the list on demand, so an empty
        // list is used until deviceItems has a value.
        binding.recyclerView.adapter =
            BindableAdapter(
                listOf(
                    AdapterItemDefinition(
                        R.layout.item_connected_device,
                        items = { viewModel.deviceItems.value ?: listOf() },
                        bind = { item ->
                            val itemBinding = ItemConnectedDeviceBinding.bind(this)
                            itemBinding.device.text = item.device
                            itemBinding.date.text = item.connectedSince
                            val iconRes = item.type.let {
                                // Each known device type gets its own icon, and any other type
                                // falls back to ic_icon.
                                when (it) {
                                    UserDeviceType.Electron -> R.drawable.desktop_windows_24_px_3
                                    UserDeviceType.WebRTC -> R.drawable.web_asset_24_px_3
                                    UserDeviceType.Android -> R.drawable.android_24_px
                                    UserDeviceType.IPhone -> R.drawable.iphone_24_px
                                    else -> R.drawable.ic_icon
                                }
                            }
                            itemBinding.icon.setImageResource(iconRes)
                        })))

        viewModel.errorEvents.observeNotNull(this) {
            // The payload is read as a Boolean that sets whether the progress bar is visible.
            binding.progressBar.root.setVisible(it as Boolean)
        }

        business.eventsLiveData.observeNotNull(this) {
            // The event's content is ignored; any event only makes the view model recompute its
            // state.
            viewModel.updateState()
        }

        viewModel.deviceItems.observeNotNull(this) {
            // The whole list is redrawn because the adapter reads the full list again through its
            // items lambda.
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }

        viewModel.backEvents.observeEvent(this) {
            (it as? BackClicked)?.let {
                val manager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                manager.hideSoftInputFromWindow(binding.root.windowToken, 0)
            }
        }
    }
}
