/*
 * Publishes each emitted string to the view model's liveData as a TextValue.
 */
package com.rennotor.ringover.ui.dialogs

internal class DialerValueObserver(private val owner: DialerViewModelImpl): Function1<String, Unit> {

    override fun invoke(it: String)
    {
        owner.liveData.value = TextValue(it)
    }

}
