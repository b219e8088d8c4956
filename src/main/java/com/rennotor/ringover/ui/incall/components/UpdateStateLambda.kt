/*
 * Draws one call's state into the in-call header. The call must equal the view model's current
 * call; otherwise the update is logged and dropped. It then sets the status text, fills both
 * number fields and the direction icon by call direction, and chooses the contact to display. That
 * contact's type decides which avatar layout and detail icons are changed through the binding's
 * avatars part. The private accessors at the end map that part's fields onto the views used here.
 */
package com.rennotor.ringover.ui.incall.components

import android.view.c_2
import androidx.constraintlayout.widget.ConstraintLayout
import com.rennotor.ringover.AppUtils
import com.rennotor.ringover.R
import com.rennotor.ringover.business.CallEndedState
import com.rennotor.ringover.business.CallOutgoingEarlyMediaState
import com.rennotor.ringover.business.CallOutgoingProgressState
import com.rennotor.ringover.business.CallOutgoingRingingState
import com.rennotor.ringover.business.CallStartedState
import com.rennotor.ringover.business.RingoverCall
import com.rennotor.ringover.business.SipViewModelInterface
import com.rennotor.ringover.ui.contacts.viewobjects.ExternalContactItemViewObject
import com.rennotor.ringover.ui.contacts.viewobjects.PhoneContactItemViewObject
import com.rennotor.ringover.ui.contacts.viewobjects.TeamContactItemViewObject
import com.bumptech.glide.e_2
import app.binding.CallItemBinding
import app.logging.Loggers
import androidx.appcompat.content.res.AppCompatResources as ResourceUtils
import format.MessageFormatter
import common.CoroutineUtils
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.g4_2

internal class UpdateStateLambda(
    private val vm: InCallHeaderSource,
    private val thisBindToInCallHeader: ConstraintLayout,
    private val thisApply: CallItemBinding
) : (RingoverCall) -> Unit {
    override fun invoke(p1: RingoverCall) {
        // A null current call also fails this check, so nothing is drawn until the view model
        // holds a call.
        if (p1 != (vm as InCallHeaderViewModel).ringoverCall) {

            Loggers.multiLogger.debug("InCallHeader updateState => not same ringover call")
            Loggers.multiLogger.debug(
                AppUtils.concatCall(
                    "InCallHeader updateState => parent ringover call : ",
                    (vm as InCallHeaderViewModel).ringoverCall
                )
            )
            return
        }
        with(p1) {
            // A non-null state of a type not listed maps to null, and the duration text then keeps
            // its old value. Outgoing ringing, early-media and ended states share one string, and
            // a null state shows the registering string.
            val strState = when (callState) {
                is CallStartedState -> {
                    thisBindToInCallHeader.context.getString(R.string.in_call_state_incoming_ringing)
                }
                is CallOutgoingProgressState -> {
                    thisBindToInCallHeader.context.getString(R.string.in_call_state_outgoing_init)
                }
                is CallOutgoingRingingState, is CallOutgoingEarlyMediaState, is CallEndedState -> {
                    thisBindToInCallHeader.context.getString(R.string.in_call_state_outgoing_ringing)
                }
                null -> {
                    thisBindToInCallHeader.context.getString(R.string.in_call_registering)
                }
                else -> null
            }
            strState?.let { thisApply.durationText.text = strState }
            // Holds the contact whose avatar and name fill the header, or null. The branches also
            // fill the number fields as they go.
            val contact =
                when (this.direction) {
                    // Incoming: the right text is the IVR name when the origin info has one, else
                    // the callee contact's title, else the raw to value.
                    SipViewModelInterface.CallDirection.Incoming -> {
                        Loggers.multiLogger.debug("InCallHeader updateState => Incoming call")
                        // Incoming calls always apply c_2.h to the privacy icon; isPrivacy only
                        // changes the left text and the chosen contact.
                        c_2.h(thisApply.rightPrivacyIcon)
                        thisApply.rightCallDirIcon.setImageDrawable(
                            ResourceUtils.getDrawable(
                                thisBindToInCallHeader.context,
                                R.drawable.ic_inbound_call
                            )
                        )

                        this.originIncomingCallInfo?.ivrName?.let {
                            thisApply.rightNumberText.text =
                                it
                        } ?: run {
                            thisApply.rightNumberText.text =
                                this.toContact?.title ?: this.to
                        }
                        // A private call yields no contact, so the default avatar branch runs even
                        // when fromContact is set.
                        if (this.isPrivacy) {
                            thisApply.leftNumberText.text =
                                thisBindToInCallHeader.context.getString(R.string.anonymous)

                            null
                        } else {
                            thisApply.leftNumberText.text =
                                this.from ?: thisBindToInCallHeader.context.getString(R.string.anonymous)
                            // The caller contact is used only when its title is non-null.
                            fromContact?.run { if (this.title != null) this else null }
                        }
                    }

                    else -> {
                        // Any direction other than Incoming takes this branch. The right text is
                        // the caller contact's title, else MessageFormatter.concat of "+" and
                        // from. The left text is the callee number or the anonymous label.
                        Loggers.multiLogger.debug("InCallHeader updateState => Outgoing call")
                        thisApply.rightCallDirIcon.setImageDrawable(
                            ResourceUtils.getDrawable(
                                thisBindToInCallHeader.context,
                                R.drawable.ic_outbound_call
                            )
                        )
                        thisApply.rightNumberText.text =
                            this.fromContact?.title ?: MessageFormatter.concat("+", this.from)
                        thisApply.leftNumberText.text =
                            this.to ?: thisBindToInCallHeader.context.getString(R.string.anonymous)
                        if (this.isHideOutputNumber) c_2.p(thisApply.rightPrivacyIcon) else c_2.h(thisApply.rightPrivacyIcon)
                        // Outgoing calls show the callee contact, with no title check.
                        toContact
                    }
                }
            Loggers.multiLogger.debug(AppUtils.concatContactItem("InCallHeader updateState => call contact: ", contact))
            // Each contact type sets its own mix of the two avatar layouts and two detail icons. A
            // contact of another type changes none of them, but its name is still shown.
            contact?.let { localCall ->
                with(thisApply.avatarsBinding) {
                    when (localCall) {
                        is TeamContactItemViewObject -> {
                            Loggers.multiLogger.debug("InCallHeader updateState => TeamContactItemViewObject")
                            c_2.h(avatarLayout2)
                            c_2.p(avatarLayout)
                            c_2.h(detailServiceIcon)
                            c_2.p(detailContactIcon)
                            // A missing picture falls back to the default profile drawable;
                            // otherwise the picture goes through CoroutineUtils.toImageModel
                            // first.
                            val picture = localCall.picture
                            e_2.m(
                                avatar1,
                                if (picture == null) R.drawable.ic_default_profil else CoroutineUtils.toImageModel(picture),
                                c_2.e(20)
                            )
                        }
                        is PhoneContactItemViewObject -> {
                            Loggers.multiLogger.debug("InCallHeader updateState => PhoneContactItemViewObject")
                            c_2.h(avatarLayout2)
                            c_2.p(avatarLayout)
                            c_2.h(detailServiceIcon)
                            c_2.h(detailContactIcon)
                            e_2.m(avatar1, localCall.picture ?: R.drawable.ic_default_profil, c_2.e(20))
                        }
                        is ExternalContactItemViewObject -> {
                            // External contacts alone use the second avatar, falling back to the
                            // app icon.
                            Loggers.multiLogger.debug("InCallHeader updateState => ExternalContactItemViewObject")
                            c_2.h(avatarLayout)
                            c_2.p(detailServiceIcon)
                            c_2.h(detailContactIcon)
                            c_2.p(avatarLayout2)
                            val picture = localCall.picture
                            e_2.m(
                                avatar2,
                                if (picture == null) R.drawable.app_icon_green else CoroutineUtils.toImageModel(picture),
                                c_2.e(20)
                            )
                        }
                    }
                    c_2.p(thisApply.leftNameText)
                    thisApply.leftNameText.text =
                        localCall.title
                }
            } ?: run {
                // With no contact, the first avatar shows the default profile and the name text is
                // emptied. detailServiceIcon is not touched here.
                c_2.h(thisApply.avatarsBinding.avatarLayout2)
                c_2.p(thisApply.avatarsBinding.avatarLayout)
                c_2.h(thisApply.avatarsBinding.detailContactIcon)
                e_2.m(
                    thisApply.avatarsBinding.avatar1,
                    R.drawable.ic_default_profil,
                    c_2.e(20)
                )
                c_2.h(thisApply.leftNameText)
                thisApply.leftNameText.text = ""
            }
        }
    }
}

// The header's avatar views, under the names of the g4_2 fields that hold them.
private val g4_2.avatar1 get() = e as ImageView
/**
 * Each accessor casts a field of the avatars binding, so a field of another type throws on read.
 */
private val g4_2.avatar2 get() = k as ImageView
private val g4_2.avatarLayout get() = l as View
private val g4_2.avatarLayout2 get() = m as View
private val g4_2.detailContactIcon get() = n as View
/**
 * Unlike the others, this accessor looks the icon up by id inside the view in c on every read.
 */
private val g4_2.detailServiceIcon: View get() = (c as View).findViewById(R.id.detail_service_icon)
