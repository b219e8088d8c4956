/*
 * Pairs a Koin with a wrapper of the root scope, which is taken from its registry once, when the
 * constructor runs.
 */
package org.koin.core;

/** The app's shrunk Koin instance: the real Koin and its root scope in b. */
public final class a_2 {

    public final Koin a;

    public final org.koin.core.scope.a_2 b;

    public a_2(Koin koin) {
        this.a = koin;
        this.b = new org.koin.core.scope.a_2(koin.getScopeRegistry().getRootScope());
    }
}
