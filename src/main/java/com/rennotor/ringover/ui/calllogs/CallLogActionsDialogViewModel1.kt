package com.rennotor.ringover.ui.calllogs

import androidx.lifecycle.ViewModelStoreOwner
import com.google.android.play.core.assetpacks.getViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.qualifier.Qualifier as KoinQualifier

/**
 * Obtains CallLogsViewModel through the given ViewModelStoreOwner, so callers with the same owner
 * share one instance.
 */
class CallLogActionsDialogViewModel1(private val viewModelStoreOwner: ViewModelStoreOwner) : Lambda<CallLogsViewModel>(0), () -> CallLogsViewModel {

            private val qualifier: KoinQualifier? = null
            private val parameters: (() -> Any?)? = null
            override fun invoke(): CallLogsViewModel = viewModelStoreOwner.getViewModel(CallLogsViewModel::class, qualifier, parameters)

}
