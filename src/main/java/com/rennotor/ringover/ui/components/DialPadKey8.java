/*
 * Key object for the 8 button; DialPadController reads its "8".
 */
package com.rennotor.ringover.ui.components;

public final class DialPadKey8 extends com.bumptech.glide.e_2 {
    public final String digit = "8";
}
