/*
 * Opens java.io to all unnamed modules once per JVM, before the first test's application is set
 * up, with a static flag guarding against repeats. It reads IMPL_LOOKUP through Unsafe to obtain a
 * fully privileged MethodHandles.Lookup, since plain reflection on that field is refused by the
 * module system. That lookup then calls Module's internal method that adds the opens.
 */
package com.rennotor.ringover

import java.lang.invoke.MethodHandles
import java.lang.invoke.MethodType
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import sun.misc.Unsafe

/**
 * Robolectric closes a ParcelFileDescriptor's stream (a content uri's, as a file provider hands out) by moving the
 * private fields of java.io.FileDescriptor, which the JDK's modules keep closed unless the JVM is started with
 * --add-opens java.base/java.io=ALL-UNNAMED. A device has no such modules, so before the first test (META-INF/services
 * names this plugin) java.io is opened to the test's classes once, as that flag would, whatever starts the JVM.
 */
class HostFileDescriptors : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        if (opened) return
        val unsafe = Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as Unsafe
        val field = MethodHandles.Lookup::class.java.getDeclaredField("IMPL_LOOKUP")
        @Suppress("DEPRECATION")
        val lookup = unsafe.getObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field)) as MethodHandles.Lookup
        lookup.findVirtual(Module::class.java, "implAddOpensToAllUnnamed", MethodType.methodType(Void.TYPE, String::class.java))
            .invoke(Any::class.java.module, "java.io")
        opened = true
    }

    private companion object {
        var opened = false
    }
}
