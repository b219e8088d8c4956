/*
 * Event holding one message string, passed to e7.t0_2.l under the name message before it is
 * stored.
 */
package com.rennotor.ringover.ui.calllogs;

public final class ShowMessage extends CallLogEvent {
    public final String message;

    public ShowMessage(String str) {
        super();
        e7.t0_2.l(str, "message");
        this.message = str;
    }
}
