/*
 * Key object for the 0 button; DialPadController reads its "0".
 */
package com.rennotor.ringover.ui.components;

public final class DialPadKey0 extends com.bumptech.glide.e_2 {
    public final String digit = "0";
}
