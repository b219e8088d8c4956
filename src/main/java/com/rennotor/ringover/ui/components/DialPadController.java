/*
 * Handles every dial pad key press. It reads the key's character, logs it, sends it as a DTMF tone
 * through sendDtmf, and then passes it to the onDialed callback. ActionClickListener2 and
 * LongClickDispatcher call onKeyPressed with a new key object.
 */
package com.rennotor.ringover.ui.components;

import com.rennotor.ringover.business.CallSettingsRepository;

import kotlin.jvm.functions.Function1;
import kotlin.NoWhenBranchMatchedException;
import app.logging.Loggers;
import format.MessageFormatter;

public final class DialPadController {
    public final CallSettingsRepository sipVM;
    /**
     * Callback that receives each pressed character after the tone is sent, for example "5" for
     * the 5 key.
     */
    public final Function1 onDialed;

    public DialPadController(CallSettingsRepository callSettingsRepository, Function1 oneArgFunction) {
        this.sipVM = callSettingsRepository;
        this.onDialed = oneArgFunction;
    }

    /**
     * Accepts thirteen key classes: the digits 0 to 9, plus, star and hash. Any other subclass of
     * the key base type throws NoWhenBranchMatchedException before anything is logged or sent.
     */
    public final void onKeyPressed(com.bumptech.glide.e_2 key) {
        String str;
        if (key instanceof DialPadKey1) {
            str = ((DialPadKey1) key).digit;
        } else if (key instanceof DialPadKey2) {
            str = ((DialPadKey2) key).digit;
        } else if (key instanceof DialPadKey3) {
            str = ((DialPadKey3) key).digit;
        } else if (key instanceof DialPadKey4) {
            str = ((DialPadKey4) key).digit;
        } else if (key instanceof DialPadKey5) {
            str = ((DialPadKey5) key).digit;
        } else if (key instanceof DialPadKey6) {
            str = ((DialPadKey6) key).digit;
        } else if (key instanceof DialPadKey7) {
            str = ((DialPadKey7) key).digit;
        } else if (key instanceof DialPadKey8) {
            str = ((DialPadKey8) key).digit;
        } else if (key instanceof DialPadKey9) {
            str = ((DialPadKey9) key).digit;
        } else if (key instanceof DialPadKey0) {
            str = ((DialPadKey0) key).digit;
        } else if (key instanceof DialPadKeyPlus) {
            str = ((DialPadKeyPlus) key).digit;
        } else if (key instanceof DialPadKeyStar) {
            str = ((DialPadKeyStar) key).digit;
        } else {
            if (!(key instanceof DialPadKeyHash)) {
                throw new NoWhenBranchMatchedException();
            }
            str = ((DialPadKeyHash) key).digit;
        }
        // Logging comes first, then sendDtmf, then the callback. If sendDtmf throws, onDialed is
        // not called.
        Loggers.multiLogger.log(MessageFormatter.concat("clickOnPad => ", str));
        this.sipVM.sendDtmf(str);
        this.onDialed.invoke(str);
    }
}
