package com.rennotor.ringover.ui.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * One entry of the bundled countries.json: the ISO code, the dialling prefix (value) and the
 * label in English, French and Spanish.
 */
data class Country(
    @b_2("codeCountry")
    val codeCountry: String?,
    @b_2("value")
    val value: String?,
    @b_2("label")
    val label: String?,
    @b_2("labelFr")
    val labelFr: String?,
    @b_2("labelEs")
    val labelEs: String?
)
