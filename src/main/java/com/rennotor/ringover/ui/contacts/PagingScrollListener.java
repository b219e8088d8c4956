/*
 * Scroll listener that checks whether a RecyclerView's last item is visible and, if so, asks a
 * list owner for more data. The kind value fixed at construction chooses how the untyped target is
 * cast and which loader runs. The conversation kinds, 1 to 4, share one pattern. They log loaded
 * versus total counts. Then they fetch only if fewer items are loaded than the total and no page
 * is in flight. Before fetching, they set the in-flight flag and advance the offset by one page
 * size.
 */
package com.rennotor.ringover.ui.contacts;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.logging.Loggers;
import app.logging.MulticastLogger;

import com.rennotor.ringover.ui.conversations.components.ChannelConversationsViewModel;
import com.rennotor.ringover.ui.conversations.components.ConversationEvent;
import com.rennotor.ringover.ui.conversations.components.ConversationsAction;
import com.rennotor.ringover.ui.conversations.components.ConversationsUiMarker;
import com.rennotor.ringover.ui.conversations.components.ExternalConversationViewVMImpl;
import com.rennotor.ringover.ui.conversations.components.InternalConversationViewModel;
import com.rennotor.ringover.ui.conversations.components.MediaState2;
import com.rennotor.ringover.ui.conversations.components.PushSmsViewVMImpl;
import com.rennotor.ringover.ui.navigation.dialer.PowerDialerCampaignCallListFragment;
import com.rennotor.ringover.ui.navigation.dialer.PowerDialerCampaignFragment;

import java.util.ArrayList;

public final class PagingScrollListener implements View.OnScrollChangeListener {
    public final RecyclerView recyclerView;
    /**
     * Each branch casts target according to kind. A target that does not match its kind throws
     * ClassCastException on the first scroll event.
     */
    public final Object target;
    public final int kind;


    public PagingScrollListener(RecyclerView recyclerView, Object target, int kind) {

        this.kind = kind;
        this.recyclerView = recyclerView;
        this.target = target;
    }

    /**
     * The scroll offsets are ignored. Only the layout manager's item count and last visible
     * position decide whether to load.
     */
    @Override
    public final void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

        int kind = this.kind;
        RecyclerView recyclerView = this.recyclerView;
        Object target = this.target;

        // kind selects which list owner is asked for its next page once the last item is shown
        switch (kind){
            case 0 :
                ExternalContactsFragment fragment = (ExternalContactsFragment) target;

                int defaultPosition = ExternalContactsFragment.INITIAL_STATE;
                // With no layout manager attached there is nothing to measure, so the branch does
                // nothing.
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    int itemCount = layoutManager.getItemCount();
                    // The cast assumes a LinearLayoutManager or a subclass. With 20 items the last
                    // index is 19, so loading starts once the last visible position is 19. An
                    // empty list gives a target of -1, which equals RecyclerView.NO_POSITION, the
                    // value returned when nothing is visible.
                    if ((((LinearLayoutManager) layoutManager).findLastVisibleItemPosition() == itemCount - 1)) {
                        MulticastLogger multiLogger = Loggers.multiLogger;
                        multiLogger.debug("recyclerView => end list, load more !");
                        // This branch has no flag check of its own, so every scroll event that
                        // ends on the last item calls loadNextPaging again.
                        fragment.getViewModel().loadNextPaging();
                    }
                }
                break;
            case 1 :
                // The target is cast to ConversationEvent and then to
                // ChannelConversationsViewModel. It must be that concrete class, or the second
                // cast throws.
                ConversationEvent vm = (ConversationEvent) target;

                RecyclerView.LayoutManager layoutManager5 = recyclerView.getLayoutManager();
                if (layoutManager5 != null) {
                    int itemCount = layoutManager5.getItemCount();
                    if ((((LinearLayoutManager) layoutManager5).findLastVisibleItemPosition() == itemCount - 1)) {
                        MulticastLogger multiLogger = Loggers.multiLogger;
                        multiLogger.debug("ChannelConversationView => recycler end list, load more !");

                        ChannelConversationsViewModel channelVMImpl = (ChannelConversationsViewModel) vm;
                        int size = channelVMImpl.conversations.size();
                        int totalConversationCount = channelVMImpl.pendingCount;
                        StringBuilder sb5 = new StringBuilder("loadNextPaging ");
                        sb5.append(channelVMImpl.channel);
                        sb5.append(" => conversations size: ");
                        sb5.append(size);
                        sb5.append(", totalConversationCount: ");
                        sb5.append(totalConversationCount);
                        multiLogger.debug(sb5.toString());

                        // Example: 40 loaded, pendingCount 95, offset 20, pageSize 20, not
                        // loading. The flag is set, offset becomes 40, and
                        // conversationFromApi(true) runs. With 95 of 95 loaded, or a page already
                        // in flight, nothing happens.
                        if (channelVMImpl.conversations.size() < channelVMImpl.pendingCount && !channelVMImpl.isLoadingPage) {
                            // The flag is set before the request starts, so scroll events that
                            // arrive while it runs fail the guard above.
                            channelVMImpl.isLoadingPage = true;
                            channelVMImpl.offset += channelVMImpl.pageSize;
                            channelVMImpl.conversationFromApi(true);

                        }
                    }
                }
                break;
            case 2 :
                // The target must be an ExternalConversationViewVMImpl, reached through
                // MediaState2.
                MediaState2 vm3 = (MediaState2) target;
                RecyclerView.LayoutManager layoutManager3 = recyclerView.getLayoutManager();
                if (layoutManager3 != null) {
                    int itemCount = layoutManager3.getItemCount();
                    if ((((LinearLayoutManager) layoutManager3).findLastVisibleItemPosition() == itemCount - 1)) {
                        MulticastLogger multiLogger = Loggers.multiLogger;
                        multiLogger.debug("recyclerView => end list, load more !");

                        ExternalConversationViewVMImpl externalVm = (ExternalConversationViewVMImpl) vm3;
                        ArrayList items = externalVm.conversationItems;
                        int itemsSize = items.size();

                        int totalCount = externalVm.hiddenConversationCount;
                        StringBuilder sb = new StringBuilder("loadNextPaging External => conversations size: ");
                        sb.append(itemsSize);
                        sb.append(", totalConversationCount: ");
                        sb.append(totalCount);
                        multiLogger.debug(sb.toString());


                        // Same guard as the channel case, with the flag tested first. Here
                        // hiddenConversationCount serves as the total.
                        if (!externalVm.isLoadingPaging && items.size() < externalVm.hiddenConversationCount) {
                            externalVm.isLoadingPaging = true;
                            externalVm.offset += externalVm.pageSize;
                            externalVm.conversationFromApi(true);
                        }

                    }
                }
                break;
            case 3 :
                // The target must be an InternalConversationViewModel, reached through
                // ConversationsUiMarker.
                ConversationsUiMarker vm2 = (ConversationsUiMarker) target;

                RecyclerView.LayoutManager layoutManager2 = recyclerView.getLayoutManager();
                if (layoutManager2 != null) {
                    int itemCount = layoutManager2.getItemCount();
                    if ((((LinearLayoutManager) layoutManager2).findLastVisibleItemPosition() == itemCount - 1)) {
                        MulticastLogger multiLogger = Loggers.multiLogger;
                        multiLogger.debug("recyclerView => end list, load more !");

                        InternalConversationViewModel viewModel = (InternalConversationViewModel) vm2;
                        ArrayList items = viewModel.conversationItems;
                        int itemsSize = items.size();
                        int totalCount = viewModel.remainingCount;
                        StringBuilder sb2 = new StringBuilder("loadNextPaging Internal => conversations size: ");
                        sb2.append(itemsSize);
                        sb2.append(", totalConversationCount: ");
                        sb2.append(totalCount);
                        multiLogger.debug(sb2.toString());

                        // Here remainingCount is the total that the loaded size is compared
                        // against.
                        if (items.size() < viewModel.remainingCount && !viewModel.loadingPaging) {
                            viewModel.loadingPaging = true;
                            viewModel.offset += viewModel.pageSize;
                            // Unlike the other conversation branches, the next page is requested
                            // through getConversations with a null argument rather than a boolean.
                            viewModel.getConversations(null);
                        }

                    }
                }
                break;
            case 4 :
                // The target must be a PushSmsViewVMImpl, reached through ConversationsAction.
                ConversationsAction vm4 = (ConversationsAction) target;
                RecyclerView.LayoutManager layoutManager4 = recyclerView.getLayoutManager();
                if (layoutManager4 != null) {
                    int itemCount = layoutManager4.getItemCount();
                    if ((((LinearLayoutManager) layoutManager4).findLastVisibleItemPosition() == itemCount - 1)) {
                        MulticastLogger multiLogger = Loggers.multiLogger;
                        multiLogger.debug("PushSmsConversationView => recycler end list, load more !");
                        PushSmsViewVMImpl pushSmsViewVM = (PushSmsViewVMImpl) vm4;
                        ArrayList items = pushSmsViewVM.conversationItems;
                        int itemsSize = items.size();
                        int totalCount = pushSmsViewVM.totalPushSmsCount;
                        StringBuilder sb3 = new StringBuilder("PushSms => loadNextPaging, pushSmsMessages size: ");
                        sb3.append(itemsSize);
                        sb3.append(", totalPushSmsMessagesCount: ");
                        sb3.append(totalCount);
                        multiLogger.debug(sb3.toString());

                        // Same guard as the other conversation branches, with loadPaging as the
                        // in-flight flag and totalPushSmsCount as the total.
                        if (!pushSmsViewVM.loadPaging && items.size() < pushSmsViewVM.totalPushSmsCount) {
                            pushSmsViewVM.loadPaging = true;
                            pushSmsViewVM.offset += pushSmsViewVM.pageSize;
                            pushSmsViewVM.pushSmsMessagesFromApi(true);

                        }

                    }
                }
                break;
            case 5 :
                // Like kind 0, this branch has no paging guard and calls the view model's
                // loadNextPaging directly.
                PowerDialerCampaignCallListFragment fragment2 = (PowerDialerCampaignCallListFragment) target;

                int newNumber = PowerDialerCampaignCallListFragment.ZERO;

                RecyclerView.LayoutManager layoutManager6 = recyclerView.getLayoutManager();
                if (layoutManager6 != null) {
                    int itemCount = layoutManager6.getItemCount();
                    if ((((LinearLayoutManager) layoutManager6).findLastVisibleItemPosition() == itemCount - 1)) {
                        MulticastLogger multiLogger = Loggers.multiLogger;
                        multiLogger.debug("recyclerView => end list, load more !");
                        fragment2.getViewModel().loadNextPaging();
                    }
                }
                break;
            default :

                // Any kind other than 0 to 5 lands here, so the target must be a
                // PowerDialerCampaignFragment.
                PowerDialerCampaignFragment fragment3 =
                        (PowerDialerCampaignFragment) target;


                int newNumber1 = PowerDialerCampaignFragment.DEFAULT_POSITION;

                RecyclerView.LayoutManager layoutManager7 = recyclerView.getLayoutManager();
                if (layoutManager7 != null) {
                    int itemCount = layoutManager7.getItemCount();
                    if ((((LinearLayoutManager) layoutManager7).findLastVisibleItemPosition() == itemCount - 1)) {
                        MulticastLogger multiLogger = Loggers.multiLogger;
                        multiLogger.debug("recyclerView => end list, load more !");
                        // Reaching the end here calls searchNumber, not a paging method.
                        fragment3.getViewModel().searchNumber();

                    }
                }
        }
    }

}
