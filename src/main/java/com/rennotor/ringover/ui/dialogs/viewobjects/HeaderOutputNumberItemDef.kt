/*
 * Binds a header row: it recolours the title's existing background from the item's colour string,
 * sets the title text and forces it to white. Like the other item definitions, the object is a
 * function of view and data with no state of its own.
 */
package com.rennotor.ringover.ui.dialogs.viewobjects

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.view.View
import android.view.c_2
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import app.support.AccountBinding
import com.rennotor.ringover.R

object HeaderOutputNumberItemDef : ((View, HeaderOutputNumberItemViewObject) -> Unit) {
    override fun invoke(view: View, data: HeaderOutputNumberItemViewObject) {
        val binding = AccountBinding.bind(view)
        // A null color leaves the background untouched; toColorInt parses a string such as
        // "#FF0000" and throws IllegalArgumentException on a malformed one.
        data.color?.let {
            val colorID = it.toColorInt()
            // mutate() keeps this colour change from reaching other views that share the
            // drawable's state; a missing background or any other drawable type is left as is.
            when(val background = binding.title.background?.mutate()) {
                is ShapeDrawable -> background.paint.color = colorID
                is GradientDrawable -> background.setColor(colorID)
                is ColorDrawable -> background.color = colorID
            }
        }
        binding.title.text = data.title
        binding.title.setTextColor(ContextCompat.getColor(view.context, R.color.white))
        c_2.l(view) {
            data.onClickItem?.invoke()
        }
    }
}
