/*
 * Callback interface that receives the numeric id of a clicked external contact.
 */
package com.rennotor.ringover.ui.contacts;

public interface ExternalContactClickListener {
    void onContactClick(long id);
}
