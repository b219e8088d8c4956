/*
 * Writes a letter header view object's letter into its section header row; no other field is
 * bound.
 */
package com.rennotor.ringover.ui.contacts.viewobjects

import android.view.View
import viewbinding.LetterHeaderContactItemBinding

object LetterHeaderContactItemBinder : (View, LetterHeaderContactItemViewObject) -> Unit {

    override fun invoke(view: View, data: LetterHeaderContactItemViewObject) {
        LetterHeaderContactItemBinding.bind(view).letter.text = data.letter
    }
}
