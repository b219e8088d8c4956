/*
 * On a ContactSelectedEvent, reports its contact id to any listener, then dismisses the owner;
 * other events do nothing.
 */
package com.rennotor.ringover.ui.dialogs

class ContactSelectedLambda(private val owner: ChooseContactBottomSheet) :  (ContactEvent) -> Unit by { event: ContactEvent ->
    if(event is ContactSelectedEvent){
        owner.listener?.let { l ->
            l.onUserSelected(event.contactId)
        }
        // Runs even when no listener is set.
        owner.dismiss()
    }
}
