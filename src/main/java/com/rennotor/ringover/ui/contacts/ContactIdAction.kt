package com.rennotor.ringover.ui.contacts

/** Opens the contact of this id in the edit screen. */
class ContactIdAction(val contactId: Long) : ContactAction()
