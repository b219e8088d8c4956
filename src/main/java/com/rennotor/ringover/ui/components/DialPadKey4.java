/*
 * Key object for the 4 button; DialPadController reads its "4".
 */
package com.rennotor.ringover.ui.components;

public final class DialPadKey4 extends com.bumptech.glide.e_2 {
    public final String digit = "4";
}
