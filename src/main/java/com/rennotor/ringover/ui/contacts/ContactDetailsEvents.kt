package com.rennotor.ringover.ui.contacts

/** The details screen's view is set up. */
object ViewReadyAction : ContactEvent()

/** The details screen came back to the front. */
object ResumeAction : ContactEvent()

/** Leave the details screen. */
object OnBack : ContactEvent()

/** The contact is gone (deleted): back to the contacts list. */
object ShowContacts : ContactEvent()
