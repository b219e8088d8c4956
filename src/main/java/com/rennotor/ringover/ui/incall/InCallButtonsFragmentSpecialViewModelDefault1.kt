package com.rennotor.ringover.ui.incall

import androidx.lifecycle.r_2
import com.google.android.play.core.assetpacks.l0_2
import org.koin.core.qualifier.Qualifier as KoinQualifier
import kotlin.jvm.internal.Lambda

/**
 * Lazy provider for InCallActionsViewModel scoped to the given owner, with no qualifier and no
 * parameters.
 */
class InCallButtonsFragmentSpecialViewModelDefault1(private val owner: r_2) : Lambda<Any?>(0), () -> Any? {

    private val qualifier: KoinQualifier? = null
    private val parameters: (() -> Any?)? = null

    override fun invoke(): Any? {
        return l0_2.p(owner, InCallActionsViewModel::class, qualifier, parameters)
    }
}
