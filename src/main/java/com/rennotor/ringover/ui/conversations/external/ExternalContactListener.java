/*
 * Callback pair for a chosen contact id, split into a normal choice and a one-way choice.
 */
package com.rennotor.ringover.ui.conversations.external;

public interface ExternalContactListener {
    void onContactChosen(long contactId);

    void onOneWayContactChosen(long contactId);
}
