/*
 * Holds one shared instance in INSTANCE and has no other members.
 */
package com.rennotor.ringover.ui.calllogs;

public final class CallLogGlideModule {

    public static final CallLogGlideModule INSTANCE = new CallLogGlideModule();
}
