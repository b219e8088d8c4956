/*
 * A ResetAction whose run does nothing; the constructor argument is ignored.
 */
package com.rennotor.ringover.ui.calllogs;

import actions.ResetAction;

public final class NoOpRunnable implements ResetAction {

    public NoOpRunnable(int unused) {
    }

    @Override
    public void run() {
    }
}
