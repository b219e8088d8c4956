/*
 * A single-method contract for displaying a connection problem; implementations choose how it
 * appears.
 */
package com.rennotor.ringover.ui.navigation.components

/**
 * Shows the connection problem to the user: a title, a message, and whether it may be dismissed.
 */
interface ConnexionStatusNotifier {
    fun show(title: String, message: String, cancelable: Boolean)
}
