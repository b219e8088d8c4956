/*
 * Dialog event holding one flag string; setNumber creates it from its argument.
 */
package com.rennotor.ringover.ui.dialogs;

public final class OnCountryClicked extends DialogEvent {
    public final String flag;

    public OnCountryClicked(String flag) {
        super();
        this.flag = flag;
    }
}
