/*
 * Key object for the 6 button; DialPadController reads its "6".
 */
package com.rennotor.ringover.ui.components;

public final class DialPadKey6 extends com.bumptech.glide.e_2 {
    public final String digit = "6";
}
