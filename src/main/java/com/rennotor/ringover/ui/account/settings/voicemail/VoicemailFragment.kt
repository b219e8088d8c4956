/*
 * Runs the voicemail settings screen: it inflates SettingsBinding, forwards taps to
 * VoicemailViewModel and redraws from that view model's state stream. One-off events from the view
 * model drive the fragment's own media objects: a SoundReader for playback, a WavRecorder for
 * recording and a ProgressDialog for uploads. onCreateView must run first, because it assigns the
 * binding that onViewCreated reads, and onDestroy releases the player and the recorder.
 */
package com.rennotor.ringover.ui.account.settings.voicemail

import android.app.ProgressDialog
import android.content.DialogInterface
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import com.rennotor.appcore.business.me.ProgressListener
import com.rennotor.appcore.sipmanager.parentViewModel
import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.ringover.R
import com.rennotor.ringover.business.MeViewModel
import com.rennotor.ringover.ui.account.AccountViewModel3
import com.rennotor.ringover.ui.account.settings.incomingcalls.RecordingUiCallback
import com.rennotor.ringover.ui.utils.`ExtAudioRecorder$State` as ExtAudioRecorderState
import com.rennotor.ringover.ui.utils.SoundReader
import com.rennotor.ringover.ui.utils.`SoundReader$Status` as SoundReaderStatus
import com.rennotor.ringover.ui.utils.WavRecorder
import android.widget.TextView
import app.binding.SettingsBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class VoicemailFragment : Fragment() {
  lateinit var binding: SettingsBinding
  private var progressDialog: ProgressDialog? = null
  val player = SoundReader()
  private var recorder: WavRecorder? = null
  private val accountViewModel by parentViewModel<AccountViewModel3>()
  val viewModel by viewModel<VoicemailViewModel>()
  private val business by inject<MeViewModel>()
  // The recorder stops itself at its maximum duration and then reports the stop here.
  private val incomingCallsListener = RecordingUiCallback(this, 1)


  override fun onCreateView(inflater: android.view.LayoutInflater, group: android.view.ViewGroup?, bundle: android.os.Bundle?): android.view.View {
    // The view model is linked to the parent AccountViewModel3 before any view exists, ahead of
    // the initMeViewModel call and the observers set up in onViewCreated.
    viewModel.attachViewModel(accountViewModel)
    val bind = SettingsBinding.inflate(inflater, group, false)
    // binding is lateinit and onViewCreated reads it straight away, so it must be set here first
    // or that access throws UninitializedPropertyAccessException.
    binding = bind
    return bind.root
  }


  override fun onDestroy() {
    super.onDestroy()

    // The status check keeps a player that is already RELEASED from being finished and released a
    // second time; recorder is null when nothing was recorded, so its ?. call is skipped.
    if (player.status != SoundReaderStatus.RELEASED) {
      player.finishPlayback()
      player.release()
    }

    recorder?.release()
  }

  override fun onViewCreated(view: android.view.View, bundle: android.os.Bundle?) {
    super.onViewCreated(view, bundle)
    // The injected MeViewModel is handed to the view model before the observers below, which call
    // updateState whenever it emits events.
    viewModel.initMeViewModel(business)

    (binding.appBar.title as TextView).text = getString(R.string.settings_voicemail)
    (binding.appBar.title as TextView).setTextSize(android.util.TypedValue.COMPLEX_UNIT_SP, 16f)
    android.view.c_2.l(binding.appBar.back) { viewModel.clickBack() }

    // A disabled SeekBar ignores touch input, so the user cannot drag the playback position.
    binding.seekBar.isEnabled = false

    android.view.c_2.l(binding.headerLayout) { viewModel.clickActivateVoicemail() }
    android.view.c_2.l(binding.centerLayout) { viewModel.clickActivateMessage() }
    android.view.c_2.l(binding.footerLayout) { viewModel.clickActivateCustomize() }

    binding.closeButton.setOnClickListener {
      viewModel.clickPlayVoicemail()
    }

    binding.menuButton.setOnClickListener {
      viewModel.clickRecordVoicemail()
    }

    binding.confirmButton.setOnClickListener {
      // Any running playback is finished before the view model is asked to upload the recording.
      player.finishPlayback()
      viewModel.clickUploadVoicemailRecord()
    }

    binding.actionButton.setOnClickListener {
      viewModel.clickCancelVoicemailRecord()
    }

    // Playback progress reaches the seek bar as a percentage of the duration.
    player.listener = RecordingUiCallback(this, 1)

    // shows or hides the progress overlay
    com.bumptech.glide.c_2.q(viewModel.loading, this) { android.view.c_2.n(binding.progressBar.root, it) }

    // loadingState is cast because its values are not typed as Boolean here; a value of any other
    // type would throw ClassCastException.
    com.bumptech.glide.c_2.q(business.loadingState, this) { android.view.c_2.n(binding.progressBar.root, it as Boolean) }

    // Whatever payload MeViewModel emits is ignored; each emission only makes the view model
    // rebuild its state.
    com.bumptech.glide.c_2.q(business.eventsLiveData, this) { me -> viewModel.updateState() }

    // Every state emission rewrites both panels and all three switches, so the switches always
    // show the view-model state, not only the user's last tap.
    com.bumptech.glide.c_2.q(viewModel.state, this) {
      android.view.c_2.n(binding.topPanel, it.isVoicemailSound)
      android.view.c_2.n(binding.leftPanel, it.isDisplaySaveLayout)
      // The posted scroll runs after layout, so the newly shown save panel is counted; bottom
      // minus top is the child's height, and a height of 1800 gives scrollTo(0, 1800), which
      // ScrollView clamps to its maximum scroll.
      if (it.isDisplaySaveLayout) {
        // scroll down so that the save buttons are visible
        binding.scrollView.post { binding.scrollView.scrollTo(0, binding.scrollView.getChildAt(0).bottom - binding.scrollView.getChildAt(0).top) }
      }
      binding.soundSwitch.isChecked = it.isVoicemailActivated
      binding.vibrationSwitch.isChecked = it.isMessagesActivated
      binding.notificationSwitch.isChecked = it.isVoicemailSound
    }

    com.bumptech.glide.c_2.r(viewModel.events, this) {
      if (it is VoicemailBackEvent) {
        val mgr = requireContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as InputMethodManager
        mgr.hideSoftInputFromWindow(binding.rootLayout.windowToken, 0)
      } else if (it is VoicemailPlayEvent) {
        // A play event works as a toggle: if the player is PLAYING it is stopped, otherwise the
        // event's file is loaded with setSource.
        if (player.status == SoundReaderStatus.PLAYING) {
          player.finishPlayback()
        } else {
          player.setSource(it.file)
        }
      } else if (it is VoicemailRecordEvent) {
        // A record event is also a toggle: while recording, release ends it; otherwise any earlier
        // recorder is released, and a new one gets its listener and output path before prepare and
        // start.
        if (recorder?.state == ExtAudioRecorderState.RECORDING) {
          recorder?.release()
        } else {
          recorder?.release()
          recorder = WavRecorder().apply {
            lastPosition = 120
            this.listener = incomingCallsListener
            setOutputPath(it.file.absolutePath)
            prepare()
            start()
          }
        }
      } else if (it is VoicemailUploadEvent) {
        // Each upload event creates a new dialog with max 100, so progress values count out of
        // 100. It is not cancelable, so only its Cancel button closes it.
        progressDialog = ProgressDialog(context)
        progressDialog?.apply {
          setTitle(R.string.settings_greeting_save_title)
          setMessage(resources.getString(R.string.settings_greeting_save_message))
          setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
          max = 100
          setCancelable(false)
          setCanceledOnTouchOutside(false)
          setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel), VoicemailCancelDialogListener(this@VoicemailFragment))
          show()
        }

        // Each progress value is written to the current dialog; the ?. skips the write when no
        // dialog is set.
        viewModel.uploadVoicemail(ProgressListener { progress ->
            progressDialog?.progress = progress
        })
      } else if (it is VoicemailSavedEvent) {
        progressDialog?.dismiss()
      }
    }
  }

}
