/*
 * Registers ten call log use cases in a Koin module as factories, so every lookup builds a fresh
 * instance whose constructor arguments are resolved with get() at that moment. All definitions are
 * gathered in one extension lambda and applied to the passed module once.
 */
package com.rennotor.ringover.di

import com.rennotor.appcore.business.calllogs.AddCallLogNotesUseCase
import com.rennotor.appcore.business.calllogs.AddCallLogTagUseCase
import com.rennotor.appcore.business.calllogs.DeleteCallLogUseCase
import com.rennotor.appcore.business.calllogs.GetCallFlowByCallIdUseCase
import com.rennotor.appcore.business.calllogs.GetCallLogQueryUseCase
import com.rennotor.appcore.business.calllogs.GetCallLogRecordUseCase
import com.rennotor.appcore.business.calllogs.GetTranscriptionTranslateUseCase
import com.rennotor.appcore.business.calllogs.RemoveCallLogTagUseCase
import com.rennotor.appcore.business.calllogs.SetCallLogProcessUseCase
import com.rennotor.appcore.business.calllogs.SetCallLogStarUseCase
import org.koin.core.module.Module

internal object CallLogsInteractorModuleLambda : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        // Nothing is registered until this lambda is applied to the module below; declaring it has
        // no effect on its own.
        val declaration: Module.() -> Unit = {
            factory {
                DeleteCallLogUseCase(
                    get()
                )
            }

            factory {
                AddCallLogNotesUseCase(
                    get()
                )
            }

            factory {
                AddCallLogTagUseCase(
                    get()
                )
            }

            factory {
                RemoveCallLogTagUseCase(
                    get()
                )
            }

            factory {
                // The only use case here needing two dependencies; each get() takes its type from
                // the constructor parameter it fills.
                GetCallLogRecordUseCase(
                    get(),
                    get()
                )
            }

            factory {
                SetCallLogStarUseCase(
                    get()
                )
            }

            factory {
                GetCallFlowByCallIdUseCase(
                    get()
                )
            }

            factory {
                SetCallLogProcessUseCase(
                    get()
                )
            }
            factory {
                GetCallLogQueryUseCase(
                    get()
                )
            }
            factory {
                GetTranscriptionTranslateUseCase(
                    get()
                )
            }
        }
        module.declaration()
    }
}
