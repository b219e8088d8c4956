package com.rennotor.ringover.ui.conversations

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.SeekBar
import com.rennotor.ringover.R

/** The views of dialog_message_vocal that MessageVocalDialog binds. */
class MessageVocalDialogBinding(
    @JvmField val root: View,
    @JvmField val seekBar: SeekBar,
    @JvmField val primaryButton: Button,
    @JvmField val secondaryButton: Button
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): MessageVocalDialogBinding {
            val root = inflater.inflate(R.layout.dialog_message_vocal, parent, false)
            return MessageVocalDialogBinding(
                root,
                root.findViewById(R.id.message_vocal_seek_bar),
                root.findViewById(R.id.message_vocal_send_btn),
                root.findViewById(R.id.message_vocal_cancel_btn)
            )
        }
    }
}
