/*
 * Observer of the call state that drives sharing and the desktop transfer outcome. A NamedCall
 * opens the system share chooser with a plain-text invitation, NoCall shows a cancelable error
 * dialog about desktop transfer, and other states are ignored.
 */
package com.rennotor.ringover.ui.incall

import android.content.Intent
import com.rennotor.ringover.R
import androidx.appcompat.app.AlertDialog
import kotlin.jvm.internal.Lambda

internal class InCallButtonsFragmentInitObservables6(private val fragment: InCallButtonsFragment) : Lambda<Unit>(1), (CallState) -> Unit {

    override fun invoke(p1: CallState) {
        val s = p1
        if (s is NamedCall) {
            val v = Intent()
            v.setAction("android.intent.action.SEND")
            // The text is the localized invitation, then a space and the share link, with the call
            // name in the path and the number as the region query value.
            v.putExtra("android.intent.extra.TEXT", StringBuilder(fragment.getString(R.string.sharing_text_join_our_call)).append(" https://calls.example/share-").append(s.name).append("?region=").append(s.number).toString())
            v.setType("text/plain")
            val shareIntent = Intent.createChooser(v, null)
            fragment.startActivity(shareIntent)
        } else if (s is NoCall) {
            val builder = AlertDialog.Builder(fragment.requireContext())
            builder.setCancelable(true)
            builder.setTitle(fragment.getString(R.string.main_dialog_error_title))
            builder.setMessage("Transfer call to desktop unavailable, be sure you are connected on your desktop.")
            builder.setPositiveButton(android.R.string.ok, DismissClickListener())
            builder.show()
        }
    }
}
