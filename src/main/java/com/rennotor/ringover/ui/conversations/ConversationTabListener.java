/*
 * Reacts to tab changes in the conversations main fragment. On selection it maps the tab position
 * to a channel name through the fragment's channels list, tells the view model to select that
 * channel, refreshes the fragment's view and colors the tab indicator for the channel. Reselection
 * and unselection only log. All selection work is skipped while the fragment is not added.
 */
package com.rennotor.ringover.ui.conversations;

import android.content.Context;

import app.logging.Loggers;
import app.logging.MulticastLogger;
import androidx.core.content.ContextCompat;
import com.rennotor.ringover.R;
import com.google.android.material.tabs.TabLayout;

public final class ConversationTabListener implements TabLayout.OnTabSelectedListener {
    public final ConversationsMainFragment fragment;

    public ConversationTabListener(ConversationsMainFragment conversationsMainFragment) {
        this.fragment = conversationsMainFragment;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
        Loggers.multiLogger.debug("onTabReselected => tab: " + tab);
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        Loggers.multiLogger.debug("onTabUnselected => tab: " + tab);
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        ConversationsMainFragment conversationsMainFragment = this.fragment;
        // requireContext throws IllegalStateException when the fragment is not attached. This
        // guard keeps the color lookup below from running then, and keeps the view model untouched
        // as well.
        if (conversationsMainFragment.isAdded()) {
            MulticastLogger logger = Loggers.multiLogger;
            StringBuilder sb = new StringBuilder("onTabUnselected => tab: ");
            sb.append(tab);
sb.append(", ");
            // tab.getPosition() is used as an index into channels, so channels must be in the same order as
            // the tabs.
            sb.append(conversationsMainFragment.channels.get(tab.getPosition()));
            logger.debug(sb.toString());
            ConversationSearchViewModelBase viewModel = conversationsMainFragment.getViewModel();
            Object obj = conversationsMainFragment.channels.get(tab.getPosition());
            // Channel entries are cast to String, so the channels list must hold strings. Fewer
            // channels than tabs throws IndexOutOfBoundsException.
            viewModel.selectChannel((String) obj);
            conversationsMainFragment.selectView();
            TabLayout tabLayout;
            Context context;
            int color;
            // A null channel name would throw NullPointerException in this switch. A name outside
            // the seven cases returns early, after the channel is already selected, and the
            // indicator keeps its previous color.
            switch ((String) conversationsMainFragment.channels.get(tab.getPosition())) {
                case "EXTERNAL":
                    tabLayout = (TabLayout) conversationsMainFragment.binding.tabLayout;
                    context = conversationsMainFragment.requireContext();
                    color = R.color.conversationExternalColor;
                    break;
                case "GOOGLE-REVIEW":
                    tabLayout = (TabLayout) conversationsMainFragment.binding.tabLayout;
                    context = conversationsMainFragment.requireContext();
                    color = R.color.googleReviewsColor;
                    break;
                case "INSTAGRAM":
                    tabLayout = (TabLayout) conversationsMainFragment.binding.tabLayout;
                    context = conversationsMainFragment.requireContext();
                    color = R.color.instagramColor;
                    break;
                case "INTERNAL":
                    tabLayout = (TabLayout) conversationsMainFragment.binding.tabLayout;
                    context = conversationsMainFragment.requireContext();
                    // Example: selecting the tab whose channel is "INTERNAL" sets the indicator to
                    // R.color.blue.
                    color = R.color.blue;
                    break;
                case "MAIL":
                    tabLayout = (TabLayout) conversationsMainFragment.binding.tabLayout;
                    context = conversationsMainFragment.requireContext();
                    color = R.color.emailColor;
                    break;
                case "MESSENGER":
                    tabLayout = (TabLayout) conversationsMainFragment.binding.tabLayout;
                    context = conversationsMainFragment.requireContext();
                    color = R.color.messengerColor;
                    break;
                case "WHATSAPP":
                    tabLayout = (TabLayout) conversationsMainFragment.binding.tabLayout;
                    context = conversationsMainFragment.requireContext();
                    color = R.color.whatsAppColor;
                    break;
                default:
                    return;
            }
            // ContextCompat.getColor turns the color resource id into an ARGB int, using the
            // fragment's context.
            tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(context, color));
        }
    }
}
