/*
 * Builds the call forwarding settings screen. It has two cards: one forwards unanswered calls and
 * one forwards all calls, and each card has a type spinner, a target picker and a phone number
 * field. onCreateView hands the parent AccountViewModel3 to CallForwardingViewModel and inflates
 * the layout. onViewCreated hands over MeViewModel, wires both cards and registers observers. The
 * saveEvents state drives the switches, the spinner positions and the card contents through
 * updateCard, which reads that same state again. One-off events from allEvents show toasts, hide
 * the keyboard or open ChooseContactBottomSheet with an indexed CallForwardingDialogListener.
 */
package com.rennotor.ringover.ui.account.settings.callforwarding

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.InputType
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.appcore.network.RingoverApiResponse.UserSettingsResponse.UserSettingsTransferType
import com.rennotor.appcore.sipmanager.parentViewModel
import com.rennotor.ringover.MainApplication
import com.rennotor.ringover.R
import com.rennotor.ringover.business.MeViewModel
import com.rennotor.ringover.databinding.CallForwardingContainerBinding
import com.rennotor.ringover.databinding.FragmentSettingsForwadedCallsBinding
import com.rennotor.ringover.ui.account.AccountViewModel3
import com.rennotor.ringover.ui.dialogs.ChooseContactBottomSheet
import utils.toPictureUrl as toAvatarUrl
import utils.ToastUtils
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * Helper listener classes receive this fragment plus a card index: 0 for the no-answer card and 1
 * for the transfer-all card, as in the input and spinner listeners below.
 */
class CallForwardingSettingsFragment : Fragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     * updateCard's parameter of the same name shadows it inside that method.
     */
    lateinit var binding: FragmentSettingsForwadedCallsBinding
    /**
     * Passed to viewModel in onCreateView, not used directly elsewhere in this fragment.
     */
    private val accountViewModel: AccountViewModel3 by parentViewModel()
    val viewModel: CallForwardingViewModel by viewModel()
    /**
     * Supplies the language given to the number formatters and the loadingState observed below; it
     * is handed to viewModel in onViewCreated.
     */
    val business: MeViewModel by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs before inflation and before onViewCreated registers any observer, so the view model
        // already holds the account view model when the first events arrive.
        viewModel.setAccountViewModel(accountViewModel)
        binding = FragmentSettingsForwadedCallsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setMeViewModel(business)

        // Handler titre et retour
        val filter = binding.settingsCallForwardingAppbarContainer.title
        val leftButton = binding.settingsCallForwardingAppbarContainer.back
        filter.text = getString(R.string.settings_call_forwarding)
        filter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        android.view.c_2.l(leftButton) {
            viewModel.onBackClicked()
        }

        // Configuration de la card "Transfert quand non réponse"
        binding.transferNoAnswer.title.setText(R.string.settings_call_forwarding_transfer_when_dont_answer)
        // The formatter is given getCurrentLanguage() as its country code, with an empty string
        // when that returns null.
        binding.transferNoAnswer.phoneNumber.editText.addTextChangedListener(
            PhoneNumberFormattingTextWatcher(
                business.getCurrentLanguage() ?: ""
            )
        )
        // Restricts the field to the phone input class, so a dial-pad style keyboard is requested.
        binding.transferNoAnswer.phoneNumber.editText.inputType = InputType.TYPE_CLASS_PHONE
        android.view.c_2.l(binding.transferNoAnswer.header) { viewModel.onConfirmClicked() }
        // Index 0 ties the saved-number callback to the no-answer card; the transfer-all card uses
        // 1.
        binding.transferNoAnswer.phoneNumber.setOnSavedListener(CallForwardingInputListener(this, 0))
        // Runs before any state has been emitted, so only the layout for the spinner's current
        // position and its click listener are set here.
        updateCard(TransferOption.transferNoAnswerOption, binding.transferNoAnswer)

        // Configuration de la card "Transférer tous les appels"
        binding.transferAll.title.setText(R.string.settings_call_forwarding_always_transfer_the_call)
        binding.transferAll.phoneNumber.editText.addTextChangedListener(
            PhoneNumberFormattingTextWatcher(
                business.getCurrentLanguage() ?: ""
            )
        )
        binding.transferAll.phoneNumber.editText.inputType = InputType.TYPE_CLASS_PHONE
        android.view.c_2.l(binding.transferAll.header) { viewModel.onSaveClicked() }
        binding.transferAll.phoneNumber.setOnSavedListener(CallForwardingInputListener(this, 1))
        updateCard(TransferOption.transferAllOption, binding.transferAll)

        // Observers pour la barre de progression
        com.bumptech.glide.c_2.q(viewModel.noAnswerEvents, this) { isVisible ->
            android.view.c_2.n(binding.progressBar.root, isVisible)
        }

        // The emitted value is cast to Boolean, so a non-Boolean emission throws
        // ClassCastException.
        com.bumptech.glide.c_2.q(business.loadingState, this) { isVisible ->
            android.view.c_2.n(binding.progressBar.root, isVisible as Boolean)
        }

        // A second observer on the same loadingState: every emission clears the errors, whatever
        // its value.
        com.bumptech.glide.c_2.q(business.loadingState, this) {
            viewModel.clearErrors()
        }

        // Observer principal pour les changements d'état
        com.bumptech.glide.c_2.q(viewModel.saveEvents, this) { state ->
            Timber.d("viewModel.state => $state")
            // The no-answer card's parent overlay gets isTransferAll, so turning on transfer-all
            // affects the no-answer card regardless of its own switch.
            android.view.c_2.n(binding.transferNoAnswer.disableParentLayout, state.isTransferAll)
            // This flag is true only when both switches are off. For example, noAnswer=false and
            // all=true gives false, because the parent overlay above already covers that case.
            android.view.c_2.n(binding.transferNoAnswer.disableLayout, !state.isTransferNoAnswer && !state.isTransferAll)
            android.view.c_2.n(binding.transferAll.disableLayout, !state.isTransferAll)
            // Synchronisation des switches
            binding.transferNoAnswer.switchButton.isChecked = state.isTransferNoAnswer
            binding.transferAll.switchButton.isChecked = state.isTransferAll

            // Mise à jour des spinners
            binding.transferNoAnswer.chooser.onItemSelectedListener = null
            // A null type leaves both the spinner and the card unchanged; otherwise the card is
            // rebuilt for the new position.
            state.transferNoAnswerType?.let {
                binding.transferNoAnswer.chooser.setSelection(transferTypeToIndex(it))
                updateCard(TransferOption.transferNoAnswerOption, binding.transferNoAnswer)
            }
            binding.transferNoAnswer.chooser.onItemSelectedListener = CallForwardingSpinnerListener(this, 0)

            binding.transferAll.chooser.onItemSelectedListener = null
            state.transferAllType?.let {
                binding.transferAll.chooser.setSelection(transferTypeToIndex(it))
                updateCard(TransferOption.transferAllOption, binding.transferAll)
            }
            binding.transferAll.chooser.onItemSelectedListener = CallForwardingSpinnerListener(this, 1)
        }

        // Observer les événements
        com.bumptech.glide.c_2.r(viewModel.allEvents, this) { event ->
            when (event) {
                is CallForwardingErrorState -> ToastUtils.showToast(requireContext(), event.message)
                is CallForwardingLoading -> {
                    // Hides the soft keyboard using the root view's window token while loading,
                    // with no extra flags.
                    val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(binding.root.windowToken, 0)
                }
                is CallForwardingMembersLoaded -> {
                    val bottomSheet = ChooseContactBottomSheet(arrayListOf("IVR"))
                    bottomSheet.listener = CallForwardingDialogListener(this, 0)
                    com.bumptech.glide.d_2.F(childFragmentManager, bottomSheet)
                }
                is CallForwardingUserGroupsLoaded -> {
                    val bottomSheet = ChooseContactBottomSheet(arrayListOf("IVR"))
                    bottomSheet.listener = CallForwardingDialogListener(this, 1)
                    com.bumptech.glide.d_2.F(childFragmentManager, bottomSheet)
                }
                is CallForwardingTransferOptionsLoaded -> {
                    val bottomSheet = ChooseContactBottomSheet(arrayListOf("TEAM"))
                    bottomSheet.listener = CallForwardingDialogListener(this, 2)
                    com.bumptech.glide.d_2.F(childFragmentManager, bottomSheet)
                }
                is CallForwardingContactsUpdated -> {
                    val bottomSheet = ChooseContactBottomSheet(arrayListOf("TEAM"))
                    bottomSheet.listener = CallForwardingDialogListener(this, 3)
                    com.bumptech.glide.d_2.F(childFragmentManager, bottomSheet)
                }
                is CallForwardingContactsLoaded -> {
                    val bottomSheet = ChooseContactBottomSheet(arrayListOf("GROUPS"))
                    bottomSheet.listener = CallForwardingDialogListener(this, 4)
                    com.bumptech.glide.d_2.F(childFragmentManager, bottomSheet)
                }
                is CallForwardingIvrContactsLoaded -> {
                    val bottomSheet = ChooseContactBottomSheet(arrayListOf("GROUPS"))
                    bottomSheet.listener = CallForwardingDialogListener(this, 5)
                    com.bumptech.glide.d_2.F(childFragmentManager, bottomSheet)
                }
            }
        }
    }

    // Position du spinner correspondant au type de transfert
    private fun transferTypeToIndex(type: UserSettingsTransferType): Int {
        return when (type) {
            UserSettingsTransferType.Ivr -> 0
            UserSettingsTransferType.Group -> 1
            UserSettingsTransferType.User -> 2
            UserSettingsTransferType.Number -> 3
        }
    }

    /**
     * Chooses the layout from the spinner's current position, not from the stored type, and fills
     * in the target only when the stored type matches that position. For example, if the stored
     * type is User but the spinner is at 1, the group layout shows with its placeholder and
     * nothing is filled.
     */
    fun updateCard(option: TransferOption, binding: CallForwardingContainerBinding) {
        Timber.d("updateCard => type: $option")

        // 1. On récupère la FrameLayout (binding.holder)
        val container = binding.holder

        // 2. On supprime l'ancien listener
        container.setOnClickListener(null)

        val spinner = binding.chooser
        val pos = spinner.selectedItemPosition
        // Read directly instead of through the observer, so it is null before the first emission;
        // every lookup below then yields null and only the empty layout is shown.
        val state = viewModel.saveEvents.value

        // 3. On évalue selon la vraie position du spinner
        when (pos) {
            0 -> {
                Timber.d("updateCard => selectedItemPosition: POS_IVR")
                android.view.c_2.h(binding.avatar)
                android.view.c_2.p(binding.customView)
                android.view.c_2.h(binding.phoneNumber)
                android.view.c_2.p(binding.placeholder)
                android.view.c_2.h(binding.user)

                binding.subtitle.setText(R.string.settings_call_forwarding_choose_ivr)

                // IVR and user targets come from the contact objects, while group and number
                // targets come from the raw transfer values.
                val opener = if (option == TransferOption.transferNoAnswerOption) state?.transferNoAnswerContact else state?.transferAllContact
                val type = if (option == TransferOption.transferNoAnswerOption) state?.transferNoAnswerType else state?.transferAllType

                if (type == UserSettingsTransferType.Ivr && opener != null) {
                    binding.userName.text = opener.name?.formatted
                    // The badge takes the uppercased first character, so "support" gives "S"; a
                    // null or empty name leaves the badge text null.
                    val letter = opener.name?.formatted?.firstOrNull()?.toString()?.uppercase()
                    binding.customView.text = letter
                    val color = opener.color

                    // The stored color has no leading '#', so "FF8800" is parsed as "#FF8800"; a
                    // malformed value makes parseColor throw IllegalArgumentException.
                    if (color != null) {
                        binding.customView.background.setColorFilter(
                            Color.parseColor("#$color"),
                            PorterDuff.Mode.SRC_ATOP
                        )
                    }

                    android.view.c_2.h(binding.placeholder)
                    android.view.c_2.p(binding.user)
                }

                // On configure le click sur container selon le type (no-answer vs always)
                if (option == TransferOption.transferNoAnswerOption) {
                    // Click listener indices by position: user 0 and 1, group 2 and 3, IVR 4 and
                    // 5, with the no-answer card taking the even index.
                    container.setOnClickListener(CallForwardingClickListener(this, 4))
                } else {
                    container.setOnClickListener(CallForwardingClickListener(this, 5))
                }
            }

            1 -> {
                Timber.d("updateCard => selectedItemPosition: POS_GROUP")
                android.view.c_2.h(binding.avatar)
                android.view.c_2.p(binding.customView)
                android.view.c_2.h(binding.phoneNumber)
                android.view.c_2.h(binding.user)
                android.view.c_2.p(binding.placeholder)

                binding.subtitle.setText(R.string.settings_call_forwarding_choose_group)

                // On récupère la valeur (id du groupe) et le type
                val opener = if (option == TransferOption.transferNoAnswerOption) state?.transferNoAnswer else state?.transferAll
                val type = if (option == TransferOption.transferNoAnswerOption) state?.transferNoAnswerType else state?.transferAllType

                if (type == UserSettingsTransferType.Group && opener != null) {
                    // The stored value must be a decimal group id, so "42" becomes 42L; any other
                    // text throws NumberFormatException.
                    val id = opener.toLong()
                    // Every entry in userGroups must be a UserGroupResponse or the cast throws. If
                    // no id matches, group is null and the placeholder stays visible.
                    val group = state?.userGroups?.map { it as RingoverApiResponse.UserGroupResponse }?.firstOrNull { it.id == id }

                    group?.let {
                        binding.userName.text = it.name
                        val letter = it.name?.firstOrNull()?.toString()?.uppercase()
                        binding.customView.text = letter
                        // Groups always get the iconColor tint, whereas IVR badges take the
                        // contact's own color.
                        binding.customView.backgroundTintList =
                            ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.iconColor))

                        android.view.c_2.h(binding.placeholder)
                        android.view.c_2.p(binding.user)
                    }
                }

                // On configure le click sur container selon le type (no-answer vs always)
                if (option == TransferOption.transferNoAnswerOption) {
                    container.setOnClickListener(CallForwardingClickListener(this, 2))
                } else {
                    container.setOnClickListener(CallForwardingClickListener(this, 3))
                }
            }

            2 -> {
                Timber.d("updateCard => selectedItemPosition: POS_USER")
                android.view.c_2.p(binding.avatar)
                android.view.c_2.h(binding.customView)
                android.view.c_2.h(binding.phoneNumber)
                android.view.c_2.p(binding.placeholder)
                android.view.c_2.h(binding.user)

                binding.subtitle.setText(R.string.settings_call_forwarding_choose_user)

                val opener = if (option == TransferOption.transferNoAnswerOption) state?.transferNoAnswerContact else state?.transferAllContact
                val type = if (option == TransferOption.transferNoAnswerOption) state?.transferNoAnswerType else state?.transferAllType

                if (type == UserSettingsTransferType.User && opener != null) {
                    binding.userName.text = opener.name?.formatted
                    android.view.c_2.h(binding.placeholder)
                    android.view.c_2.p(binding.user)
                    // A missing picture falls back to the ic_default_profil drawable instead of a
                    // URL.
                    val profilePicture = opener.profilePicture
                    com.bumptech.glide.e_2.k(
                        binding.avatar,
                        if (profilePicture != null) profilePicture.toAvatarUrl() else R.drawable.ic_default_profil
                    )
                }

                // On configure le click sur container selon le type (no-answer vs always)
                if (option == TransferOption.transferNoAnswerOption) {
                    container.setOnClickListener(CallForwardingClickListener(this, 0))
                } else {
                    container.setOnClickListener(CallForwardingClickListener(this, 1))
                }
            }

            3 -> {
                Timber.d("updateCard => selectedItemPosition: POS_EXTERNAL_NUMBER")
                android.view.c_2.h(binding.user)
                android.view.c_2.h(binding.placeholder)
                android.view.c_2.p(binding.phoneNumber)

                // On récupère le type et la valeur du transfert
                val tr = if (option == TransferOption.transferNoAnswerOption) state?.transferNoAnswerType else state?.transferAllType
                val targetValue = if (option == TransferOption.transferNoAnswerOption) state?.transferNoAnswer else state?.transferAll

                // The stored number has no plus sign, so a value of 12345 is shown as +12345.
                if (tr != null && tr == UserSettingsTransferType.Number) {
                    // Si c'est un numéro, on l'affiche avec le "+" devant
                    binding.phoneNumber.setDefaultText("+$targetValue")
                }
            }
        }
    }

    companion object {
        /** Read by the Java listeners before they use the fragment; the value is unused. */
        const val classInit = 0
    }
}
