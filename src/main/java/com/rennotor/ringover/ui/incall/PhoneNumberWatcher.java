/*
 * Platform phone-number formatting watcher whose only addition is rejecting a null Editable before
 * delegating to the inherited afterTextChanged.
 */
package com.rennotor.ringover.ui.incall;

import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneNumberWatcher extends PhoneNumberFormattingTextWatcher {
    @Override
    public void afterTextChanged(Editable s) {
        Intrinsics.checkNotNullParameter(s, "s");
        super.afterTextChanged(s);
    }
}
