/*
 * Hash key, sent by ActionClickListener2 for id 2.
 */
package com.rennotor.ringover.ui.components;

public final class DialPadKeyHash extends com.bumptech.glide.e_2 {
    public final String digit = "#";
}
