/*
 * Passes the incoming value to c_2.y and then throws NullPointerException, so invoking it ends in
 * an exception.
 */
package com.rennotor.ringover.ui.dialogs

internal object InCallErrorObserver : Function1<Any?, Unit>
{
    override fun invoke(p1: Any?) {
        android.support.v4.media.c_2.y(p1)
        // never returns normally
        throw NullPointerException()
    }
}
