/*
 * Builds the outgoing-call settings screen: it inflates PlayerControlsBinding, forwards each
 * control's tap to OutgoingCallsViewModel, and redraws the controls whenever that view model's
 * state changes. One-shot events from the view model drive the side effects that need the
 * fragment: toasts, hiding the keyboard, the ring-duration sheet, local playback and recording of
 * a voicemail-drop file, and an upload progress dialog. The current SoundReader, WavRecorder and
 * ProgressDialog are kept in fields so that a later event can stop or dismiss what an earlier one
 * started. Player and recorder are released in onDestroy, and every change from the injected
 * MeViewModel makes the view model recompute its state.
 */
package com.rennotor.ringover.ui.account.settings.outgoingcalls

import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.view.l
import android.view.n
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import app.binding.PlayerControlsBinding
import com.rennotor.appcore.business.me.ProgressListener
import com.rennotor.appcore.sipmanager.SipManager
import com.rennotor.ringover.R
import com.rennotor.ringover.business.MeViewModel
import com.rennotor.ringover.ui.account.AccountViewModel3
import com.rennotor.ringover.ui.account.PositiveDialogClickListener
import com.rennotor.ringover.ui.account.settings.incomingcalls.RecordingUiCallback
import com.rennotor.ringover.ui.dialogs.ChooseDurationBottomSheetDialog
import com.rennotor.ringover.ui.utils.`ExtAudioRecorder$State` as ExtAudioRecorderState
import com.rennotor.ringover.ui.utils.SoundReader
import com.rennotor.ringover.ui.utils.`SoundReader$Status` as SoundReaderStatus
import com.rennotor.ringover.ui.utils.WavRecorder
import com.bumptech.glide.observeWith as q
import com.bumptech.glide.observeEventsWith as r
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import utils.ToastUtils

class OutgoingCallsSettingsFragment : Fragment() {

    // Owned by the parent fragment, or by the activity when there is no parent
    val parentViewModel by lazy {
        // Resolved on first read, which happens in onCreateView, so the parent fragment or
        // activity is already attached when the owner lambda runs.
        SipManager.getViewModel(
            this,
            AccountViewModel3::class,
            null,
            { parentFragment ?: activity as ViewModelStoreOwner },
            null
        )
    }

    val viewModel by viewModel<OutgoingCallsViewModel>()

    val business by inject<MeViewModel>()
    lateinit var binding: PlayerControlsBinding
    @JvmField var soundEnabled: Boolean = true
    /**
     * Null until the first upload event; UploadCompletedState and the upload progress callback
     * both reach the dialog through this field.
     */
    var progressDialog: ProgressDialog? = null
    /**
     * Replaced by a play event that finds no playing player, and set back to null by
     * releaseSoundPlayer.
     */
    var soundPlayer: SoundReader? = null
    /**
     * Created by a record event; any previous recorder is released before a new one replaces it
     * here.
     */
    var recorder: WavRecorder? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The navigator is set before the view exists, so it is in place before onViewCreated
        // wires any click to the view model.
        viewModel.setNavigator(parentViewModel)
        val binding = PlayerControlsBinding.inflate(inflater, container, false)
        // Stored in the lateinit field because the observers and event handlers in onViewCreated
        // read it; reading it before this line throws UninitializedPropertyAccessException.
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // State is initialised from the shared business object before the observers below are
        // registered.
        viewModel.initState(business)
        (binding.itemBinding.title as TextView).run {
            text = getString(R.string.settings_outgoing_call)
            // Resources.getDimension returns pixels, so the size is applied with COMPLEX_UNIT_PX
            // rather than being scaled again.
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                this@OutgoingCallsSettingsFragment.resources.getDimension(R.dimen.text_size_large)
            )
        }
        binding.itemBinding.back.l {
            viewModel.onBackClicked()
        }
        binding.leftPanel.l {
            viewModel.onPowerDialerClicked()
        }
        binding.playButton.l {
            viewModel.onRingDurationClicked()
        }
        binding.volumePanel.l {
            viewModel.onVoicemailDropClicked()
        }
        binding.muteButton.setOnClickListener {
            viewModel.onRecordVoicemailDropClicked()
        }
        binding.previousButton.setOnClickListener {
            viewModel.onPlayVoicemailDropClicked()
        }
        binding.nextButton.setOnClickListener {
            viewModel.onCancelRecordClicked()
        }
        binding.stopButton.setOnClickListener {
            viewModel.onUploadVoicemailDropRecordClicked()
        }
        binding.repeatButton.setOnClickListener {
            viewModel.onUploadVoicemailDropRecordClicked()
        }

        soundPlayer?.listener = RecordingUiCallback(this, 0)
        viewModel.loading.q(viewLifecycleOwner) {
            binding.contentBinding.root.n(it)
        }
        // Each emission only asks the view model to rebuild its state; the state observer below
        // then redraws the controls.
        business.eventsLiveData.q(viewLifecycleOwner) {
            viewModel.updateState()
        }
        viewModel.state.q(viewLifecycleOwner) {
            // The divider needs both sections: with powerDialerVisible true and
            // voicemailDropVisible false, false is passed.
            binding.dividerView.n(
                it.powerDialerVisible && it.voicemailDropVisible
            )
            binding.progressContainer.n(it.powerDialerVisible)
            binding.rightPanel.n(it.powerDialer)
            binding.volumeContainer.n(it.voicemailDropVisible)
            binding.queuePanel.n(it.voicemailDrop)
            binding.repeatPanel.n(it.voicemailDropButtonsVisible)
            // Both switches are set from state on every emission, so the view model's state, not
            // the switch itself, decides what is shown as checked.
            binding.shuffleSwitch.isChecked = it.powerDialer
            // Only the values listed here get their own label. Any other value, including 0,
            // shows duration_none.
            binding.playButton.text = getString(
                when (it.ringDuration) {
                    15 -> R.string.duration_15
                    20 -> R.string.duration_20
                    25 -> R.string.duration_25
                    30 -> R.string.duration_30
                    45 -> R.string.duration_45
                    60 -> R.string.duration_60
                    90 -> R.string.duration_90
                    120 -> R.string.duration_120
                    else -> R.string.duration_none
                }
            )
            binding.repeatSwitch.isChecked = it.voicemailDrop
        }
        viewModel.events.r(viewLifecycleOwner) {
            when (it) {
                is OutgoingCallsErrorState -> {
                    ToastUtils.showToast(requireContext(), it.message)
                }
                is NavigateBackState -> {
                    val inputMethodManager = requireContext().getSystemService(
                        Context.INPUT_METHOD_SERVICE
                    ) as InputMethodManager
                    // Only the keyboard is hidden here, using the window token of the binding's
                    // root view.
                    inputMethodManager.hideSoftInputFromWindow(binding.rootView.windowToken, 0)
                }
                is ShowRingDurationState -> {
                    // Offered choices; apart from 0, each value has its own label in the state
                    // observer above, and 0 shows duration_none.
                    val list = listOf(0, 15, 20, 25, 30, 45, 60, 90, 120)
                    // Preselects the current ring duration, falling back to 0 while the state has
                    // no value yet.
                    val defaultDuration = viewModel.state.value?.ringDuration ?: 0
                    val dialog = ChooseDurationBottomSheetDialog(defaultDuration, list)
                    dialog.listener = RecordingUiCallback(this, 1)
                    com.bumptech.glide.d_2.F(childFragmentManager, dialog)
                }
                is UploadCompletedState -> {
                    progressDialog?.dismiss()
                }
                is PlayVoicemailDropState -> {
                    // A play event works as a toggle: while the current player reports PLAYING it
                    // is released, otherwise a new SoundReader with its own callback is created
                    // for the event's file.
                    if (soundPlayer?.status == SoundReaderStatus.PLAYING) {
                        releaseSoundPlayer()
                    } else {
                        soundPlayer = SoundReader()
                        soundPlayer?.let { player ->
                            player.listener = RecordingUiCallback(this, 0)
                            player.setSource(it.file)
                        }
                    }
                }
                is RecordVoicemailDropState -> {
                    val r = recorder
                    // Same toggle for recording: a RECORDING recorder is released, while any other
                    // recorder, such as one that has stopped, is released and then replaced by a
                    // newly started one.
                    if (r != null && r.state == ExtAudioRecorderState.RECORDING) {
                        r.release()
                    } else {
                        r?.release()
                        recorder = WavRecorder().apply {
                            lastPosition = 120
                            listener = recorderListener
                            setOutputPath(it.file.absolutePath)
                            prepare()
                            start()
                        }
                    }
                }
                is UploadVoicemailDropState -> {
                    // Each upload event builds a new dialog and stores it in the field. With max
                    // 100, a progress value of 40 from the listener fills 40 percent of the bar.
                    // Because the dialog cannot be cancelled by back or by an outside tap, the
                    // negative button is the only way to close it before UploadCompletedState
                    // arrives.
                    progressDialog = ProgressDialog(context).apply {
                        setTitle(R.string.settings_greeting_save_title)
                        setMessage(resources.getString(R.string.settings_greeting_save_message))
                        setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
                        max = 100
                        setCancelable(false)
                        setCanceledOnTouchOutside(false)
                        setButton(
                            DialogInterface.BUTTON_NEGATIVE,
                            getString(R.string.cancel),
                            PositiveDialogClickListener(this@OutgoingCallsSettingsFragment, 1)
                        )
                    }
                    progressDialog?.show()
                    // The callback looks up the field when it runs, so progress goes to whichever
                    // dialog is stored at that moment.
                    viewModel.uploadVoicemailDrop(ProgressListener { progressDialog?.progress = it })
                }
            }
        }
    }

    /**
     * As a property initializer this runs when the fragment is constructed, so it exists before
     * any record event reads it.
     */
    val recorderListener = RecordingUiCallback(this, 0)

    /**
     * With no player the safe call yields a null status, which is not RELEASED, so the block still
     * runs and only sets the field to null; a RELEASED player is left in the field.
     */
    fun releaseSoundPlayer() {
        if (soundPlayer?.status != SoundReaderStatus.RELEASED) {
            soundPlayer?.finishPlayback()
            soundPlayer?.release()
            soundPlayer = null
        }
    }

    /**
     * The recorder is released, but its field keeps the released instance.
     */
    override fun onDestroy() {
        super.onDestroy()
        releaseSoundPlayer()
        recorder?.release()
    }

    companion object {
        /** Read by TaggedDispatcher's upload progress case before it uses the fragment; the value is unused. */
        const val REQUEST_CODE = 0
    }
}
