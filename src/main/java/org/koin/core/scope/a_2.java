/*
 * A final holder for one Scope, set by the constructor and never replaced.
 */
package org.koin.core.scope;

/** The app's shrunk Koin scope: holds the real Scope the app's injections resolve from. */
public final class a_2 {

    public final Scope a;

    public a_2(Scope scope) {
        this.a = scope;
    }
}
