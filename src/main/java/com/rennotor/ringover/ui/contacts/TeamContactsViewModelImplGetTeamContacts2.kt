/*
 * Ignores its argument and passes true to statusLiveData.i each time it is invoked.
 */
package com.rennotor.ringover.ui.contacts

class TeamContactsViewModelImplGetTeamContacts2(private val outer: TeamContactsViewModelImpl) :
    (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        outer.statusLiveData.i(true)
        return Unit
    }
}
