package com.rennotor.ringover.ui.contacts

import com.rennotor.appcore.network.RingoverApiResponse
import java.math.BigInteger

/**
 * One number row of the add/edit contact form: its random row id, the number as digits, the
 * number as shown, its type and icon, and the action that removes the row.
 */
class PhoneNumberState(
    @JvmField val id: String,
    @JvmField val number: BigInteger,
    @JvmField val formattedNumber: String,
    @JvmField val type: RingoverApiResponse.PhoneNumberResponse.PhoneNumberType,
    @JvmField val icon: Int,
    @JvmField val onDelete: () -> Unit
)
