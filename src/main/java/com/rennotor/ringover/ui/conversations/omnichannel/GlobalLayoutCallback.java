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
import com.google.android.material.navigation.NavigationView;

import databinding.EmailMessagesActivityBinding;
import databinding.GoogleReviewsMessagesActivityBinding;
import databinding.MessagesActivityBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * One-shot layout listener shared by several screens. The type picks the target: 0 is the messages
 * list, 1 the email list, 2 the reviews list, and any other value a NavigationView inset update.
 * Cases 0 to 2 unregister on the first layout.
 */
public final class GlobalLayoutCallback implements ViewTreeObserver.OnGlobalLayoutListener {

    public final int type;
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
                // Skipped while a load-more is in progress, so that newly prepended items do not
                // jump the view to the end.
                if (!channelConversationMessagesActivity.initialized) {
                    MessagesActivityBinding messagesBinding = channelConversationMessagesActivity.binding;
                    if (messagesBinding != null) {
                        messagesBinding.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        MessagesActivityBinding messagesAdapterBinding = channelConversationMessagesActivity.binding;
                        if (messagesAdapterBinding != null) {
                            RecyclerView.Adapter adapter = messagesAdapterBinding.recyclerView.getAdapter();
                            // Scrolls to position itemCount, one past the last index. With no
                            // adapter or no items, the value is -1 or 0 and no scroll happens.
                            Number position = adapter != null ? adapter.getItemCount() : -1;
                            if (position.intValue() <= 0) {
                                position = null;
                            }
                            if (position != null) {
                                MessagesActivityBinding messagesScrollBinding = channelConversationMessagesActivity.binding;
                                if (messagesScrollBinding != null) {
                                    messagesScrollBinding.recyclerView.h0(position.intValue());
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
                ChannelConversationEmailMessagesActivity channelConversationEmailMessagesActivity = (ChannelConversationEmailMessagesActivity) callback;
                EmailMessagesActivityBinding emailBinding = channelConversationEmailMessagesActivity.binding;
                if (emailBinding != null) {
                    ((RecyclerView) emailBinding.leftEdge).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    EmailMessagesActivityBinding emailAdapterBinding = channelConversationEmailMessagesActivity.binding;
                    if (emailAdapterBinding != null) {
                        RecyclerView.Adapter adapter = ((RecyclerView) emailAdapterBinding.leftEdge).getAdapter();
                        // Here the target is the last index, itemCount - 1. A list of one item
                        // gives 0, which is treated as "no scroll", as is an empty list (-1).
                        Number position = (adapter != null ? adapter.getItemCount() : 0) - 1;
                        if (position.intValue() <= 0) {
                            position = null;
                        }
                        if (position != null) {
                            EmailMessagesActivityBinding emailScrollBinding = channelConversationEmailMessagesActivity.binding;
                            if (emailScrollBinding != null) {
                                ((RecyclerView) emailScrollBinding.leftEdge).h0(position.intValue());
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
                ChannelConversationGoogleReviewsMessagesActivity channelConversationGoogleReviewsMessagesActivity = (ChannelConversationGoogleReviewsMessagesActivity) callback;
                GoogleReviewsMessagesActivityBinding reviewsBinding = channelConversationGoogleReviewsMessagesActivity.binding;
                if (reviewsBinding != null) {
                    ((RecyclerView) reviewsBinding.details).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    GoogleReviewsMessagesActivityBinding reviewsAdapterBinding = channelConversationGoogleReviewsMessagesActivity.binding;
                    if (reviewsAdapterBinding != null) {
                        RecyclerView.Adapter adapter = ((RecyclerView) reviewsAdapterBinding.details).getAdapter();
                        Number position = (adapter != null ? adapter.getItemCount() : 0) - 1;
                        if (position.intValue() <= 0) {
                            position = null;
                        }
                        if (position != null) {
                            GoogleReviewsMessagesActivityBinding reviewsScrollBinding = channelConversationGoogleReviewsMessagesActivity.binding;
                            if (reviewsScrollBinding != null) {
                                ((RecyclerView) reviewsScrollBinding.details).h0(position.intValue());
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
                NavigationView navigationView = (NavigationView) callback;
                // Fills s with the on-screen x and y. The menu and the top inset depend on whether
                // the view starts at y 0.
                navigationView.getLocationOnScreen(navigationView.s);
                boolean top = navigationView.s[1] == 0;
                n5.t_2 navigationMenuPresenter = navigationView.q;
                if (navigationMenuPresenter.G != top) {
                    navigationMenuPresenter.G = top;
                    navigationMenuPresenter.a();
                }
                navigationView.setDrawTopInsetForeground(top && navigationView.v);
                int i = navigationView.s[0];
                // The left inset is drawn when the view touches the left edge (x 0) or sits fully
                // off it to the left (x + width 0).
                navigationView.setDrawLeftInsetForeground(i == 0 || navigationView.getWidth() + i == 0);

                // Walk up the context wrappers to find the hosting activity
                for (Context context = navigationView.getContext(); context instanceof ContextWrapper; context = ((ContextWrapper) context).getBaseContext()) {
                    if (context instanceof Activity) {
                        activity = (Activity) context;
                        break;
                    }
                }
                if (activity != null) {
                    // The bottom inset needs the view to end at the window bottom and the
                    // navigation bar colour to be non-transparent. If no Activity is found, bottom
                    // and right are left unchanged.
                    Rect bounds = p6.b_2.e(activity);
                    boolean atBottom = bounds.height() - navigationView.getHeight() == navigationView.s[1];
                    boolean hasNavigationBarColor = Color.alpha(activity.getWindow().getNavigationBarColor()) != 0;
                    navigationView.setDrawBottomInsetForeground(atBottom && hasNavigationBarColor && navigationView.w);
                    int i2 = navigationView.s[0];
                    navigationView.setDrawRightInsetForeground(bounds.width() == i2 || bounds.width() - navigationView.getWidth() == i2);
                    return;
                }
                return;
        }
    }
}
