/*
 * Renders a CallPrice into the fragment's country and price labels. The price text and its colour
 * depend on the plan flags.
 */
package com.rennotor.ringover.ui.navigation.dialer

import androidx.core.content.ContextCompat
import com.rennotor.ringover.R
import app.logging.Loggers

class CallPriceObserver(private val fragment: DialerFragment) : (CallPrice) -> Unit {
    override fun invoke(callPrice: CallPrice) {
        Loggers.multiLogger.debug("viewModel.callPrice => callPrice: $callPrice")
        val destination = callPrice.destination
        val price = callPrice.price

        // The labels are cleared only when both values are null. If just one is null, the else
        // branch still runs: a null destination with a price sets the country text to null.
        if (price == null && destination == null) {
            fragment.binding.country.text = ""
            fragment.binding.price.text = ""
        } else {
            val isFree = callPrice.isInPlan
            // isInPlan takes priority. Otherwise a false isByCall picks the per-minute text, and a
            // true one picks the per-call text.
            val priceString = when {
                callPrice.isInPlan -> fragment.requireContext().getString(R.string.dialer_price_in_plan)
                // The price is divided by 10000 before formatting, and a null price passes null to
                // the format.
                !callPrice.isByCall -> fragment.requireContext().getString(R.string.dialer_price_by_min, price?.let { it / 10000 })
                else -> fragment.requireContext().getString(R.string.dialer_price_by_call)
            }
            val priceColor = ContextCompat.getColor(fragment.requireContext(), if (isFree) R.color.primary else R.color.blue)

            fragment.binding.country.text = destination
            fragment.binding.price.text = " | $priceString"
            fragment.binding.price.setTextColor(priceColor)
        }
    }
}
