/*
 * Lists the history for one phone number in a recycler view that mixes call items and conversation
 * message items. On every view creation the fragment first opens the call log in its view model,
 * passing a shared CallFlowStateViewModel and a MeViewModel. When a number was given it also
 * starts a search, and only then inflates and binds the layout. Once the view exists, it
 * configures the list, subscribes to the view model's call logs, loading flag and search results,
 * and finally asks for a refresh.
 */
package com.rennotor.ringover.ui.calllogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rennotor.ringover.R;
import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.ui.calllogs.viewobjects.HistoryCallItemDefinition;
import com.rennotor.ringover.ui.calllogs.viewobjects.HistoryConversationMessageItemDefinition;
import com.rennotor.ringover.ui.components.BaseFragment;
import com.rennotor.uicore.ContactListAdapter;
import com.rennotor.uicore.LayoutDefinition;
import com.google.android.play.core.assetpacks.AssetPackUtils;

import fragmentbindings.FragmentCallLogDetailsHistoryBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.LazyKt;
import kotlin.collections.EmptyList;

import kotlin.Lazy;

import views.ViewBindings;

public final class CallLogDetailsHistoryFragment extends BaseFragment {
    public final String phoneNumber;
    public final boolean autoLoad;
    public List items;
    public FragmentCallLogDetailsHistoryBinding binding;
    public final Lazy viewModel$delegate;
    public final Lazy sharedViewModelLazy;
    public final Lazy injectLazy;

    /**
     * Both convenience constructors end in the two-argument one with no number and autoLoad false.
     */
    public CallLogDetailsHistoryFragment() {
        this(0);
    }

    /**
     * The mask argument is ignored.
     */
    public CallLogDetailsHistoryFragment(int mask) {
        this(null, false);
    }

    public CallLogDetailsHistoryFragment(String phoneNumber, boolean autoLoad) {
        super();
        // When null, no search is started, so only what openCallLog and refresh produce is shown.
        this.phoneNumber = phoneNumber;
        // Passed unchanged as the second argument of search.
        this.autoLoad = autoLoad;
        this.viewModel$delegate = LazyKt.lazy(new CallLogDetailsHistoryFragmentViewModelDefault1(this));
        CallLogDetailsHistoryFragmentSharedViewModelDefault1 ownerProducer = new CallLogDetailsHistoryFragmentSharedViewModelDefault1(this);
        this.sharedViewModelLazy = LazyKt.lazy(new CallLogDetailsHistoryFragmentSharedViewModelDefault2(this, ownerProducer));
        this.injectLazy = LazyKt.lazy(new CallLogDetailsHistoryFragmentInjectDefault1(this));

        // Starts as Kotlin's shared empty list and is never replaced within this class.
        items = EmptyList.INSTANCE;
    }

    public final CallLogsViewModel2 getViewModel() {
        return (CallLogsViewModel2) this.viewModel$delegate.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // This runs in onCreateView rather than onViewCreated, so the view model is set up before
        // any observer attaches. It repeats whenever the view is recreated.
        getViewModel().openCallLog((CallFlowStateViewModel) sharedViewModelLazy.getValue(), (MeViewModel) injectLazy.getValue());
        String str = this.phoneNumber;
        if (str != null) {
            // Only runs when a number was supplied at construction.
            getViewModel().search(str, this.autoLoad);
        }
        View view = inflater.inflate(R.layout.fragment_call_log_details_history, container, false);
        // id tracks the view currently being looked up, so the exception below names the first
        // missing one.
        int id = R.id.empty_state;
        FrameLayout emptyState = (FrameLayout) ViewBindings.findChildViewById(R.id.empty_state, view);
        if (emptyState != null) {
            id = R.id.empty_state_txt;
            AppCompatTextView emptyStateText = (AppCompatTextView) ViewBindings.findChildViewById(R.id.empty_state_txt, view);
            if (emptyStateText != null) {
                id = R.id.progress_bar;
                FrameLayout progressBar = (FrameLayout) ViewBindings.findChildViewById(R.id.progress_bar, view);
                if (progressBar != null) {
                    id = R.id.recycler_view;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(R.id.recycler_view, view);
                    if (recyclerView != null) {
                        // The binding is kept in a field because onViewCreated reads it back.
                        FragmentCallLogDetailsHistoryBinding fragmentCallLogDetailsHistoryBinding = new FragmentCallLogDetailsHistoryBinding((FrameLayout) view, emptyState, emptyStateText, progressBar, recyclerView, 3);
                        this.binding = fragmentCallLogDetailsHistoryBinding;
                        FrameLayout root;
                        // The switch always takes case 3, and both branches return the same root,
                        // so the result is the inflated FrameLayout.
                        switch (3) {
                            case 3:
                                root = (FrameLayout) fragmentCallLogDetailsHistoryBinding.root;
                                break;
                            default:
                                root = (FrameLayout) fragmentCallLogDetailsHistoryBinding.root;
                                break;
                        }
                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                        return root;
                    }
                }
            }
        }
        // Thrown when any required child is absent from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentCallLogDetailsHistoryBinding fragmentCallLogDetailsHistoryBinding = this.binding;
        // The binding is only null if onCreateView did not complete. The helper then throws, so
        // the throw null after it is never reached.
        if (fragmentCallLogDetailsHistoryBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView recyclerView = (RecyclerView) fragmentCallLogDetailsHistoryBinding.recyclerView;
        // Declares that content changes do not alter the list's own size, which lets RecyclerView
        // skip relayout of itself on item updates.
        recyclerView.setHasFixedSize(true);
        recyclerView.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        // Keeps up to 50 off-screen item views ready before they return to the shared pool.
        recyclerView.setItemViewCacheSize(50);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(1048576);
        CallLogDetailsHistoryFragmentOnViewCreated11 callLogDetailsHistoryFragment$onViewCreated$1$1 = new CallLogDetailsHistoryFragmentOnViewCreated11(this);
        // Registers both row kinds, call entries and conversation messages, so the adapter can
        // inflate either type in one list.
        List listOf = AssetPackUtils.listOf(new LayoutDefinition[]{HistoryCallItemDefinition.definition, HistoryConversationMessageItemDefinition.definition});
        recyclerView.setAdapter(new ContactListAdapter(callLogDetailsHistoryFragment$onViewCreated$1$1, listOf));

        com.bumptech.glide.c_2.q(getViewModel().getCallLogs(), this, new CallLogDetailsHistoryFragmentInitObservables2(this));
        com.bumptech.glide.c_2.q(getViewModel().getLoading(), this, new CallLogDetailsHistoryFragmentInitObservables1(this));
        com.bumptech.glide.c_2.r(getViewModel().getSearchResults(), this, new CallLogDetailsHistoryFragmentInitObservables3(this));
        // Runs only after all three subscriptions are in place.
        getViewModel().refresh();
    }
}
