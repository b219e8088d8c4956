package com.rennotor.ringover.ui.dialogs

import com.rennotor.ringover.ui.contacts.ContactEvent3

// Events of this type are ignored by the bottom sheet
object ContactEvent3Lambda :  (ContactEvent3) -> Unit by { _: ContactEvent3 ->
}
