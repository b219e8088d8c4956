package com.rennotor.ringover.ui.account

import com.google.firebase.analytics.FirebaseAnalytics
import com.rennotor.ringover.business.MeViewModel
import com.rennotor.ringover.tagging.TaggingManagerImpl
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.module.Module
import org.koin.dsl.module
import org.robolectric.RuntimeEnvironment

/** Starts Koin with the signed-in user, and any other definitions a test gives. */
fun startSignedInKoin(me: MeViewModel, more: Module.() -> Unit = {}) {
    startKoin {
        androidContext(RuntimeEnvironment.getApplication())
        modules(module {
            single<MeViewModel> { me }
            more()
        })
    }
}

/** Starts Koin as the account screens find it (the signed-in user, tagging, the account view model), with the screen's own definitions. */
fun startAccountKoin(me: MeViewModel, screen: Module.() -> Unit) = startSignedInKoin(me) {
    single<tagging.TaggingManager> { TaggingManagerImpl(FirebaseAnalytics.getInstance(get()), get()) }
    viewModel<AccountViewModel3> { AccountViewModel(get(), get()) }
    screen()
}
