/*
 * Binds one campaign number row from a CampaignNumberItemState. It first looks up four child views
 * by id, each lookup nested inside the previous one's success, so the first missing view ends the
 * chain. It then passes the negation of enabled and the isCurrentCall flag to c_2.n, and puts the
 * name and number into the two text views. If any lookup fails, missingId names that view in the
 * thrown exception.
 */
package com.rennotor.ringover.ui.navigation.dialer

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.rennotor.ringover.R
import views.ViewBindings as ViewLookup
import databinding.ChooseIvrsDialogBinding
import kotlin.jvm.internal.Lambda

internal object PowerDialerCampaignCallListFragmentOnViewCreated22 : Lambda<Any?>(2), (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any {
        val view = p1 as View
        val itemState = p2 as CampaignNumberItemState
        // id of the view looked up last, reported if it is missing
        var missingId = R.id.number_current
        val numberCurrent = ViewLookup.findChild(R.id.number_current, view) as AppCompatImageView?
        if (numberCurrent != null) {
            missingId = R.id.number_description
            val numberDescription = ViewLookup.findChild(R.id.number_description, view) as AppCompatTextView?
            if (numberDescription != null) {
                missingId = R.id.number_enabled
                val numberEnabled = ViewLookup.findChild(R.id.number_enabled, view) as FrameLayout?
                if (numberEnabled != null) {
                    missingId = R.id.number_title
                    val numberTitle = ViewLookup.findChild(R.id.number_title, view) as AppCompatTextView?
                    if (numberTitle != null) {
                        // A row whose root is not a ConstraintLayout throws ClassCastException
                        // here.
                        val rootView = view as ConstraintLayout
                        // The created binding object is not stored, and the lines below use the
                        // local view references directly.
                        ChooseIvrsDialogBinding(rootView, numberCurrent, numberDescription, numberEnabled, numberTitle, rootView, 11)
                        android.view.c_2.n(numberEnabled, !itemState.enabled)
                        android.view.c_2.n(numberCurrent, itemState.isCurrentCall)
                        numberTitle.text = itemState.name
                        numberDescription.text = itemState.number
                        return Unit
                    }
                }
            }
        }
        // Example: if number_enabled is absent, missingId was set to it just before that lookup,
        // so its resource name is reported.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
