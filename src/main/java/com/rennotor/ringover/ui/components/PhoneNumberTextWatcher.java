package com.rennotor.ringover.ui.components;

import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Formats phone numbers as they are typed, using the platform watcher.
 */
public final class PhoneNumberTextWatcher extends PhoneNumberFormattingTextWatcher {

    public PhoneNumberTextWatcher() {
    }

    /** Formats for the given country (ISO code); an unknown one formats nothing. */
    public PhoneNumberTextWatcher(String countryCode) {
        super(countryCode);
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Rejects a null Editable before the platform formatter touches it.
        Intrinsics.checkNotNullParameter(s, "s");
        super.afterTextChanged(s);
    }
}
