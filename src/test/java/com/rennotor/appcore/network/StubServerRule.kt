package com.rennotor.appcore.network

import com.rennotor.stub.server.StubServer
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.rules.ExternalResource
import org.koin.core.context.GlobalContext

/**
 * One test's stand-in server (ServerUrls pointed at it), with Rx's io and main work run in place unless rxInPlace is
 * false; undone after it, and the test's Koin graph stopped.
 */
class StubServerRule(private val rxInPlace: Boolean = true) : ExternalResource() {
    private lateinit var server: StubServer

    override fun before() {
        server = StubServer.startForApp()
        if (rxInPlace) {
            RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
            RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        }
    }

    override fun after() {
        if (rxInPlace) {
            RxJavaPlugins.setIoSchedulerHandler(null)
            RxAndroidPlugins.reset()
        }
        server.shutdown()
        System.clearProperty(ServerUrls.PROPERTY)
        GlobalContext.stop()
    }
}
