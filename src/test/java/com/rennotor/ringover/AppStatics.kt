/*
 * Before each test's application is set up, resets a fixed set of app lazies through reflection
 * and preloads the holders of the io scheduler. It starts an empty Koin only when none is running
 * and stops only that one. It puts back whatever io handler was set once the holders have loaded.
 */
package com.rennotor.ringover

import android.content.Context
import com.rennotor.appcore.AppCore
import com.rennotor.appcore.CacheHelper
import com.rennotor.appcore.PersistenceManager
import com.rennotor.ringover.business.MeViewModel
import com.rennotor.ringover.ui.conversations.viewobjects.ConversationItemBinder
import com.rennotor.ringover.ui.dialogs.viewobjects.OutputNumberItemMapper
import com.rennotor.ringover.ui.utils.DateUtils
import errors.ErrorLogger
import io.reactivex.plugins.RxJavaPlugins
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import schedulers.BackgroundSchedulers
import schedulers.IoSchedulers

/**
 * App statics (DateUtils, CacheHelper, PersistenceManager, ConversationItemBinder, OutputNumberItemMapper, AppCore)
 * resolve their Context / MeViewModel / Koin once from the Koin running when they are first read. Robolectric keeps
 * those classes loaded from one test to the next, so without this they would keep the first test's application
 * and Koin. Before each test's application starts (META-INF/services names this plugin), each is set back to
 * unresolved, to resolve from the Koin running when the test first reads it, as in a fresh process.
 */
class AppStatics : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        // Their static blocks read Koin's root scope: a Koin must run while they load.
        val own = if (GlobalContext.getOrNull() == null) startKoin { } else null
        try {
            DateUtils.contextLazy.resolveAgain { GlobalContext.get().get<Context>() }
            DateUtils.userViewModelLazy.resolveAgain { GlobalContext.get().get<MeViewModel>() }
            CacheHelper.context.resolveAgain { GlobalContext.get().get<Context>() }
            ConversationItemBinder.contextLazy.resolveAgain { GlobalContext.get().get<Context>() }
            OutputNumberItemMapper.context.resolveAgain { GlobalContext.get().get<Context>() }
            // This lazy gets a new PersistenceManager on its next read instead of a Koin lookup,
            // so each test sees a fresh instance.
            PersistenceManager.`instance$delegate`.resolveAgain { PersistenceManager() }
            // AppCore.component resolves to the running Koin itself.
            AppCore.component.resolveAgain { GlobalContext.get() }
        } finally {
            // Only a Koin started here is stopped; one the test environment already runs is left
            // alone.
            if (own != null) stopKoin()
        }
        // The app's holders of Rx's io scheduler keep the one they first read: always the real one, as in the
        // app, whichever test loads them first (a test's trampoline handler would otherwise stay in them).
        val ioHandler = RxJavaPlugins.getIoSchedulerHandler()
        RxJavaPlugins.setIoSchedulerHandler(null)
        // The list is discarded: evaluating its elements reads each static field, which loads its
        // class while no io handler is set.
        listOf(ErrorLogger.io, IoSchedulers.io, BackgroundSchedulers.io, ca.e_2.b)
        // The previous handler, possibly null, is put back so that a handler set earlier stays in
        // force.
        RxJavaPlugins.setIoSchedulerHandler(ioHandler)
    }

    /** Kotlin's lazy keeps its value in `_value` and drops its initializer once resolved; both are set back. */
    private fun Lazy<*>.resolveAgain(initializer: () -> Any) {
        // Fails with NoSuchFieldException unless the Lazy's class declares fields named
        // initializer and _value. The initializer is stored before the value is cleared, so a read
        // that sees the cleared value finds an initializer to run.
        javaClass.getDeclaredField("initializer").apply { isAccessible = true }.set(this, initializer)
        javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(this, UNRESOLVED)
    }

    private companion object {
        /**
         * kotlin.UNINITIALIZED_VALUE is internal to the standard library, so its INSTANCE is read
         * by reflection. A lazy compares _value with this marker to decide whether to run its
         * initializer.
         */
        val UNRESOLVED: Any = Class.forName("kotlin.UNINITIALIZED_VALUE").getField("INSTANCE").get(null)
    }
}
