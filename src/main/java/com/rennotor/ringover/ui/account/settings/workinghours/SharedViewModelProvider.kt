package com.rennotor.ringover.ui.account.settings.workinghours

import androidx.fragment.app.Fragment
import org.koin.core.qualifier.Qualifier as KoinQualifier
import extensions.getSharedViewModel

class SharedViewModelProvider(private val fragment: Fragment, private val from: FragmentActivityProvider) : () -> Any {
    private val qualifier: KoinQualifier? = null
    private val parameters: (() -> Any)? = null
    override fun invoke(): Any {
        // The owner comes from FragmentActivityProvider, so this fails under the same conditions.
        return getSharedViewModel (fragment, WorkingHoursForDaySettingsViewModel::class,  qualifier, from, parameters)}
}
