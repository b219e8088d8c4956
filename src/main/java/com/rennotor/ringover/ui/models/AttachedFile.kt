/*
 * Serializable file reference that Gson maps from the keys name and display_name; the display name
 * is optional.
 */
package com.rennotor.ringover.ui.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AttachedFile(
        @SerializedName("name") var name: String,
        @SerializedName("display_name") var displayName: String? = null
) : Serializable
