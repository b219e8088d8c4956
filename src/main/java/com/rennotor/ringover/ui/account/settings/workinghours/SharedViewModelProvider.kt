/*
 * Resolves WorkingHoursForDaySettingsViewModel against the owner returned by
 * FragmentActivityProvider, so it is tied to the fragment's activity rather than to the fragment
 * itself.
 */
package com.rennotor.ringover.ui.account.settings.workinghours

import androidx.fragment.app.Fragment
import org.koin.core.qualifier.Qualifier as KoinQualifier
import com.google.android.play.core.assetpacks.AssetPackUtils

class SharedViewModelProvider(private val fragment: Fragment, private val from: FragmentActivityProvider) : () -> Any {
    private val qualifier: KoinQualifier? = null
    private val parameters: (() -> Any)? = null
    override fun invoke(): Any {
        // from() runs on every invoke, so a missing activity throws TypeCastException here.
        return AssetPackUtils.getViewModel(from(), WorkingHoursForDaySettingsViewModel::class, qualifier, parameters)}
}
