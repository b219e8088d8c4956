/*
 * Context extensions for the blacklist's two error alerts. Both use the error title and a single
 * OK button, and they differ only in their message.
 */
package com.rennotor.ringover.ui.account.settings.blacklist.components

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.rennotor.ringover.R

// The dialogs the blacklist shows when a number can't be added.

fun Context.showNumberAlreadyAddedDialog() {
    // The OK button has a null listener, so tapping it only dismisses the dialog.
    // setCancelable(true) lets the back button close it too.
    AlertDialog.Builder(this).setCancelable(true)
        .setTitle(getString(R.string.main_dialog_error_title))
        .setMessage(getString(R.string.settings_blacklist_number_already_added))
        .setPositiveButton(android.R.string.ok, null)
        .show()
}

fun Context.showNumberInvalidDialog() {
    AlertDialog.Builder(this).setCancelable(true)
        .setTitle(getString(R.string.main_dialog_error_title))
        .setMessage(getString(R.string.error_number_invalid))
        .setPositiveButton(android.R.string.ok, null)
        .show()
}
