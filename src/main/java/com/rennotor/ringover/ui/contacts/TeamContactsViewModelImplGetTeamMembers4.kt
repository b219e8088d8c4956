/*
 * Reports a failed team members request. The error text goes to cc.c_2.a.c, and an ErrorEvent
 * built from t.message goes to resultLiveData.i.
 */
package com.rennotor.ringover.ui.contacts

class TeamContactsViewModelImplGetTeamMembers4(private val outer: TeamContactsViewModelImpl) :
    (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        val t = p1 as Throwable
        cc.c_2.a.c("getTeamMembersUseCase => error: $t")
        outer.resultLiveData.i(
            ErrorEvent(
                "Telvox Error\ngetTeamContacts => Failed, msg: ${t.message}"
            )
        )
        return Unit
    }
}
