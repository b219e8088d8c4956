/*
 * Fragment for the user's personal details. It binds the layout's fields and buttons to an
 * AccountViewModel and redraws them from each AccountUiState the view model emits. It turns the
 * view model's one-off events into a picture picker, a share sheet or a toast. The shared
 * MeViewModel repository both seeds the state and triggers refreshes through its events.
 */
package com.rennotor.ringover.ui.account.settings.account

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.rennotor.appcore.sipmanager.parentViewModel
import com.rennotor.ringover.R
import com.rennotor.ringover.business.MeViewModel
import com.rennotor.ringover.ui.account.AccountViewModel3
import com.rennotor.ringover.ui.components.SaveableEditText
import extensions.toImageModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Personal information screen of the account settings: the user's first and last names (saved
 * through the view model), e-mail, a new profile picture and the click-to-call link to share.
 */
class PersonalInfosFragment : Fragment() {

    private val parentViewModel by parentViewModel<AccountViewModel3>()
    val viewModel: AccountViewModel by viewModel()
    private val repository by inject<MeViewModel>()

    /**
     * Registered as a property initializer, so it exists before the fragment is created, as the
     * activity result API requires. A null uri, returned when the user backs out of the picker,
     * changes nothing.
     */
    private val pickPicture = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) viewModel.updatePicture(uri)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The navigator is attached here, before onViewCreated wires any click, so back and
        // navigation calls have a target by the time the user can tap.
        viewModel.attachMainViewModel(parentViewModel)
        return inflater.inflate(R.layout.fragment_settings_personal_infos, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.initState(repository)
        val appBar = view.findViewById<View>(R.id.settings_personal_infos_appbar_container)
        appBar.findViewById<TextView>(R.id.title).text = getString(R.string.settings_personal_infos)
        appBar.findViewById<View>(R.id.back).setOnClickListener { viewModel.clickOnBack() }
        val firstName = view.findViewById<SaveableEditText>(R.id.settings_personal_infos_first_name)
        val lastName = view.findViewById<SaveableEditText>(R.id.settings_personal_infos_last_name)
        val email = view.findViewById<TextView>(R.id.settings_personal_infos_email)
        val picture = view.findViewById<ImageView>(R.id.settings_personal_infos_picture)
        // Both name fields share NameFieldListener and differ only in its second argument.
        firstName.setOnSavedListener(NameFieldListener(this, 1))
        lastName.setOnSavedListener(NameFieldListener(this, 0))
        picture.setOnClickListener { viewModel.clickOnEditPicture() }
        view.findViewById<View>(R.id.settings_personal_infos_share_click2call).setOnClickListener { viewModel.clickOnShareClick2Call() }

        // Every repository event calls viewModel.refreshState. Observation is tied to
        // viewLifecycleOwner, so it stops when the view is destroyed.
        repository.eventsLiveData.observe(viewLifecycleOwner) { viewModel.refreshState() }
        // Each state is cast with a plain cast, so any value other than an AccountUiState throws.
        // Null names are shown as empty text, and a null picture leaves the current image in
        // place.
        viewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
            state as AccountUiState
            firstName.setDefaultText(state.firstName ?: "")
            lastName.setDefaultText(state.lastName ?: "")
            email.text = state.email
            state.picture?.let { com.bumptech.glide.e_2.k(picture, it.toImageModel()) }
        }
        viewModel.eventLiveData.observe(viewLifecycleOwner) { event ->
            when (event) {
                is EditPictureEvent -> pickPicture.launch("image/*")
                is ShareClick2CallEvent -> shareClick2Call()
                is MessageEvent -> Toast.makeText(requireContext(), event.message, Toast.LENGTH_LONG).show()
            }
        }
    }

    private fun shareClick2Call() {
        // Returns without sharing if no state has arrived yet or if the state isn't an
        // AccountUiState.
        val state = viewModel.stateLiveData.value as? AccountUiState ?: return
        // The state carries the user name in its click2CallUrl slot; the link is built from it here.
        val link = state.click2CallUrl?.let { getString(R.string.url_click2call, it) }
        // When click2CallUrl is null the link is null, and the chooser still opens with a null
        // EXTRA_TEXT.
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link)
        startActivity(Intent.createChooser(send, getString(R.string.settings_personal_info_send_to_title)))
    }

    companion object {
        @JvmField
        var index = 0
    }
}
