/*
 * A stateless factory function used as PersistenceManager's lazy initializer.
 */
package com.rennotor.appcore;

import kotlin.jvm.functions.Function0;

/** Builds the one PersistenceManager behind PersistenceManager.instance$delegate. */
public final class PersistenceManager$Companion$instance$2 implements Function0<PersistenceManager> {
    public static final PersistenceManager$Companion$instance$2 INSTANCE = new PersistenceManager$Companion$instance$2();

    @Override
    public PersistenceManager invoke() {
        // Each invoke builds a new PersistenceManager, so there is a single one only if invoke is
        // called once.
        return new PersistenceManager();
    }
}
