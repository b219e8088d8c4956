/*
 * Layout listener that does one of four jobs, chosen by type, on the object it was built with.
 * Types 0, 1 and 2 cast the target to one of three conversation message activities. Each of these
 * unregisters itself from that activity's recycler view tree observer and scrolls to the last item
 * when there are at least two items. Type 0 skips all of this while the activity's initialized
 * flag is true, and then stays registered. Any other type treats the target as a NavigationView
 * and works out which of its four inset scrims to draw from its on-screen position and the window
 * bounds.
 */
package com.rennotor.ringover.ui.conversations.omnichannel;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import com.rennotor.ringover.ui.conversations.omnichannel.email.ChannelConversationEmailMessagesActivity;
import com.rennotor.ringover.ui.conversations.omnichannel.googlereviews.ChannelConversationGoogleReviewsMessagesActivity;
import com.google.android.material.internal.NavigationMenuPresenter;
import com.google.android.material.internal.WindowUtils;
import com.google.android.material.navigation.NavigationView;

import com.rennotor.ringover.databinding.ActivityConversationChannelEmailMessagesBinding;
import com.rennotor.ringover.databinding.ActivityConversationChannelGoogleReviewsMessagesBinding;
import app.binding.ConversationMessagesBinding;

import kotlin.jvm.internal.Intrinsics;

public final class GlobalLayoutCallback implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Values 0, 1 and 2 select a message-activity branch, and every other value selects the
     * NavigationView branch. The value must match the target's class, or the cast in
     * onGlobalLayout throws ClassCastException.
     */
    public final int type;
    /**
     * Typed as KeyEvent.Callback because both Activity and View implement that interface, so one
     * field can hold either an activity or a NavigationView.
     */
    public final KeyEvent.Callback target;

    public GlobalLayoutCallback(KeyEvent.Callback callback, int type) {
        this.type = type;
        this.target = callback;
    }

    @Override
    public final void onGlobalLayout() {
        KeyEvent.Callback callback = this.target;
        Activity activity = null;
        switch (this.type) {
            case 0:
                ChannelConversationMessagesActivity channelConversationMessagesActivity = (ChannelConversationMessagesActivity) callback;
                // While initialized is true, the method returns before removing itself, so it runs
                // again on the next layout pass. LoadMoreScrollListener sets the flag to true
                // after asking for the next page, so a page load does not jump the list to the
                // bottom.
                if (!channelConversationMessagesActivity.initialized) {
                    ConversationMessagesBinding messagesBinding = channelConversationMessagesActivity.binding;
                    if (messagesBinding != null) {
                        // Removing the listener first makes the scroll a one-time action for it.
                        // The binding is then read again, and each of these reads throws if it is
                        // null.
                        messagesBinding.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        ConversationMessagesBinding messagesAdapterBinding = channelConversationMessagesActivity.binding;
                        if (messagesAdapterBinding != null) {
                            RecyclerView.Adapter adapter = messagesAdapterBinding.recyclerView.getAdapter();
                            // Scrolls to the last index, itemCount - 1. With no adapter, no items
                            // or one item, the value is -1 or 0 and no scroll happens.
                            Number position = (adapter != null ? adapter.getItemCount() : 0) - 1;
                            // For example, five items give position 4, so scrollToPosition(4)
                            // runs.
                            if (position.intValue() <= 0) {
                                position = null;
                            }
                            if (position != null) {
                                ConversationMessagesBinding messagesScrollBinding = channelConversationMessagesActivity.binding;
                                if (messagesScrollBinding != null) {
                                    messagesScrollBinding.recyclerView.scrollToPosition(position.intValue());
                                    return;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                return;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    return;
                }
            case 1:
                // Same steps as type 0 but with no initialized check, so this listener always
                // removes itself on its first layout pass.
                ChannelConversationEmailMessagesActivity channelConversationEmailMessagesActivity = (ChannelConversationEmailMessagesActivity) callback;
                ActivityConversationChannelEmailMessagesBinding emailBinding = channelConversationEmailMessagesActivity.binding;
                if (emailBinding != null) {
                    emailBinding.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    ActivityConversationChannelEmailMessagesBinding emailAdapterBinding = channelConversationEmailMessagesActivity.binding;
                    if (emailAdapterBinding != null) {
                        RecyclerView.Adapter adapter = emailAdapterBinding.recyclerView.getAdapter();
                        Number position = (adapter != null ? adapter.getItemCount() : 0) - 1;
                        if (position.intValue() <= 0) {
                            position = null;
                        }
                        if (position != null) {
                            ActivityConversationChannelEmailMessagesBinding emailScrollBinding = channelConversationEmailMessagesActivity.binding;
                            if (emailScrollBinding != null) {
                                emailScrollBinding.recyclerView.scrollToPosition(position.intValue());
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            return;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 2:
                // Same steps again for the reviews activity, also without an initialized check.
                ChannelConversationGoogleReviewsMessagesActivity channelConversationGoogleReviewsMessagesActivity = (ChannelConversationGoogleReviewsMessagesActivity) callback;
                ActivityConversationChannelGoogleReviewsMessagesBinding reviewsBinding = channelConversationGoogleReviewsMessagesActivity.binding;
                if (reviewsBinding != null) {
                    reviewsBinding.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    ActivityConversationChannelGoogleReviewsMessagesBinding reviewsAdapterBinding = channelConversationGoogleReviewsMessagesActivity.binding;
                    if (reviewsAdapterBinding != null) {
                        RecyclerView.Adapter adapter = reviewsAdapterBinding.recyclerView.getAdapter();
                        Number position = (adapter != null ? adapter.getItemCount() : 0) - 1;
                        if (position.intValue() <= 0) {
                            position = null;
                        }
                        if (position != null) {
                            ActivityConversationChannelGoogleReviewsMessagesBinding reviewsScrollBinding = channelConversationGoogleReviewsMessagesActivity.binding;
                            if (reviewsScrollBinding != null) {
                                reviewsScrollBinding.recyclerView.scrollToPosition(position.intValue());
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            return;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                // Any type other than 0, 1 or 2 lands here, so the target must then be a
                // NavigationView.
                NavigationView navigationView = (NavigationView) callback;
                // Fills location with the on-screen x and y. The menu and the top inset depend on whether
                // the view starts at y 0.
                int[] location = new int[2];
                navigationView.getLocationOnScreen(location);
                // top is true only when the view's top edge is at screen y 0. For example,
                // location {0, 0} gives true and {0, 63} gives false.
                boolean top = location[1] == 0;
                try { // the presenter is private in NavigationView; its setter updates the top padding only on a change
                    java.lang.reflect.Field presenterField = NavigationView.class.getDeclaredField("presenter");
                    presenterField.setAccessible(true);
                    ((NavigationMenuPresenter) presenterField.get(navigationView)).setBehindStatusBar(top);
                } catch (ReflectiveOperationException e) {
                    // A missing or inaccessible presenter field becomes an IllegalStateException
                    // thrown out of the layout callback; the inset update is not skipped quietly.
                    throw new IllegalStateException(e);
                }
                // The top scrim is drawn only when the view is at the top and its top inset scrim
                // is enabled.
                navigationView.setDrawTopInsetForeground(top && navigationView.isTopInsetScrimEnabled());
                int i = location[0];
                // The left scrim is drawn when the view's left edge is at x 0 or the view sits
                // fully off the left side. For example, a width of 300 at x -300 gives 300 + -300
                // = 0, so true.
                navigationView.setDrawLeftInsetForeground(i == 0 || navigationView.getWidth() + i == 0);

                // Walk up the context wrappers to find the hosting activity
                for (Context context = navigationView.getContext(); context instanceof ContextWrapper; context = ((ContextWrapper) context).getBaseContext()) {
                    if (context instanceof Activity) {
                        activity = (Activity) context;
                        break;
                    }
                }
                // If no Activity is found in the context chain, the bottom and right scrim flags
                // keep their previous values.
                if (activity != null) {
                    Rect bounds = WindowUtils.getCurrentWindowBounds(activity);
                    // atBottom holds when the view's bottom edge meets the window's bottom edge.
                    // For example, window height 2000, view height 1800 and y 200 give 2000 - 1800
                    // = 200, so true.
                    boolean atBottom = bounds.height() - navigationView.getHeight() == location[1];
                    // A navigation bar color with alpha 0 is fully transparent, and then no bottom
                    // scrim is drawn.
                    boolean hasNavigationBarColor = Color.alpha(activity.getWindow().getNavigationBarColor()) != 0;
                    navigationView.setDrawBottomInsetForeground(atBottom && hasNavigationBarColor && navigationView.isBottomInsetScrimEnabled());
                    int i2 = location[0];
                    // The right scrim is drawn when the view's left edge is at the window's right
                    // edge, or the view's right edge meets it. For example, window width 1080,
                    // view width 300 and x 780 give 1080 - 300 = 780, so true.
                    navigationView.setDrawRightInsetForeground(bounds.width() == i2 || bounds.width() - navigationView.getWidth() == i2);
                    return;
                }
                return;
        }
    }
}
