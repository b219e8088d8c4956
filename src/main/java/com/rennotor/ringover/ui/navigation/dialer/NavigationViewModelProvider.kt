/*
 * Resolves a NavigationViewModel through Koin's getSharedViewModel, scoped to the host activity's
 * ViewModelStore rather than the fragment's. The owner lambda calls FragmentActivityProvider only
 * when Koin invokes it. The qualifier and parameters stay null, so the unqualified definition is
 * used.
 */
package com.rennotor.ringover.ui.navigation.dialer

import androidx.fragment.app.Fragment
import com.rennotor.ringover.ui.navigation.NavigationViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class NavigationViewModelProvider(
        private val thisSharedViewModel: Fragment,
        private val from: FragmentActivityProvider
) : () -> NavigationViewModel {
    private val qualifier: Qualifier? = null
    private val parameters: ParametersDefinition? = null

    override operator fun invoke(): NavigationViewModel {
        return thisSharedViewModel.getSharedViewModel(qualifier, null, { ViewModelOwner.from(from()) }, NavigationViewModel::class, parameters)
    }
}
