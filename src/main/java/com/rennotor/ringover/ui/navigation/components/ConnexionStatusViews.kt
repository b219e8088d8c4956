/*
 * Gives callers one object to bind the banner through: bind passes its three arguments unchanged
 * to ConnexionStatusKt.bindToConnexionStatus and adds no logic.
 */
package com.rennotor.ringover.ui.navigation.components

import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner

/**
 * The connection status banner of the navigation screen, bound by [ConnexionStatusKt].
 */
object ConnexionStatusViews {
    fun bind(root: LinearLayout, connexionStatus: ConnexionStatusVM, lifecycleOwner: LifecycleOwner) {
        ConnexionStatusKt.bindToConnexionStatus(root, connexionStatus, lifecycleOwner)
    }
}
