package com.rennotor.ringover.ui.account.settings.voicemail

import android.app.ProgressDialog
import android.content.DialogInterface
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import com.rennotor.appcore.business.calllogs.GreetingSaveCallback
import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.ringover.R
import com.rennotor.ringover.business.MeViewModel
import com.rennotor.ringover.ui.account.AccountViewModel3
import com.rennotor.ringover.ui.account.settings.incomingcalls.RecordingUiCallback
import com.rennotor.ringover.ui.utils.ExtAudioRecorder
import com.rennotor.ringover.ui.utils.SoundReader
import databinding.FragmentSettingsVoicemailBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class VoicemailFragment : Fragment() {
  private lateinit var binding: FragmentSettingsVoicemailBinding
  private var progressDialog: ProgressDialog? = null
  private val player = SoundReader()
  private var recorder: ExtAudioRecorder? = null
  private val accountViewModel by parentViewModel<AccountViewModel3>()
  private val viewModel by viewModel<VoicemailViewModel>()
  private val business by inject<MeViewModel>()
  private val incomingCallsListener = object : RecordingUiCallback {
    override fun onEndOfMaxDuration() {
      recorder?.stop()
    }
  }


  override fun onCreateView(inflater: android.view.LayoutInflater, group: android.view.ViewGroup?, bundle: android.os.Bundle?): android.view.View {
    // The parent view model must be set before any view model state is observed in onViewCreated.
    viewModel.setParentViewModel(accountViewModel)
    val bind = FragmentSettingsVoicemailBinding.inflate(inflater, group, false)
    binding = bind
    return bind.root
  }


  override fun onDestroy() {
    super.onDestroy()

    // Release may only happen once, so a player already released is skipped.
    if (player.status != SoundReader.Status.RELEASED) {
      player.stop()
      player.release()
    }

    // A recording still in progress when the fragment is destroyed is stopped so the recorder does
    // not outlive it.
    recorder?.stop()
  }

  override fun onViewCreated(view: android.view.View, bundle: android.os.Bundle?) {
    super.onViewCreated(view, bundle)
    viewModel.setBusiness(business)

    binding.settingsVoicemailAppbarContainer.title.text = getString(R.string.settings_voicemail)
    binding.settingsVoicemailAppbarContainer.title.setTextSize(android.util.TypedValue.COMPLEX_UNIT_SP, 16f)
    android.view.c_2.l(binding.settingsVoicemailAppbarContainer.back) { viewModel.onBackClick() }

    // The seekbar only shows playback position and cannot be dragged to seek.
    binding.seekbar.isEnabled = false

    android.view.c_2.l(binding.enableVoicemailLayout) { viewModel.onEnableClick() }
    android.view.c_2.l(binding.messageVoicemailLayout) { viewModel.onMessagesClick() }
    android.view.c_2.l(binding.customizeVoicemailLayout) { viewModel.onCustomizeClick() }

    binding.play.setOnClickListener {
      viewModel.onPlayClick()
    }

    binding.record.setOnClickListener {
      viewModel.onRecordClick()
    }

    binding.saveRecord.setOnClickListener {
      // Playback is stopped before saving so the preview does not keep running while the greeting
      // is uploaded.
      player.stop()
      viewModel.onSaveClick()
    }

    binding.cancelRecord.setOnClickListener {
      viewModel.onCancelClick()
    }

    player.listener = object : SoundReader.EventsListener {
      override fun onStatusChange(status: SoundReader.Status) {
      }

      override fun onProgress(progress: Int) {
        binding.seekbar.progress = progress
      }
      
      override fun onDuration(duration: Int) {
        // Duration arrives in milliseconds while progress is set in the same units as max, so the
        // bar runs in seconds; a 45000 ms greeting gives max 45.
        binding.seekbar.max = duration / 1000
      }
    }

    // shows or hides the progress overlay
    com.bumptech.glide.c_2.q(viewModel.isLoading, this) { android.view.c_2.n(binding.progressBar.root, it) }

    // Both loading sources drive the same overlay, so whichever emits last decides its visibility.
    com.bumptech.glide.c_2.q(business.loadingState, this) { android.view.c_2.n(binding.progressBar.root, it) }

    com.bumptech.glide.c_2.q(business.eventsLiveData, this) { me: RingoverApiResponse.UserResponse -> viewModel.onUserLoaded() }

    com.bumptech.glide.c_2.q(viewModel.voicemailState, this) {
      android.view.c_2.n(binding.cardRecord, it.isVoicemailSound)
      android.view.c_2.n(binding.layoutSaveRecord, it.isDisplaySaveLayout)
      if (it.isDisplaySaveLayout) {
        // scroll down so that the save buttons are visible
        binding.scroll.post { binding.scroll.scrollTo(0, binding.scroll.getChildAt(0).bottom - binding.scroll.getChildAt(0).top) }
      }
      binding.switchEnable.isChecked = it.isVoicemailActivated
      binding.switchMessages.isChecked = it.isMessagesActivated
      binding.switchCustomize.isChecked = it.isVoicemailSound
    }

    com.bumptech.glide.c_2.r(viewModel.events, this) {
      if (it is VoicemailBackEvent) {
        val mgr = requireContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as InputMethodManager
        mgr.hideSoftInputFromWindow(binding.root.windowToken, 0)
      } else if (it is VoicemailPlayEvent) {
        // The play event toggles too, stopping a sound that is playing and otherwise starting the
        // event's file.
        if (player.status == SoundReader.Status.PLAYING) {
          player.stop()
        } else {
          player.play(it.file)
        }
      } else if (it is VoicemailRecordEvent) {
        // The record event toggles: a running recording is stopped, otherwise a fresh recorder is
        // built for the event's file.
        if (recorder?.state == ExtAudioRecorder.State.RECORDING) {
          recorder?.stop()
        } else {
          // Stops any recorder left in another state before replacing it, so only one instance
          // ever writes to the output file.
          recorder?.stop()
          recorder = ExtAudioRecorder().apply {
            // Recording is capped here; when the cap is reached the recorder calls
            // onEndOfMaxDuration, which stops it through incomingCallsListener.
            maxDuration = 120
            this.listener = incomingCallsListener
            setOutputFile(it.file.absolutePath)
            prepare()
            start()
          }
        }
      } else if (it is VoicemailUploadEvent) {
        progressDialog = ProgressDialog(context)
        progressDialog?.apply {
          setTitle(R.string.settings_greeting_save_title)
          setMessage(resources.getString(R.string.settings_greeting_save_message))
          setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
          // Upload progress from saveGreeting is written straight into this dialog, so it is
          // treated as a percentage.
          max = 100
          // The dialog cannot be dismissed by back or outside touch; only the cancel button or the
          // saved event closes it.
          setCancelable(false)
          setCanceledOnTouchOutside(false)
          setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel)) { dialog, which -> progressDialog?.cancel() }
          show()
        }

        viewModel.saveGreeting(object : GreetingSaveCallback {
          override fun onProgress(progress: Int) {
            progressDialog?.progress = progress
          }
        })
      } else if (it is VoicemailSavedEvent) {
        progressDialog?.dismiss()
      }
    }
  }

}
