/*
 * Lazy provider that obtains a CallLogsViewModel3 through Koin's view-model support, scoped to the
 * given ViewModelStoreOwner.
 */
package com.rennotor.ringover.ui.calllogs

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.qualifier.Qualifier as KoinQualifier

class CallLogActionsDialogViewModel1(private val viewModelStoreOwner: ViewModelStoreOwner) : Lambda<CallLogsViewModel3>(0), () -> CallLogsViewModel3 {

            private val qualifier: KoinQualifier? = null
            private val parameters: (() -> Any?)? = null
            /**
             * The instance is kept in the owner's ViewModelStore, so repeated calls for the same
             * owner return the same view model, and it survives configuration changes.
             */
            override fun invoke(): CallLogsViewModel3 = viewModelStoreOwner.getViewModel(qualifier = qualifier, clazz = CallLogsViewModel3::class)

}
