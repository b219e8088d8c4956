package com.rennotor.ringover.ui.calllogs;

/**
 * Shared single instance.
 */
public final class CallLogGlideModule extends com.bumptech.glide.c_2 {

    public static final CallLogGlideModule INSTANCE = new CallLogGlideModule();
}
