/*
 * Reports a failed team contacts request. The error text goes to cc.c_2.a.c, then an ErrorEvent
 * whose message embeds t.message goes to resultLiveData.i.
 */
package com.rennotor.ringover.ui.contacts

class TeamContactsViewModelImplGetTeamContacts5(private val outer: TeamContactsViewModelImpl) :
    (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        val t = p1 as Throwable
        cc.c_2.a.c("getTeamContacts => error: $t")
        outer.resultLiveData.i(
            ErrorEvent(
                "Telvox Error\ngetTeamContacts => Failed, msg: ${t.message}"
            )
        )
        return Unit
    }
}
