package com.rennotor.ringover.ui.conversations

import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.r_2
import com.rennotor.ringover.ui.utils.WavRecorder
import java.io.File

/**
 * Records a voice message into the given file while it is shown: the primary button sends it,
 * the secondary one drops it, and a recording that stops by itself asks whether to post it. The
 * view model's states (EmptyState, EmptyState2, ClearState) are handled by
 * MessageVocalDialogInitObservables1, which hands the file to the screen in playbackCallback.
 */
class MessageVocalDialog(file: File? = null) : DialogFragment(), r_2 {
    companion object {
        /** Progress of the seek bar when nothing is recorded yet. */
        const val INITIAL_VALUE = 0
    }

    init {
        // Kept in the arguments, so a dialog the system rebuilds with no file reads it back.
        arguments = Bundle().apply { putSerializable("FILE", file) }
    }

    private val file: File get() = requireArguments().getSerializable("FILE") as File

    lateinit var binding: MessageVocalDialogBinding

    val viewModel: ConversationListViewModel by lazy { MessageVocalDialogViewModelLambda(this).invoke() }

    /** Plays a recorded message back; stopped before the file is handed on. */
    var audioPlayer: MediaPlayer? = null

    /** The screen that opened the dialog and gets the file (a VocalMessageListener). */
    var playbackCallback: Any? = null

    private var recorder: WavRecorder? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MessageVocalDialogBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.seekBar.progress = INITIAL_VALUE
        // The seek bar only shows the recording's progress; it takes no touch.
        binding.seekBar.setOnTouchListener(ConsumeTouchListener())
        val primary = MessageVocalDialogOnViewCreated2(this)
        val secondary = MessageVocalDialogOnViewCreated3(this)
        // The recording is closed before the file is sent or dropped.
        binding.primaryButton.setOnClickListener { stopRecording(); primary(it) }
        binding.secondaryButton.setOnClickListener { stopRecording(); secondary(it) }
        // A rebuilt dialog has lost its listener and hands the file to the messages screen that shows it.
        if (playbackCallback == null) playbackCallback = VocalMessageListener(requireActivity(), file, 0)
        viewModel.conversationLiveData.observe(viewLifecycleOwner) { state ->
            if (state is ViewState) MessageVocalDialogInitObservables1(this)(state)
        }
        val path = file.absolutePath
        recorder = WavRecorder().apply {
            listener = GreetingRecordListener(this@MessageVocalDialog)
            setOutputPath(path)
            prepare()
            start()
        }
    }

    private fun stopRecording() {
        recorder?.let {
            recorder = null
            // Stopped on purpose: the listener's stop (ask whether to post) must not fire.
            it.listener = null
            it.stop()
            it.release()
        }
    }

    override fun onDestroyView() {
        stopRecording()
        audioPlayer?.release()
        audioPlayer = null
        super.onDestroyView()
    }
}
