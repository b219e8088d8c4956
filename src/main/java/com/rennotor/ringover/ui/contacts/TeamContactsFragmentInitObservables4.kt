/*
 * Acts on a contacts side effect. An ErrorEvent's message goes with the fragment context to
 * h8.b_2.y. A ContactIdEvent4 reaches onContactClick, and nothing happens if listener is null.
 * Other events are ignored.
 */
package com.rennotor.ringover.ui.contacts

class TeamContactsFragmentInitObservables4(private val outer: TeamContactsFragment) :
    (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        val event = p1 as ContactsSideEffect
        when (event) {
            is ErrorEvent -> {
                h8.b_2.y(outer.requireContext(), event.message)
            }

            is ContactIdEvent4 -> {
                outer.listener?.onContactClick(event.contactId)
            }

            else -> {
                // no-op
            }
        }
        return Unit
    }
}
