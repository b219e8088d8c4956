/*
 * Binds one ItemState into a social-data row by filling the key and value text views from the
 * state. It then builds a tint from the bgColorLevel2 color, resolved through the fragment's
 * context, and passes it with the key view and c_2.g(5) to c_2.c.
 */
package com.rennotor.ringover.ui.contacts

import android.content.res.ColorStateList
import android.view.View
import android.view.c_2
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.rennotor.ringover.R

class ContactDetailsSocialDataItemBinder(
        private val fragment: ContactDetailsSocialDataFragment
) : Function2<View, ItemState, Unit> {

    override fun invoke(view: View, data: ItemState) {
        // Both views are required, so a row layout missing either ID fails at once with a
        // NullPointerException naming that resource.
        val itemStateKey: TextView = view.findViewById<AppCompatTextView>(R.id.item_contact_social_data_key)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.item_contact_social_data_key))
        val itemStateValue: TextView = view.findViewById<AppCompatTextView>(R.id.item_contact_social_data_value)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.item_contact_social_data_value))

        itemStateKey.text = data.key
        itemStateValue.text = data.value
        // requireContext throws when the fragment is detached, so binding must happen while it is
        // attached.
        val tint = ColorStateList.valueOf(ContextCompat.getColor(fragment.requireContext(), R.color.bgColorLevel2))
        c_2.c(itemStateKey, c_2.g(5), tint)
    }
}
