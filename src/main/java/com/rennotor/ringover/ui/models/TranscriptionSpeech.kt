/*
 * One speech segment of a transcription, tied to channelId, with start and end times and text.
 */
package com.rennotor.ringover.ui.models

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

/**
 * start and end default to 0; text and formattedText default to null.
 */
data class TranscriptionSpeech(
    @b_2("channelId")
    val channelId: Int,
    @b_2("start")
    val start: Float = 0f,
    @b_2("end")
    val end: Float = 0f,
    @b_2("text")
    val text: String? = null,
    @b_2("formattedText")
    val formattedText: String? = null
) : Serializable
