/*
 * Narrow view of the navigator that exposes only onBack, which AccountViewModel3 implements.
 */
package com.rennotor.ringover.ui.account;

/**
 * What the account settings screen sees of the account navigator: the way back.
 */
public interface AccountMainViewModel {
    void onBack();
}
