/*
 * Data-free event that onPrivacyPolicyClick publishes through the state LiveData.
 */
package com.rennotor.ringover.ui.account;

public final class PrivacyPolicyEvent extends AccountEvent {
    public static final PrivacyPolicyEvent INSTANCE = new PrivacyPolicyEvent();
}
