/*
 * Makes a back press on the account screen's view unwind the fragment's child back stack before
 * the host sees it. On back key down, when the child fragment manager holds more than one entry,
 * the top entry is popped and the event is consumed. Otherwise onKey returns false and the back
 * press goes on to the normal handling.
 */
package com.rennotor.ringover.ui.account;

import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.logging.Loggers;

public final class AccountKeyListener implements View.OnKeyListener {
    public final AccountFragment accountFragment;

    public AccountKeyListener(AccountFragment accountFragment) {
        this.accountFragment = accountFragment;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        AccountFragment accountFragment = this.accountFragment;
        Loggers.multiLogger.debug("AccountFragment => view key lister: keyCode: " + keyCode + ", event: " + keyEvent);
        // Only key down is handled, so the key-up event of the same press is not consumed here.
        if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            Loggers.multiLogger.debug("AccountFragment => view key lister: childFragmentManager.backStackEntryCount: " + accountFragment.getChildFragmentManager().getBackStackEntryCount());
            // The threshold of 1 keeps the last child entry in place, so the root child screen is
            // never popped by this listener.
            if (accountFragment.getChildFragmentManager().getBackStackEntryCount() > 1) {
                Loggers.multiLogger.debug("AccountFragment => view key lister:  childFragmentManager.popBackStack()");
                FragmentManager childFragmentManager = accountFragment.getChildFragmentManager();
                // Pops the top entry of the child back stack
                childFragmentManager.popBackStack();
                return true;
            }
        }
        return false;
    }
}
