/*
 * One-shot global layout listener. On the first layout pass after it is registered, it unregisters
 * itself and asks the fragment to update the badge at index for the given view.
 */
package com.rennotor.ringover.ui.conversations;

import android.view.View;
import android.view.ViewTreeObserver;

public final class ViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public final ConversationsMainFragment fragment;
    public final int index;

    public ViewLayoutListener(int index, View view, ConversationsMainFragment conversationsMainFragment) {
        this.view = view;
        this.fragment = conversationsMainFragment;
        this.index = index;
    }

    @Override
    public final void onGlobalLayout() {
        View view2 = this.view;
        // Global layout fires on every layout pass. Removing the listener first makes the badge
        // update run only once.
        view2.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        int defaultIndex = ConversationsMainFragment.defaultIndex;
        ConversationsMainFragment conversationsMainFragment = this.fragment;
        conversationsMainFragment.updateBadge(this.index, view2);
    }
}
