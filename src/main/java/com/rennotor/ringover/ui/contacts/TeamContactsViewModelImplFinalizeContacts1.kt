/*
 * Handles a contact click by passing a message that names the clicked view object to cc.c_2.a.a,
 * then giving ContactIdEvent4(vo.id) to resultLiveData.i. The fragment's side-effect handler turns
 * that event into onContactClick.
 */
package com.rennotor.ringover.ui.contacts

import com.rennotor.ringover.ui.contacts.viewobjects.ContactItemViewObject

class TeamContactsViewModelImplFinalizeContacts1(
    private val outer: TeamContactsViewModelImpl,
    private val vo: ContactItemViewObject
) :
    () -> Any? {
    override fun invoke(): Any {
        cc.c_2.a.a("onClickContactItem => contact: $vo")
        outer.resultLiveData.i(ContactIdEvent4(vo.id))
        return Unit
    }
}
