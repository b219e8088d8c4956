/*
 * Holds urls, username and credential strings read by Gson from the b_2 keys.
 */
package com.rennotor.ringover.ui.models

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

/**
 * Properties are var, so unlike the other models these can be changed after creation.
 */
data class TurnForced(
    @b_2(value = "urls")
    var urls: String? = null,
    @b_2(value = "username")
    var username: String? = null,
    @b_2(value = "credential")
    var credential: String? = null,
) : Serializable
