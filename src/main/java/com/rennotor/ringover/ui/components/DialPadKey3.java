/*
 * Key object for the 3 button; DialPadController reads its "3".
 */
package com.rennotor.ringover.ui.components;

public final class DialPadKey3 extends com.bumptech.glide.e_2 {
    public final String digit = "3";
}
