package com.rennotor.appcore.network

import com.rennotor.stub.server.StubServer
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.rules.ExternalResource

/** One test's stand-in server (ServerUrls pointed at it) with Rx's io and main work run in place; undone after it. */
class StubServerRule : ExternalResource() {
    private lateinit var server: StubServer

    override fun before() {
        server = StubServer.startForApp()
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    override fun after() {
        RxJavaPlugins.setIoSchedulerHandler(null)
        RxAndroidPlugins.reset()
        server.shutdown()
        System.clearProperty(ServerUrls.PROPERTY)
    }
}
