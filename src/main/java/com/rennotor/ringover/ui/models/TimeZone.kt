/*
 * One time zone entry with a numeric id, identifier and name, none nullable.
 */
package com.rennotor.ringover.ui.models

import com.google.gson.annotations.SerializedName as b_2

data class TimeZone(
    @b_2("id")
    val id: Int,
    @b_2("identifier")
    val identifier: String,
    @b_2("name")
    val name: String
)
