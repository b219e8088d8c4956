/*
 * Phone number formatting watcher for a given country code. Each text change is passed straight to
 * the platform formatter.
 */
package com.rennotor.ringover.ui.dialogs;

import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;

public final class PhoneNumberWatcher extends PhoneNumberFormattingTextWatcher {
    public PhoneNumberWatcher(String countryCode) {
        super(countryCode);
    }

    public void afterTextChanged(Editable s) {
        e7.t0_2.l(s, "s");
        super.afterTextChanged(s);
    }
}
