/*
 * Builds a debug settings screen for the SIP stack, TURN, log files, SRTP, PJSIP jitter buffer,
 * Opus and echo cancellation options. User input on each control is forwarded to
 * DebugViewModelBase, and settingsState flows back to rewrite every control. The order of calls
 * matters: onCreateView hands the shared account view model to DebugViewModelBase, then
 * onViewCreated wires the controls, starts observing, and only then calls refresh. The log chooser
 * lists matching files from the app's external documents directory and shows them in a dialog.
 */
package com.rennotor.ringover.ui.account.settings.debug

import android.content.Context
import android.os.Bundle
import android.os.Environment
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.c_2
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.binding.DebugFragmentBinding
import extensions.toastError
import app.logging.Loggers
import com.rennotor.appcore.sipmanager.parentViewModel
import com.rennotor.ringover.MainApplication
import com.rennotor.ringover.R
import com.rennotor.ringover.ui.account.AccountViewModel3
import com.rennotor.ringover.ui.account.NegativeDialogClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

class DebugFragment()
    : Fragment()
{
    companion object
        { const val DEFAULT_ARG = 0 }

    /**
     * Set only in onCreateView, so reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DebugFragmentBinding

    /**
     * This view model belongs to the parent, so its account state is shared with the surrounding
     * account screens. DebugViewModelBase is scoped to this fragment.
     */
    private val accountViewModel: AccountViewModel3 by parentViewModel()
    val viewModel: DebugViewModelBase by viewModel()

    /**
     * The layout is inflated with attachToRoot false because the fragment manager attaches the
     * returned root itself.
     */
    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, bundle: Bundle?): View
    {
        // This runs before any view work, so DebugViewModelBase already has the account view model
        // when refresh is called later in onViewCreated.
        viewModel.updateAccount(accountViewModel)
        val view = inflater.inflate(R.layout.fragment_debug, parent, false)
        binding = DebugFragmentBinding.bind(view)
        return binding.root
    }

    override fun onViewCreated(view: View, bundle: Bundle?)
    {
        super.onViewCreated(view, bundle)
        // Listeners are wired before observing starts, so the first state emission that sets
        // isChecked and field text happens with every listener already in place.
        configureViews()

        initObservables()
        // Called last, so any state it produces reaches observers that are already attached.
        viewModel.refresh()
    }

    private fun configureViews()
    {
        // Both the title text and its 16sp size are set in code here rather than taken from the
        // layout.
        binding.settingsDebugAppbarContainer.title.text = "Debug configuration"
        binding.settingsDebugAppbarContainer.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)

        // Pressing back in the app bar calls navigateBack rather than leaving the fragment
        // directly.
        c_2.l(binding.settingsDebugAppbarContainer.back) {
            viewModel.navigateBack()
        }

        // The SIP library group passes index 0 and the SRTP group further down passes 1, so the
        // two groups share one listener class and are told apart by that index.
        binding.libSipGroup.setOnCheckedChangeListener(
            RadioCheckedChangeListener(this, 0)
        )

        c_2.l(binding.settingsTurnLayout) {
            viewModel.toggleTurnEnabled()
        }

        c_2.l(binding.settingsLogFileDebugLayout) {
            viewModel.toggleLogFileActivated()
        }

        c_2.l(binding.chooseLogBtn) {
            // Each click rebuilds the lists, so files created since the last click appear without
            // reopening the screen.
            val activity = requireContext()
            // get list of all logs
            val logs = mutableListOf<String>()
            val files = mutableListOf<File>()
            // getExternalFilesDir returns null when external storage is unavailable, and listFiles
            // can also return null. In either case both lists stay empty and the dialog shows only
            // the cancel button.
            val path = activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
            path?.listFiles()?.forEach { file ->
                if (file.name.contains("logcat"))
                {
                    Loggers.multiLogger.log("logFile => found file: ${file.name}")
                    logs.add(file.name)
                    files.add(file)
                }
            }
            val builder = AlertDialog.Builder(requireContext())
            // The dialog cannot be dismissed by back or by touching outside it, so it closes only
            // through cancel or an item.
            builder.setCancelable(false)
            builder.setTitle("Choose log file")
            builder.setNegativeButton(R.string.cancel, NegativeDialogClickListener(3))

            // logs and files are filled in the same loop in the same order, so position i in the
            // list matches files[i]. The order itself is whatever listFiles returns.
            builder.setItems(
                logs.toTypedArray(),
                DialogClickListener(0, this, files)
            )

            builder.create().show()
        }

        c_2.l(binding.resetBtn) {
            viewModel.resetSettings()
        }

        binding.pjsipSrtpUseGroup.setOnCheckedChangeListener(
            RadioCheckedChangeListener(this, 1)
        )

        c_2.l(binding.settingsRecordLogDebugLayout) {
            viewModel.toggleRecordLogEnabled()
        }

        // The record log level uses index 5. Every DebugTextCallback in this method gets a
        // different index from 0 to 10.
        binding.pjsipRecordLogLevel.setOnSavedListener(
            DebugTextCallback(this, 5)
        )

        c_2.l(binding.settingsCallAudioMediaDebugLayout) {
            viewModel.toggleCallAudioMediaRecordEnabled()
        }

        // The RX slider passes 0 and the TX slider passes 1 to the same listener class.
        binding.settingsCallAudioMediaRxLevelSlider.addOnChangeListener(DebugSliderListener(this, 0))

        binding.settingsCallAudioMediaTxLevelSlider.addOnChangeListener(DebugSliderListener(this, 1))

        binding.pjsipJbInit.setOnSavedListener(
            DebugTextCallback(this, 6)
        )

        binding.pjsipJbMinPre.setOnSavedListener(
            DebugTextCallback(this, 7)
        )

        binding.pjsipJbMaxPre.setOnSavedListener(
            DebugTextCallback(this, 8)
        )

        binding.pjsipJbMax.setOnSavedListener(
            DebugTextCallback(this, 9)
        )

        binding.pjsipOpusComplexity.setOnSavedListener(
            DebugTextCallback(this, 10)
        )

        // The Opus fields reuse the low indices 0 to 3 and the echo tail length uses 4, while the
        // record log level, jitter buffer and Opus complexity fields use 5 to 10.
        binding.pjsipOpusSampleRate.setOnSavedListener(
            DebugTextCallback(this, 0)
        )

        binding.pjsipOpusBitRate.setOnSavedListener(
            DebugTextCallback(this, 1)
        )

        binding.pjsipOpusPacketLoss.setOnSavedListener(
            DebugTextCallback(this, 2)
        )

        binding.pjsipOpusChannelCnt.setOnSavedListener(
            DebugTextCallback(this, 3)
        )

        // Each echo handler reads the control's isChecked value at the time it runs and passes
        // that value to its own setter. The fragment does not compute the value.
        c_2.l(binding.pjsipPjmediaEchoSpeex) {
            viewModel.setPjSipEchoSpeexChecked(binding.pjsipPjmediaEchoSpeex.isChecked)
        }

        c_2.l(binding.pjsipPjmediaEchoSimple) {
            viewModel.setPjSipEchoSimpleChecked(binding.pjsipPjmediaEchoSimple.isChecked)
        }

        c_2.l(binding.pjsipPjmediaEchoWebrtc) {
            viewModel.setPjSipEchoWebRtcChecked(binding.pjsipPjmediaEchoWebrtc.isChecked)
        }

        c_2.l(binding.pjsipPjmediaEchoWebrtcAec3) {
            viewModel.setPjSipEchoWebRtcAec3Checked(binding.pjsipPjmediaEchoWebrtcAec3.isChecked)
        }

        c_2.l(binding.pjsipPjmediaEchoUseSimpleFifo) {
            viewModel.setPjSipEchoUseSimpleFifoChecked(binding.pjsipPjmediaEchoUseSimpleFifo.isChecked)
        }

        c_2.l(binding.pjsipPjmediaEchoUseSwEcho) {
            viewModel.setPjSipEchoUseSwEchoChecked(binding.pjsipPjmediaEchoUseSwEcho.isChecked)
        }

        c_2.l(binding.pjsipPjmediaEchoUseNoiseSuppressor) {
            viewModel.setPjSipEchoUseNoiseSuppressorChecked(binding.pjsipPjmediaEchoUseNoiseSuppressor.isChecked)
        }

        c_2.l(binding.pjsipPjmediaEchoUseGainController) {
            viewModel.setPjSipEchoUseGainControllerChecked(binding.pjsipPjmediaEchoUseGainController.isChecked)
        }

        c_2.l(binding.pjsipPjmediaEchoAggressivenessDefault) {
            viewModel.setPjSipEchoAggressivenessDefaultChecked(binding.pjsipPjmediaEchoAggressivenessDefault.isChecked)
        }

        c_2.l(binding.pjsipPjmediaEchoAggressivenessConservative) {
            viewModel.setPjSipEchoAggressivenessConservativeChecked(binding.pjsipPjmediaEchoAggressivenessConservative.isChecked)
        }

        c_2.l(binding.pjsipPjmediaEchoAggressivenessModerate) {
            viewModel.setPjSipEchoAggressivenessModerateChecked(binding.pjsipPjmediaEchoAggressivenessModerate.isChecked)
        }

        c_2.l(binding.pjsipPjmediaEchoAggressivenessAggressive) {
            viewModel.setPjSipEchoAggressivenessAggressiveChecked(binding.pjsipPjmediaEchoAggressivenessAggressive.isChecked)
        }

        // The echo tail length takes index 4, which completes the range 0 to 10 with no gaps.
        binding.pjsipPjmediaEcTailLen.setOnSavedListener(
            DebugTextCallback(this, 4)
        )
    }

    private fun initObservables()
    {
        com.bumptech.glide.c_2.q(viewModel.audioState, this) { audioState ->

        }

        // Each emission writes every control from settingsState, overwriting whatever the user left
        // unsaved in a field. Listeners that fire on programmatic isChecked changes will run again
        // here.
        com.bumptech.glide.c_2.q(viewModel.settingsState, this) { settingsState ->
            when (settingsState.libSipSelected)
            {
                "LINPHONE" -> binding.libLinphoneRadioBtn.isChecked = true
                "PJSIP" -> binding.libPjsipRadioBtn.isChecked = true
            }

            // Any libSipSelected value other than "LINPHONE" or "PJSIP" leaves both radio buttons
            // as they were.
            binding.switchSettingsTurn.isChecked = settingsState.isTurnEnabled

            binding.switchSettingsLogFileDebug.isChecked = settingsState.isLogFileActivated
            // The chooser button is enabled only while log file output is on, so a user can pick a
            // file only when logging is active.
            binding.chooseLogBtn.isEnabled = settingsState.isLogFileActivated

            // A value outside 0, 1 and 2 matches no branch and leaves the SRTP radio buttons
            // unchanged.
            when(settingsState.pjSipSrtpUseValue) {
                0 -> {
                    // disabled
                    binding.pjsipSrtpUseDisableRadioBtn.isChecked = true
                }
                1 -> {
                    binding.pjsipSrtpUseOptionalRadioBtn.isChecked = true
                }
                2 -> {
                    binding.pjsipSrtpUseMandatoryRadioBtn.isChecked = true
                }
            }

            binding.switchSettingsRecordLogDebug.isChecked = settingsState.pjSipRecordLogEnabled
            // Numbers are shown through toString, so a level of 5 appears as the text "5".
            binding.pjsipRecordLogLevel.setDefaultText(settingsState.pjSipLogLevelValue.toString())

            binding.switchSettingsCallAudioMediaDebug.isChecked = settingsState.pjSipCallAudioMediaEnabled
            // The slider is given the value stored in the state directly, with no conversion made
            // here.
            binding.settingsCallAudioMediaRxLevelSlider.setValues(settingsState.pjSipCallAudioMediaRxLevel)
            binding.settingsCallAudioMediaTxLevelSlider.setValues(settingsState.pjSipCallAudioMediaTxLevel)

            binding.pjsipJbInit.setDefaultText(settingsState.pjSipJbInitValue.toString())

            binding.pjsipJbMinPre.setDefaultText(settingsState.pjSipJbMinPreValue.toString())

            binding.pjsipJbMaxPre.setDefaultText(settingsState.pjSipJbMaxPreValue.toString())

            binding.pjsipJbMax.setDefaultText(settingsState.pjSipJbMaxValue.toString())

            binding.pjsipOpusComplexity.setDefaultText(settingsState.pjSipOpusComplexityValue.toString())

            binding.pjsipOpusSampleRate.setDefaultText(settingsState.pjSipOpusSampleRateValue.toString())

            binding.pjsipOpusBitRate.setDefaultText(settingsState.pjSipOpusBitRateValue.toString())

            binding.pjsipOpusPacketLoss.setDefaultText(settingsState.pjSipOpusPacketLossValue.toString())

            binding.pjsipOpusChannelCnt.setDefaultText(settingsState.pjSipOpusChannelCntValue.toString())

            binding.pjsipPjmediaEchoSpeex.isChecked = settingsState.isPjSipEchoSpeexChecked

            binding.pjsipPjmediaEchoSimple.isChecked = settingsState.isPjSipEchoSimpleChecked

            binding.pjsipPjmediaEchoWebrtc.isChecked = settingsState.isPjSipEchoWebRtcChecked

            binding.pjsipPjmediaEchoWebrtcAec3.isChecked = settingsState.isPjSipEchoWebRtcAec3Checked

            binding.pjsipPjmediaEchoUseSimpleFifo.isChecked = settingsState.isPjSipEchoUseSimpleFifoChecked

            binding.pjsipPjmediaEchoUseSwEcho.isChecked = settingsState.isPjSipEchoUseSwEchoChecked

            binding.pjsipPjmediaEchoUseNoiseSuppressor.isChecked = settingsState.isPjSipEchoUseNoiseSuppressorChecked

            binding.pjsipPjmediaEchoUseGainController.isChecked = settingsState.isPjSipEchoUseGainControllerChecked

            binding.pjsipPjmediaEchoAggressivenessDefault.isChecked = settingsState.isPjSipEchoAggressivenessDefaultChecked

            binding.pjsipPjmediaEchoAggressivenessConservative.isChecked = settingsState.isPjSipEchoAggressivenessConservativeChecked

            binding.pjsipPjmediaEchoAggressivenessModerate.isChecked = settingsState.isPjSipEchoAggressivenessModerateChecked

            binding.pjsipPjmediaEchoAggressivenessAggressive.isChecked = settingsState.isPjSipEchoAggressivenessAggressiveChecked

            binding.pjsipPjmediaEcTailLen.setDefaultText(settingsState.pjSipEcTailLenValue.toString())
        }

        // Unlike audioState and settingsState, this uses r rather than q, so delivery of events may
        // differ from the two state streams.
        com.bumptech.glide.c_2.r(viewModel.events, this) { event ->
            when (event)
            {
                is ErrorState -> {
                    val activity = MainApplication.currentActivity
                    val context = requireContext()
                    // The toast shows the event's message and nothing else is changed.
                    context.toastError(event.message)
                }
                is InitialState -> {
                    // Any event type other than ErrorState or InitialState falls through the when
                    // and is ignored.
                    val inputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // The keyboard is hidden using the root view's window token, and flag 0
                    // requests no special hide behaviour.
                    inputMethodManager.hideSoftInputFromWindow(binding.root.windowToken, 0)
                }
            }
        }
    }
}
