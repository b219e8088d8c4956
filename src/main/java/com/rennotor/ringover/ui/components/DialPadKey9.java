/*
 * Key object for the 9 button; DialPadController reads its "9".
 */
package com.rennotor.ringover.ui.components;

public final class DialPadKey9 extends com.bumptech.glide.e_2 {
    public final String digit = "9";
}
