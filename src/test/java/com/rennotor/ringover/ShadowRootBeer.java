/*
 * A Robolectric shadow that replaces four RootBeer root checks with methods that always answer
 * false, so that probes of the host machine never count as a rooted device in tests. RootBeer's
 * other checks still run its own code.
 */
package com.rennotor.ringover;

import com.scottyab.rootbeer.RootBeer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Under Robolectric only (the start and the tests): the root checks of RootBeer that look at the
 * machine running the JVM instead of the emulated device, i.e. the su/magisk/busybox files on the
 * host's paths, the host's `which su`, its mount table and its `getprop`. The emulated device has
 * none of these, so they answer false here. The checks that read the device itself (root
 * management and dangerous apps through the package manager, the build's test-keys, the native
 * check) stay RootBeer's own, and the splash's check stays in force. Registered in
 * robolectric.properties.
 */
@Implements(RootBeer.class)
public class ShadowRootBeer {

    @Implementation
    protected boolean checkForBinary(String filename) {
        return false;
    }

    @Implementation
    protected boolean checkSuExists() {
        return false;
    }

    @Implementation
    protected boolean checkForRWPaths() {
        return false;
    }

    @Implementation
    protected boolean checkForDangerousProps() {
        return false;
    }
}
