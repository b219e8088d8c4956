/*
 * Feeds a spinner with one icon per entry in images: the selected view is tinted white and the
 * drop-down rows are left untinted. The count comes from images alone. getItem returns null, so
 * callers work with the position, which getItemId returns unchanged.
 */
package com.rennotor.ringover.ui.contacts

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.appcompat.widget.AppCompatImageView
import com.rennotor.ringover.R

internal class NumberTypeSpinnerAdapter(
    private val context: Context?,
    private val images: List<Int>,
    private val typeIds: List<Int>,
) :
    BaseAdapter() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    override fun getCount(): Int {
        return images.size
    }

    /**
     * Always null; use the position to look up the matching entry.
     */
    override fun getItem(i: Int): Any? {
        return null
    }

    override fun getItemId(i: Int): Long {
        return i.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A new view is inflated on each call, so images must have an entry for every position up
        // to getCount.
        val view = inflater.inflate(R.layout.item_spinner_number_type, null)
        val icon = view.findViewById<View>(R.id.icon) as AppCompatImageView
        icon.setImageResource(images[position])
        icon.imageTintList = ColorStateList.valueOf(f0.d_2.a(context, R.color.white))
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = inflater.inflate(R.layout.item_spinner_number_type, null)
        val icon = view.findViewById<View>(R.id.icon) as AppCompatImageView
        icon.setImageResource(images[position])
        return view
    }
}
