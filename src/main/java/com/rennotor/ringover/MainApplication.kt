/*
 * Sets up the application process: onCreate starts Koin with every module group, adds a StrictMode
 * VM policy on newer releases, plants a logging tree, sets a throwable handler and registers this
 * object for activity lifecycle callbacks. Those callbacks keep the companion flags in step with
 * which activity is visible. A pause with no resume within 750 ms moves the app to the background
 * and silences an unanswered incoming call. Koin must be running before that check, because it
 * resolves its objects from GlobalContext.
 */
package com.rennotor.ringover

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.StrictMode
import android.widget.Toast
import com.rennotor.ringover.business.CallAlertManager
import com.rennotor.ringover.business.SipViewModel
import com.rennotor.ringover.business.SipViewModelInterface
import com.rennotor.ringover.di.ConfigModules
import com.rennotor.ringover.di.DataModules
import com.rennotor.ringover.di.ExtraModules
import com.rennotor.ringover.di.ManagerModules
import com.rennotor.ringover.di.NetworkModules
import com.rennotor.ringover.di.RepositoryModules
import com.rennotor.ringover.di.ServiceModules
import com.rennotor.ringover.di.UseCaseModules
import com.rennotor.ringover.di.ViewModelModules
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import p6.g_2
import timber.log.Timber
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext

class MainApplication : com.rennotor.appcore.CoreApplication(), Thread.UncaughtExceptionHandler,
    Application.ActivityLifecycleCallbacks, KoinComponent, CoroutineScope {


    companion object {
        /**
         * Assigned in init, so it is already set when attachBaseContext and onCreate run.
         */
        var instance: MainApplication? = null

        /**
         * Weak, so a finished activity can still be collected; it is null between a pause and the
         * next resume, which is what the delayed background check tests.
         */
        @JvmField
        var currentActivity: WeakReference<Activity>? = null

        /**
         * Starts true, so the first resume after launch logs entry to the foreground and flips it
         * to false.
         */
        @JvmField
        val inBackground = AtomicBoolean(true)
        /**
         * Set true on every resume and false only in onTerminate; pauses leave it unchanged.
         */
        val isResumed = AtomicBoolean(false)
    }

    val scope = e7.a0_2.c()
    /**
     * Delegates to scope, so the launch in onActivityPaused runs in that scope's context.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext


    /**
     * KoinComponent lookups made through this class resolve against the Koin returned here.
     */
    override fun getKoin(): Koin {
        return db.a_2.n()
    }

    override fun onActivityPaused(activity: Activity) {
        Timber.e("onActivityPaused => $activity")
        currentActivity = null
        // Waits 750 ms before deciding: if another activity resumes in that window it sets
        // currentActivity again and the check below fails, so switching from one activity to
        // another never counts as going to the background.
        launch {
            delay(750)
            // Checking inBackground first makes the stop run once for each background entry; later
            // pauses find it already true.
            if (!inBackground.get() && currentActivity == null) {
                inBackground.set(true)
                Timber.e("onEnterBackground => application enters the background")
                // force stop vibrations and ringing if needed
                // only if we are ringing and nobody has accepted the call
                val sipViewModel: SipViewModel = GlobalContext.get().get()
                val callAlertManager: CallAlertManager = GlobalContext.get().get()
                val firstCall = sipViewModel.currentCall
                // Only an incoming call with no callStartDate, one that is still ringing, is
                // silenced; answered or outgoing calls are left alone.
                if (firstCall != null && firstCall.callStartDate == null && firstCall.direction == SipViewModelInterface.CallDirection.Incoming) {
                    callAlertManager.stopVibrate()
                    callAlertManager.stopRinging()
                }
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
        Timber.e("onActivityResumed => $activity")
        currentActivity = WeakReference(activity)
        if (inBackground.get()) {
            Timber.e("onEnterForeground => application enters the foreground")
            inBackground.set(false)
        }
        isResumed.set(true)
    }

    init {
        instance = this
    }

    override fun onCreate() {
        super.onCreate()
        // Started first because the lifecycle callbacks registered below resolve objects from
        // GlobalContext; the module lists are joined in this order into one list.
        startKoin {
            androidContext(this@MainApplication)

            modules(
                listOf(ExtraModules.module) + listOf(ConfigModules.module) + DataModules.modules +
                        RepositoryModules.modules + ManagerModules.modules + ServiceModules.modules +
                        NetworkModules.modules + UseCaseModules.modules + ViewModelModules.modules
            )
        }

        // detectUnsafeIntentLaunch exists only from API 31 (S), hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            StrictMode.setVmPolicy(
                StrictMode.VmPolicy.Builder()
                    .detectUnsafeIntentLaunch()
                    .build()
            )
        }

        g_2.f(this)

        val crashlytics = y6.d_2.a()
        val crashlyticsTree = CrashlyticsLogTree(crashlytics)
        // From here on every Timber call, the lifecycle logs included, also reaches this tree.
        Timber.plant(crashlyticsTree)

        // The handler hands each throwable to crashlytics.b before the toast, which can itself
        // throw, for example on a thread without a Looper; that failure is caught and passed to
        // crashlytics.b too, so these steps never rethrow.
        e7.t0_2.a = SwitchingConsumer(0) { e: Throwable ->
            crashlytics.b(e)

            // add this to avoid app crash on rx error, log it there
            try {
                Toast.makeText(this, "Callwave error\nBIG RX ERROR => msg: " + e.message, Toast.LENGTH_LONG).show()
                Timber.e("BIG RX ERROR: $e")
            } catch (e1: Exception) {
                crashlytics.b(e1)
            }
        }
        // Goes through the override below; this class's name lacks the filtered package, so it is
        // registered.
        registerActivityLifecycleCallbacks(this)
        h8.b_2.p()
    }

    override fun registerActivityLifecycleCallbacks(callback: ActivityLifecycleCallbacks?) {
        // Drops null callbacks and any whose class name contains
        // com.google.android.gms.measurement., so those receive no lifecycle events from this
        // application.
        if (callback == null || callback.javaClass.getName()
                .contains("com.google.android.gms.measurement.")
        ) {
            return
        }
        super.registerActivityLifecycleCallbacks(callback)
    }

    /**
     * Logs the throwable, passes it to y6.d_2.a().b and prints the stack trace; it neither
     * rethrows nor ends the process itself.
     */
    override fun uncaughtException(t: Thread, e: Throwable) {
        Timber.e("uncaughtException => $e")
        y6.d_2.a().b(e)
        e.printStackTrace()
    }

    override fun attachBaseContext(base: Context) {
        // super runs first so the base context exists before s1.a_2.d receives this.
        super.attachBaseContext(base)
        s1.a_2.d(this)
    }

    /**
     * This and the following lifecycle callbacks only log the event and change no state.
     */
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        Timber.e("onActivityCreated => $activity")
    }

    override fun onActivityDestroyed(activity: Activity) {
        Timber.e("onActivityDestroyed => $activity")
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        Timber.e("onActivitySaveInstanceState => $activity")
    }

    override fun onActivityStarted(activity: Activity) {
        Timber.e("onActivityStarted => $activity")
    }

    override fun onActivityStopped(activity: Activity) {
        Timber.e("onActivityStopped => $activity")
    }


    override fun onTerminate() {
        super.onTerminate()
        Timber.e("onTerminate => ")
        // Clears isResumed and removes the callback registered in onCreate.
        isResumed.set(false)
        unregisterActivityLifecycleCallbacks(this)
    }
}
