package com.rennotor.ringover.ui.conversations

import android.app.Activity
import java.io.File

/**
 * The screen a voice message dialog hands its file to: kind 0 is ConversationMessagesActivity,
 * any other kind ChannelConversationMessagesActivity.
 */
class VocalMessageListener(val activity: Activity, val file: File, val kind: Int)
