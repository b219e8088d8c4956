/*
 * Key object for the 7 button; DialPadController reads its "7".
 */
package com.rennotor.ringover.ui.components;

public final class DialPadKey7 extends com.bumptech.glide.e_2 {
    public final String digit = "7";
}
