/*
 * Key object for the 5 button; DialPadController reads its "5".
 */
package com.rennotor.ringover.ui.components;

public final class DialPadKey5 extends com.bumptech.glide.e_2 {
    public final String digit = "5";
}
