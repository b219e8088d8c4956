/*
 * Returns its argument cast to String, so any non-String input throws.
 */
package com.rennotor.ringover.ui.contacts

object TeamContactsViewModelImplSetParentViewModel1 : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        val it = p1 as String
        return it
    }
}
