package com.rennotor.ringover.ui.components

import android.view.View

private class NotAllowedClickHandler(private val fragment: NotAllowedFragment) :
    Function1<View, Unit> {
    override fun invoke(view: View) {
        // Hands the button click to the view model.
        fragment.viewModel.value.onNotAllowedButtonClick()
    }
}
