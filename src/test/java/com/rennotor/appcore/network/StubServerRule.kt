/*
 * A JUnit rule that gives each test a fresh StubServer built from the seed file, after the test's
 * seed function has edited the parsed JSON. It publishes the server's address through the
 * ServerUrls system property and can route Rx io and main-thread work onto the trampoline. after()
 * undoes these and stops Koin, so the next test can start its own graph.
 */
package com.rennotor.appcore.network

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.rennotor.stub.server.StubServer
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.rules.ExternalResource
import org.koin.core.context.GlobalContext
import java.io.File

/**
 * One test's stand-in server (ServerUrls pointed at it) on the shipped seed as [seed] changes it, with Rx's io and main
 * work run in place unless rxInPlace is false; undone after it, and the test's Koin graph stopped.
 */
class StubServerRule(private val rxInPlace: Boolean = true, private val seed: (JsonObject) -> Unit = {}) : ExternalResource() {
    private lateinit var server: StubServer

    override fun before() {
        server = StubServer(JsonParser.parseString(File(StubServer.SEED).readText()).asJsonObject.also(seed))
        System.setProperty(ServerUrls.PROPERTY, server.start().toString())
        if (rxInPlace) {
            RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
            RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        }
    }

    override fun after() {
        if (rxInPlace) {
            // Only the io handler is cleared, so other RxJavaPlugins hooks set elsewhere stay in
            // place.
            RxJavaPlugins.setIoSchedulerHandler(null)
            RxAndroidPlugins.reset()
        }
        server.shutdown()
        System.clearProperty(ServerUrls.PROPERTY)
        GlobalContext.stop()
    }
}
