/*
 * Single-method callback that receives a contact id as a long.
 */
package com.rennotor.ringover.ui.contacts;

public interface ContactIdCallback {
    void onContactSelected(long j);
}
