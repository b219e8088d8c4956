/*
 * Builds the incoming-calls settings screen. It wires each row to a view model action, renders the
 * view model's state into text, an icon and two switches, and reacts to one-off effects.
 * onCreateView links IncomingCallsViewModel2 to the parent AccountViewModel3 before inflating, and
 * onViewCreated then links it to the injected MeViewModel. Ringtone and ring-duration choices open
 * in dialogs whose listeners keep a reference to this fragment. Every event from MeViewModel makes
 * the view model reload its state.
 */
package com.rennotor.ringover.ui.account.settings.incomingcalls

import android.content.Context
import android.content.res.ColorStateList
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
import com.rennotor.ringover.ui.account.AccountViewModel3
import com.rennotor.ringover.ui.dialogs.ChooseDurationBottomSheetDialog
import com.rennotor.appcore.sipmanager.parentViewModel
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

import app.binding.CardBinding
import android.widget.TextView
import utils.ToastUtils

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class IncomingCallsSettingsFragment : Fragment() {

    /**
     * Assigned only in onCreateView, so any use before that point throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: CardBinding

    /**
     * Resolved lazily through the parentViewModel delegate and passed to viewModel before the view
     * exists.
     */
    private val parentViewModel by parentViewModel<AccountViewModel3>()
    val viewModel by viewModel<IncomingCallsViewModel2>()
    /**
     * Injected through Koin; its loadingState and eventsLiveData are both observed in
     * onViewCreated.
     */
    private val business by inject<MeViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs on every view creation, so recreating the view after a back-stack return binds the
        // parent again.
        viewModel.bindViewModel(parentViewModel)

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        return CardBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after bindViewModel from onCreateView, so the view model has both collaborators
        // before any observer below fires.
        viewModel.bindMeViewModel(business)

        // title is cast to TextView for each use; the cast throws ClassCastException if the layout
        // supplies another view type.
        with(binding.itemBinding) {
            (title as TextView).text = this@IncomingCallsSettingsFragment.getString(R.string.settings_incoming_calls)
            (title as TextView).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            // The handler only forwards to the view model; any navigation result comes back
            // through viewModel.effects.
            android.view.c_2.l(back) {
                viewModel.goBack()
            }
        }

        // Each view is paired with exactly one view model call, so a changed action needs only its
        // lambda edited.
        with(binding) {
            android.view.c_2.l(cardView) {
                viewModel.openRingtone()
            }
            android.view.c_2.l(actionButton) {
                viewModel.openRingDuration()
            }
            android.view.c_2.l(containerLayout) {
                viewModel.toggleDualCall()
            }
            android.view.c_2.l(listContainer) {
                viewModel.toggleRedirect()
            }
            android.view.c_2.l(footerContainer) {
                viewModel.toggleSendToVoicemail()
            }
        }

        // Load shape appearance

        val mShapeDrawable = MaterialShapeDrawable().apply {
            // The color comes from requireContext(), which is safe here because onViewCreated runs
            // while the fragment is attached.
            fillColor = ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.backgroundColorSecondary
                )
            )

        }
        // One corner size is applied to all four corners, and the built model is assigned to the
        // drawable inside also.
        val shapeAppearanceModel = ShapeAppearanceModel().toBuilder().setAllCornerSizes(android.view.c_2.g(5))
            .build().also {
                mShapeDrawable.shapeAppearanceModel = it
            }
        binding.cardView.background = mShapeDrawable

        // This observer and the next one both set the same contentBinding root, so whichever emits
        // last decides its loading display.
        com.bumptech.glide.c_2.q(viewModel.dialogs, this) { loading ->
            android.view.c_2.n(binding.contentBinding.root, loading)
        }

        // The value is cast to Boolean, so a non-Boolean emission throws ClassCastException.
        com.bumptech.glide.c_2.q(business.loadingState, this) { loading ->
            android.view.c_2.n(binding.contentBinding.root, loading as Boolean)
        }

        // Every state emission recomputes the label, icon, duration text and both switches from
        // scratch.
        com.bumptech.glide.c_2.q(viewModel.state, this) { renderable ->
            val label = when (renderable.ringtone) {
                // Any ringtone not listed here falls through to else and shows the same string as
                // defaultTone.
                RingtoneOption.awake -> R.string.ringtone_awake
                RingtoneOption.melody -> R.string.ringtone_melody
                RingtoneOption.mountain ->  R.string.ringtone_mountain
                RingtoneOption.defaultTone ->  R.string.ringtone_ringover
                RingtoneOption.shine -> R.string.ringtone_shine
                RingtoneOption.sunrise -> R.string.ringtone_sunrise
                RingtoneOption.urban -> R.string.ringtone_urban
                RingtoneOption.world -> R.string.ringtone_world
                else -> R.string.ringtone_ringover
            }
           binding.labelText.text = getString(label)

            // This mapping mirrors the label mapping above, so a new option needs an entry in both
            // to keep text and icon matched.
            val iconName = when (renderable.ringtone) {
                RingtoneOption.awake -> R.drawable.ic_ringtone_awake
                RingtoneOption.melody -> R.drawable.ic_ringtone_melody
                RingtoneOption.mountain ->  R.drawable.ic_ringtone_mountain
                RingtoneOption.defaultTone ->  R.drawable.ic_ringtone_ringover
                RingtoneOption.shine -> R.drawable.ic_ringtone_shine
                RingtoneOption.sunrise -> R.drawable.ic_ringtone_sunrise
                RingtoneOption.urban -> R.drawable.ic_ringtone_urban
                RingtoneOption.world -> R.drawable.ic_ringtone_world
                else -> R.drawable.ic_ringtone_ringover
            }
            // getDrawable can return null, and passing null to setImageDrawable clears the icon.
            ContextCompat.getDrawable(
                requireContext(), iconName
            ).also {
                binding.iconView.setImageDrawable(it)
            }

            // The duration is inserted as text: for example, 30 becomes "30" in the
            // ring_duration_selected placeholder.
            binding.actionButton.text = getString(R.string.ring_duration_selected, renderable.ringDuration.toString())
            binding.firstSwitch.isChecked = renderable.isDualCall
            binding.secondSwitch.isChecked = renderable.isSendToVoicemailActivated
        }

        com.bumptech.glide.c_2.r(viewModel.effects, this) { effect ->
            when (effect) {
                is NoStateErrorEffect -> {
                    ToastUtils.show(
                        requireContext(),
                        effect.message
                    )
                }

                is IncomingCallsNavEffect -> when (effect) {
                    // This branch only hides the soft keyboard, using the root view's window token
                    // and no flags.
                    IncomingCallsNavEffect.goBackEffect -> {
                        (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                            .hideSoftInputFromWindow(binding.rootView.windowToken, 0)
                    }

                    IncomingCallsNavEffect.openRingtoneEffect -> {
                        // Falls back to defaultTone while state has no value yet, so the dialog
                        // always has a preselection.
                        val current = viewModel.state.value?.ringtone ?: RingtoneOption.defaultTone
                        com.bumptech.glide.d_2.F(
                            childFragmentManager,
                            ChooseRingtoneDialog(current).apply {
                                // The listener holds this fragment so that a chosen ringtone can
                                // be passed back to it.
                                listener = IncomingCallsFragmentHolder(
                                    this@IncomingCallsSettingsFragment
                                )
                            })
                    }
                }

                is RingDurationEffect -> {
                    // There are eight fixed choices; when state is null the current value falls
                    // back to 10, the first choice.
                    val choices = listOf<Int>(10, 20, 30, 40, 50, 60, 90, 120)
                    val current = viewModel.state.value?.ringDuration ?: 10
                    val chooseDurationHelper = ChooseDurationBottomSheetDialog(
                        current,
                        choices
                    ).apply {
                        listener = RecordingUiCallback(this@IncomingCallsSettingsFragment, 0)
                    }
                    com.bumptech.glide.d_2.F(
                        childFragmentManager,
                        chooseDurationHelper
                    )
                }

            }
        }

        // The emitted value is ignored; any event makes the view model reload its state.
        com.bumptech.glide.c_2.q(business.eventsLiveData, this) {
            viewModel.loadState()
        }
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
