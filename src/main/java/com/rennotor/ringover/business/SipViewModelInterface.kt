/*
 * Declares only the nested CallDirection enum; its declaration order sets the ordinals, Incoming 0
 * and Outgoing 1.
 */
package com.rennotor.ringover.business

/**
 * Types shared by the call view model and the screens that show calls.
 */
interface SipViewModelInterface {

    /** Who placed the call: the remote party (Incoming) or this user (Outgoing). */
    enum class CallDirection {
        Incoming,
        Outgoing
    }
}
