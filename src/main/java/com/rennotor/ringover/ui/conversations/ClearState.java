/*
 * A field-less ViewState offered through one shared static instance.
 */
package com.rennotor.ringover.ui.conversations;

public final class ClearState extends ViewState {
    public static final ClearState instance = new ClearState();
}
