/*
 * Plus key, sent by LongClickDispatcher on a long press.
 */
package com.rennotor.ringover.ui.components;

public final class DialPadKeyPlus extends com.bumptech.glide.e_2 {
    public final String digit = "+";
}
