package com.rennotor.ringover.ui.dialogs

/**
 * Every invocation ends by throwing, whatever value it receives.
 */
object ChooseIvrsDialogErrorHandler: (Any?) -> Unit {
    override fun invoke(it: Any?) {
        android.support.v4.media.c_2.y(it)
        // This observer never completes normally
        throw NullPointerException()
    }
}
