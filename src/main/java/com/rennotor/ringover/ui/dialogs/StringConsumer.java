/*
 * Callback that takes a single String. DialerBottomSheetDialog holds one as its listener.
 */
package com.rennotor.ringover.ui.dialogs;

public interface StringConsumer {
    void accept(String value);
}
