/*
 * Key object for the 1 button; DialPadController reads its "1".
 */
package com.rennotor.ringover.ui.components;

public final class DialPadKey1 extends com.bumptech.glide.e_2 {
    public final String digit = "1";
}
