/*
 * Key object for the 2 button; DialPadController reads its "2".
 */
package com.rennotor.ringover.ui.components;

public final class DialPadKey2 extends com.bumptech.glide.e_2 {
    public final String digit = "2";
}
