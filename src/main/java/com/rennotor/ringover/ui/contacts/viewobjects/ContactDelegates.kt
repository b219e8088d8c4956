/*
 * Declares one AdapterDelegate object per contact row kind. Phone and external contacts share the
 * item_external_contact layout and differ only in the binder, so a change to that layout affects
 * both.
 */
package com.rennotor.ringover.ui.contacts.viewobjects

import com.rennotor.ringover.R
import com.rennotor.uicore.AdapterDelegate

/** The contact search list's rows, each with its layout and binder. */
object TeamContactDelegate : AdapterDelegate(R.layout.item_team_contact, TeamContactItemDef)

object PhoneContactDelegate : AdapterDelegate(R.layout.item_external_contact, PhoneContactItemBinder)

object ExternalContactDelegate : AdapterDelegate(R.layout.item_external_contact, ExternalContactItemBinder)

object IvrContactDelegate : AdapterDelegate(R.layout.item_ivr_contact, IvrContactItemBinder)
