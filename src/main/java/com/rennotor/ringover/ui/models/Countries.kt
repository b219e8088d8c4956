package com.rennotor.ringover.ui.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Root of the bundled countries.json; the list sits under the "countries" key.
 */
data class Countries(
    @b_2("countries")
    val countries: List<Country>?
)
