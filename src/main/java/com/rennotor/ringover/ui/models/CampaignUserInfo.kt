/*
 * Optional first name, last name and company of a campaign user, parsed by Gson from lowercase
 * keys.
 */
package com.rennotor.ringover.ui.models

import com.google.gson.annotations.SerializedName

data class CampaignUserInfo (
        @SerializedName("firstname") val firstname: String? = null,
        @SerializedName("lastname") val lastname: String? = null,
        @SerializedName("company") val company: String? = null
)
