package com.rennotor.ringover.ui.calllogs

import androidx.lifecycle.r_2
import com.google.android.play.core.assetpacks.l0_2
import org.koin.core.qualifier.Qualifier as KoinQualifier
import kotlin.jvm.internal.Lambda

class CallLogDetailsHistoryFragmentViewModelDefault1(private val viewModelOwner: r_2) :
    Lambda<Any?>(0), () -> Any? {
    private val qualifier: KoinQualifier? = null
    private val parameters: (() -> Any?)? = null

    override fun invoke(): CallLogDetailsHistoryViewModel {
        // Builds the view model for the given owner with no qualifier or parameters.
        return l0_2.p(viewModelOwner, CallLogDetailsHistoryViewModel::class, qualifier, parameters)
    }
}
