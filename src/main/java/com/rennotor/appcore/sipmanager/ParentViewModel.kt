package com.rennotor.appcore.sipmanager

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The view model shared with the parent fragment, or with the activity when there is no parent
 * fragment.
 */
inline fun <reified T : ViewModel> Fragment.parentViewModel(): Lazy<T> =
    viewModel(owner = {
        val owner = parentFragment ?: requireActivity()
        ViewModelOwner.from(owner, owner)
    })
