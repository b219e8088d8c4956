/*
 * Extends the platform phone number formatter so that, after formatting, each changed number
 * refreshes the fragment view, becomes the view model's call number and is handed to
 * SipManager.launch with a new task object.
 */
package com.rennotor.ringover.ui.navigation.dialer;

import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;

import e7.Intrinsics;

public final class DialerNumberTextWatcher extends PhoneNumberFormattingTextWatcher {
    /**
     * Last text handled; it starts empty, so the first non-empty text is processed.
     */
    public String previousNumber;
    public final DialerFragment fragment;

    public DialerNumberTextWatcher(DialerFragment fragment, String countryCode) {
        super(countryCode);
        this.previousNumber = "";
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        Intrinsics.l(s, "s");
        // Formatting runs first, so the string read below is the formatted text.
        super.afterTextChanged(s);

        String number = s.toString();

        // Unchanged text ends here without touching the view or the view model.
        if (Intrinsics.b(number, previousNumber)) {
            return;
        }

        int defaultIndex = DialerFragment.DEFAULT_INDEX;

        this.fragment.updateView();
        app.logging.Loggers.multiLogger.debug("textChanges => edtNumber: " + s);

        previousNumber = number;

        this.fragment.getViewModel().setCallNumber(previousNumber);

        com.rennotor.appcore.sipmanager.SipManager.launch(this.fragment,
                new DialerFragment$initObservables$3$3$afterTextChanged$1(
                        number, this, this.fragment, null));
    }
}
