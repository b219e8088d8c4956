/*
 * Action that sets the owner PushSmsViewVMImpl's loading LiveData to false when run; mode 0 and
 * every other mode do the same.
 */
package com.rennotor.ringover.ui.conversations.components;

public final class LoadingFlagReset implements r9.a_2 {
    public final int mode;
    public final PushSmsViewVMImpl owner;

    public LoadingFlagReset(PushSmsViewVMImpl pushSmsViewVMImpl, int mode) {
        this.mode = mode;
        this.owner = pushSmsViewVMImpl;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // LiveData.setValue must be called on the main thread.
                owner.getLoadingLiveData().setValue(Boolean.FALSE);
                return;
            default:
                owner.getLoadingLiveData().setValue(Boolean.FALSE);
                return;
        }
    }
}
