/*
 * Holds one transcription: total audio duration, language and its list of TranscriptionSpeech
 * segments.
 */
package com.rennotor.ringover.ui.models

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

/**
 * audioDuration defaults to 0 and speeches to null when built without them.
 */
data class TranscriptionFile(
    @b_2("uid")
    val uid: String? = null,
    @b_2("audioDuration")
    val audioDuration: Float = 0f,
    @b_2("speeches")
    val speeches: List<TranscriptionSpeech>? = null,
    @b_2("language")
    val language: String? = null
) : Serializable
