/*
 * Casts its argument to Number and returns it as an Int.
 */
package com.rennotor.ringover.ui.conversations.external

class ConversationsExternalViewModelImplSetParentViewModel1 internal constructor() :
    (Any?) -> Any? {
    override operator fun invoke(p1: Any?): Any {
        return (p1 as Number).toInt()
    }
}
