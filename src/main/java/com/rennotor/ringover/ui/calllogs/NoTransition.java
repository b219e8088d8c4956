/*
 * Single shared marker object, passed as the transition argument when the search child is first
 * shown.
 */
package com.rennotor.ringover.ui.calllogs;

public final class NoTransition {
    public static final NoTransition INSTANCE = new NoTransition();
}
