/*
 * Receives the IVR list, wraps each item as a checkableCallLog ViewObjectWrapper into the dialog's
 * selectedIvrs, then asks the recycler's adapter to redraw if it is a ContactListAdapter.
 */
package com.rennotor.ringover.ui.dialogs

import com.rennotor.ringover.ui.contacts.viewobjects.IvrContactItemTypes
import com.rennotor.ringover.ui.contacts.viewobjects.IvrContactItemViewObject
import com.rennotor.uicore.ContactListAdapter
import com.rennotor.uicore.ViewObjectWrapper

class IvrListObserver(private val dialog: ChooseIvrsDialog) : (List<IvrContactItemViewObject>) -> Unit {
    override fun invoke(list: List<IvrContactItemViewObject>) {
        // An empty list leaves the previous selection and the adapter untouched.
        if (list.isNotEmpty()) {
            dialog.selectedIvrs = list.map { ViewObjectWrapper(IvrContactItemTypes.checkableCallLog, it) }
            val adapt = dialog.binding.recyclerView.adapter
            if (adapt is ContactListAdapter) {
                adapt.notifyDataSetChanged()
            }
        }
    }
}
