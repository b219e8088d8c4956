/*
 * Callback with one method taking a boxed, possibly null, Long.
 */
package com.rennotor.ringover.ui.dialogs;

public interface ValueCallback {

    void onValue(Long value);
}
