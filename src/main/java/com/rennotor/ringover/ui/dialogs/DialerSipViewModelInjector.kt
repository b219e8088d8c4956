package com.rennotor.ringover.ui.dialogs

import android.content.ComponentCallbacks
import com.rennotor.ringover.business.SipViewModel
import org.koin.core.qualifier.Qualifier as KoinQualifier
import util.KoinExtensions

class DialerSipViewModelInjector(val callbacks: ComponentCallbacks): Function0<SipViewModel>
{
    private val qualifier: KoinQualifier? = null
    private val parameters: Function0<*>? = null
    /**
     * Resolves the view model from the callbacks' Koin scope with no qualifier or parameters, on
     * each call.
     */
    override fun invoke(): SipViewModel = KoinExtensions.koinOf(callbacks).scope.get(parameters, SipViewModel::class, qualifier)
}
