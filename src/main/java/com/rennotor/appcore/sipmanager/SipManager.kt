/*
 * Static helpers for Java and Kotlin callers. launch turns an owner into a coroutine scope through
 * scopeOf. The close helpers attach close errors to an exception already in flight. The view-model
 * helpers forward to Koin's getViewModel with an owner the caller picks, and initialize starts
 * SipService. Several members only forward to one implementation, so changing launch, closeSafely
 * or getViewModel changes those aliases too.
 */
package com.rennotor.appcore.sipmanager

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import net.gotev.sipservice.SipService
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import java.io.Closeable
import java.io.File
import kotlin.math.roundToInt
import kotlin.reflect.KClass

/**
 * The coroutine, view-model and file helpers that the app's screens and the SIP manager share:
 * launching work in the scope an owner lives in, delays, Koin view models looked up from a chosen
 * owner, closing resources, and starting the SIP service.
 */
object SipManager {

    /** Starts block in the scope of owner: a CoroutineScope, a ViewModel or a LifecycleOwner. */
    @JvmStatic
    fun launch(owner: Any, block: suspend CoroutineScope.() -> Unit): Job = scopeOf(owner).launch(block = block)

    /**
     * launchInScope and n forward to launch unchanged, so an owner that is not a CoroutineScope,
     * ViewModel or LifecycleOwner throws IllegalArgumentException from them as well.
     */
    @JvmStatic
    fun launchInScope(owner: Any, block: suspend CoroutineScope.() -> Unit): Job = launch(owner, block)

    @JvmStatic
    fun n(owner: Any, block: suspend CoroutineScope.() -> Unit): Job = launch(owner, block)

    /**
     * Suspends without blocking a thread. Java callers must pass a Continuation as an extra last
     * argument.
     */
    @JvmStatic
    suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)

    /**
     * Rounds half up: 2.5f gives 3 and -2.5f gives -2. NaN throws IllegalArgumentException.
     */
    @JvmStatic
    fun roundToInt(value: Float): Int = value.roundToInt()

    /** Closes closeable; an error while closing is added to cause instead of replacing it. */
    @JvmStatic
    fun closeSafely(closeable: Closeable?, cause: Throwable?) {
        // A null closeable does nothing. With no cause, a close failure propagates normally. With
        // a cause, the close failure is attached to it as suppressed, so cause stays the primary
        // exception.
        when {
            closeable == null -> {}
            cause == null -> closeable.close()
            else -> try {
                closeable.close()
            } catch (closeException: Throwable) {
                cause.addSuppressed(closeException)
            }
        }
    }

    /**
     * Same behaviour as closeSafely under another name.
     */
    @JvmStatic
    fun closeFinally(closeable: Closeable?, cause: Throwable?) = closeSafely(closeable, cause)

    /** Copies the raw resource resId to fileName in the app's files directory. */
    @JvmStatic
    fun copyRawResource(context: Context, resId: Int, fileName: String) {
        // use closes both streams even if the copy fails. An existing file with that name is
        // overwritten, and an unknown resId throws Resources.NotFoundException before the file is
        // opened.
        context.resources.openRawResource(resId).use { input ->
            File(context.filesDir, fileName).outputStream().use { output -> input.copyTo(output) }
        }
    }

    /** Starts the SIP service, which then waits for account and call commands. */
    @JvmStatic
    fun initialize(context: Context) {
        // startService returns without waiting for the service to handle the action. On Android 8
        // and later it throws IllegalStateException when the app is in the background.
        context.startService(Intent(context, SipService::class.java).setAction("start"))
    }

    /**
     * from is called only when Koin asks for the owner, so the store owner is chosen at lookup
     * time, not when this helper is called.
     */
    @JvmStatic
    fun <T : ViewModel> getViewModel(
        fragment: Fragment,
        clazz: KClass<T>,
        qualifier: Qualifier?,
        from: () -> ViewModelStoreOwner,
        parameters: ParametersDefinition?
    ): T = fragment.getViewModel(qualifier, null, { ViewModelOwner.from(from()) }, clazz, parameters)

    /**
     * getParentViewModel, resolveViewModel and getSharedViewModel forward unchanged to
     * getViewModel. Which store they share depends only on the from lambda the caller passes, not
     * on their names.
     */
    @JvmStatic
    fun <T : ViewModel> getParentViewModel(
        fragment: Fragment,
        clazz: KClass<T>,
        qualifier: Qualifier?,
        from: () -> ViewModelStoreOwner,
        parameters: ParametersDefinition?
    ): T = getViewModel(fragment, clazz, qualifier, from, parameters)

    @JvmStatic
    fun <T : ViewModel> resolveViewModel(
        fragment: Fragment,
        clazz: KClass<T>,
        qualifier: Qualifier?,
        from: () -> ViewModelStoreOwner,
        parameters: ParametersDefinition?
    ): T = getViewModel(fragment, clazz, qualifier, from, parameters)

    @JvmStatic
    fun <T : ViewModel> getSharedViewModel(
        fragment: Fragment,
        clazz: KClass<T>,
        qualifier: Qualifier?,
        from: () -> ViewModelStoreOwner,
        parameters: ParametersDefinition?
    ): T = getViewModel(fragment, clazz, qualifier, from, parameters)

    /**
     * The first matching type wins, so an owner that is itself a CoroutineScope is used as it is,
     * even if it is also a ViewModel or LifecycleOwner.
     */
    private fun scopeOf(owner: Any): CoroutineScope = when (owner) {
        is CoroutineScope -> owner
        is ViewModel -> owner.viewModelScope
        is LifecycleOwner -> lifecycleScope(owner)
        else -> throw IllegalArgumentException("No coroutine scope for $owner")
    }

    /** A main-thread scope cancelled when owner is destroyed. */
    private fun lifecycleScope(owner: LifecycleOwner): CoroutineScope {
        // Each call builds a new scope with its own observer, so repeated launches on one owner
        // get separate jobs that all end at ON_DESTROY. SupervisorJob keeps one failing child from
        // cancelling the others.
        val job = SupervisorJob()
        // An owner that is already destroyed gets a cancelled job, so work launched in it is
        // cancelled before it starts.
        if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
            job.cancel()
        } else {
            owner.lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        // The observer removes itself before cancelling, so the lifecycle keeps no
                        // reference to it afterwards.
                        source.lifecycle.removeObserver(this)
                        job.cancel()
                    }
                }
            })
        }
        // Main.immediate runs launched work at once when the caller is already on the main thread,
        // instead of posting it.
        return CoroutineScope(job + Dispatchers.Main.immediate)
    }
}
