/*
 * Binds one call row view to a RingoverCall. It looks up the row's child views and fails with the
 * missing view's resource name when one is absent. It then picks the contact on the other side of
 * the call and fills the avatar views, name and number according to the contact type. Finally it
 * attaches transfer, pause and hangup click callbacks that capture this fragment and this call.
 */
package com.rennotor.ringover.ui.incall

import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.g4_2
import androidx.cardview.widget.CardView
import app.logging.Loggers
import com.rennotor.ringover.R
import com.rennotor.ringover.business.RingoverCall
import com.rennotor.ringover.business.SipViewModelInterface.CallDirection
import com.rennotor.ringover.ui.contacts.viewobjects.ContactItemViewObject
import com.rennotor.ringover.ui.contacts.viewobjects.ExternalContactItemViewObject
import com.rennotor.ringover.ui.contacts.viewobjects.PhoneContactItemViewObject
import com.rennotor.ringover.ui.contacts.viewobjects.TeamContactItemViewObject
import com.google.android.material.floatingactionbutton.FloatingActionButton
import common.CoroutineUtils
import kotlin.jvm.internal.Lambda
import views.ViewBindings as ViewLookup

internal class InCallButtonsFragmentOnViewCreated2_2(private val fragment: InCallButtonsFragment) : Lambda<Unit>(2), (View, RingoverCall) -> Unit {

    /**
     * Invoked with the row's root view and the call; the root must be a FrameLayout that holds
     * every looked-up id, or binding the row throws.
     */
    override fun invoke(p1: View, p2: RingoverCall) {
        // Bind the call row views, failing like a generated binding when one is missing
        val avatarsView = ViewLookup.findChildViewById(R.id.avatars, p1) ?: throw missingView(p1, R.id.avatars)
        val avatars = g4_2.g(avatarsView)
        val description = ViewLookup.findChildViewById(R.id.description, p1) as AppCompatTextView?
                ?: throw missingView(p1, R.id.description)
        val duration = ViewLookup.findChildViewById(R.id.duration, p1) as AppCompatTextView?
                ?: throw missingView(p1, R.id.duration)
        // The header and notif_double_call views are only checked for presence; their values are
        // not used afterwards.
        ViewLookup.findChildViewById(R.id.header, p1) as RelativeLayout?
                ?: throw missingView(p1, R.id.header)
        val hangup = ViewLookup.findChildViewById(R.id.incall_hangup, p1) as AppCompatImageButton?
                ?: throw missingView(p1, R.id.incall_hangup)
        val name = ViewLookup.findChildViewById(R.id.name, p1) as AppCompatTextView?
                ?: throw missingView(p1, R.id.name)
        ViewLookup.findChildViewById(R.id.notif_double_call, p1) as CardView?
                ?: throw missingView(p1, R.id.notif_double_call)
        val pause = ViewLookup.findChildViewById(R.id.pause, p1) as FloatingActionButton?
                ?: throw missingView(p1, R.id.pause)
        val transfer = ViewLookup.findChildViewById(R.id.transfer, p1) as FloatingActionButton?
                ?: throw missingView(p1, R.id.transfer)
        p1 as FrameLayout

        // Incoming calls show the caller from fromContact; every other direction shows the callee
        // from toContact, which may be null.
        val p: ContactItemViewObject? = when (p2.direction) {
            CallDirection.Incoming -> p2.fromContact
            else -> p2.toContact
        }

        if (p != null) {
            // Team, phone and external contacts each set up the avatar views; any other contact
            // subtype reaches the phone check, matches nothing, leaves the avatars as they were
            // and still gets its name and number set.
            if (p is TeamContactItemViewObject) {
                Loggers.multiLogger.log("InCallButtonsFragment merge call => TeamContactItemViewObject")
                val m = avatars.m as CardView
                android.view.c_2.h(m)
                val l = avatars.l as CardView
                android.view.c_2.p(l)
                val n = avatars.n as AppCompatImageView
                android.view.c_2.h(n)
                val e = avatars.e as AppCompatImageView
                // A team picture is converted with CoroutineUtils.toImageModel first; a null
                // picture falls back to the default profile drawable.
                com.bumptech.glide.e_2.m(e, p.picture?.let { CoroutineUtils.toImageModel(it) }
                        ?: R.drawable.ic_default_profil, android.view.c_2.e(20))
            } else if (p !is ExternalContactItemViewObject) {
                if (p is PhoneContactItemViewObject) {
                    Loggers.multiLogger.log("InCallButtonsFragment merge call => PhoneContactItemViewObject")
                    val m = avatars.m as CardView
                    android.view.c_2.h(m)
                    val l = avatars.l as CardView
                    android.view.c_2.p(l)
                    val n = avatars.n as AppCompatImageView
                    android.view.c_2.h(n)
                    val e = avatars.e as AppCompatImageView
                    // Unlike the team branch, the phone picture is passed without conversion, with
                    // the same default profile fallback.
                    com.bumptech.glide.e_2.m(e, p.picture
                            ?: R.drawable.ic_default_profil, android.view.c_2.e(20))
                }
            } else {
                // External contacts load into k rather than e, fall back to the green app icon,
                // and swap the c_2.h and c_2.p calls on l and m relative to the other branches.
                Loggers.multiLogger.log("InCallButtonsFragment merge call => ExternalContactItemViewObject")
                val l = avatars.l as CardView
                android.view.c_2.h(l)
                val n = avatars.n as AppCompatImageView
                android.view.c_2.h(n)
                val m = avatars.m as CardView
                android.view.c_2.p(m)
                val k = avatars.k as AppCompatImageView
                com.bumptech.glide.e_2.m(k, p.picture?.let { CoroutineUtils.toImageModel(it) }
                        ?: R.drawable.app_icon_green, android.view.c_2.e(20))
            }

            name.text = p.title
            description.text = p.callNumber
        } else {
            // With no contact, the row shows the default profile image, the localized anonymous
            // label and a blank description and duration; duration is not cleared in any other
            // branch.
            val m = avatars.m as CardView
            android.view.c_2.h(m)
            val l = avatars.l as CardView
            android.view.c_2.p(l)
            val n = avatars.n as AppCompatImageView
            android.view.c_2.h(n)
            val e = avatars.e as AppCompatImageView
            com.bumptech.glide.e_2.m(e, R.drawable.ic_default_profil, android.view.c_2.e(20))
            name.text = p1.context.getString(R.string.anonymous)
            description.text = ""
            duration.text = ""
        }

        // Transfer gets the no-op singleton, so tapping it does nothing; pause and hangup get new
        // callbacks that hold this call.
        android.view.c_2.l(transfer, InCallButtonsFragmentOnViewCreated2_2_1_3)
        android.view.c_2.l(pause, InCallButtonsFragmentOnViewCreated2_2_1_4(fragment, p2))
        android.view.c_2.l(hangup, InCallButtonsFragmentOnViewCreated2_2_1_5(fragment, p2))
    }

    /**
     * Builds the exception for a missing child view from its resource entry name; getResourceName
     * itself throws Resources.NotFoundException for an id the resources do not know.
     */
    private fun missingView(view: View, id: Int): NullPointerException {
        val resourceName = view.resources.getResourceName(id)
        return NullPointerException("Missing required view with ID: " + resourceName)
    }
}
