/*
 * Binds one shared conversation-list layout to one of four state sources, and each function
 * repeats the same setup against a different holder. Each one creates a mutable item holder and
 * hands it to both the adapter's item provider and the list-content observer. It then sets the
 * refresh spinner's colors and refresh callback and installs a linear RecyclerView with a paging
 * scroll listener. Last, it registers observers for errors, list contents, loading and one-off
 * actions, all tied to the given lifecycle owner. Apart from that holder, which each call creates
 * afresh, the functions keep no state of their own.
 */
package com.rennotor.ringover.ui.conversations.components

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.PushSmsViewBinding
import compat.ContextColorResolver
import com.rennotor.ringover.R
import com.rennotor.ringover.ui.contacts.PagingScrollListener
import com.rennotor.ringover.ui.conversations.viewobjects.ConversationItemTypes
import com.rennotor.ringover.ui.conversations.viewobjects.ConversationViewConstants
import com.rennotor.ringover.ui.conversations.viewobjects.DateHeaderDefinitions
import com.rennotor.ringover.ui.conversations.viewobjects.ExternalConversationItemDefinition
import com.rennotor.ringover.ui.conversations.viewobjects.InternalConversationItemDefinition
import com.rennotor.uicore.ContactListAdapter
import com.rennotor.uicore.ViewObjectWrapper
import com.bumptech.glide.c_2
import com.google.android.play.core.assetpacks.l0_2
import kotlin.jvm.internal.Ref

fun View.bindToPushSmsView(
        action: ConversationsAction,
        lifecycleOwner: LifecycleOwner
) {
    val binding = PushSmsViewBinding.bind(this)
    // Shared between the item binder and the conversations observer
    val convItems = Ref.ObjectRef<List<ViewObjectWrapper>>()
    // A new ObjectRef's element starts as null on the JVM, so it is set to an empty list before
    // the adapter or any observer can read it.
    convItems.element = emptyList()

    // The three resolved colors go to the spinner in this order: blue, blue2, blue4.
    // SwipeRefreshLayout cycles through them while the refresh indicator is shown.
    val colors = intArrayOf(
            ContextColorResolver.resolveColor(this@bindToPushSmsView.context, R.color.blue),
            ContextColorResolver.resolveColor(this@bindToPushSmsView.context, R.color.blue2),
            ContextColorResolver.resolveColor(this@bindToPushSmsView.context, R.color.blue4)
    )
    binding.swipeRefresh.setColorSchemeColors(*colors)
    binding.swipeRefresh.setOnRefreshListener { action.updateState() }

    binding.recyclerView.run {
        // setHasFixedSize(true) tells RecyclerView that its own size does not depend on the
        // adapter's contents, so item changes do not force a relayout of the whole view.
        setHasFixedSize(true)
        layoutManager = LinearLayoutManager(context)
        adapter = ContactListAdapter(
                PushSmsViewItemsAction(convItems),
                l0_2.t(
                        ConversationItemTypes.conversationItemType
                ))
        // The last argument is 4 here, while the other binders pass 3, 2 and 1, so each screen's
        // paging listener is set up with a different number over the same layout.
        setOnScrollChangeListener(PagingScrollListener(binding.recyclerView, action, 4))
    }

    // Every observer is bound to lifecycleOwner. Error and list data go through q, and loading and
    // action data go through r. Their handlers receive the binding, the shared holder or only the
    // refresh layout.
    c_2.q(action.errorData(), lifecycleOwner, PushSmsErrorAction(binding))
    c_2.q(action.conversationsData(), lifecycleOwner, PushSmsStateAction(binding, convItems))
    c_2.r(action.loadingData(), lifecycleOwner, PushSmsViewProgressAction(binding))
    c_2.r(action.actionData(), lifecycleOwner, PushSmsActionHandler(binding.swipeRefresh))
}

fun View.bindToInternalConversationView(
        uiMarker: ConversationsUiMarker,
        lifecycleOwner: LifecycleOwner
) {
    // The cast throws ClassCastException when uiMarker is any other ConversationsUiMarker. The
    // paging listener below still receives the uncast uiMarker.
    val viewModel = uiMarker as InternalConversationViewModel
    val binding = PushSmsViewBinding.bind(this)
    // Shared between the item binder and the view state observer
    val convItems = Ref.ObjectRef<List<ViewObjectWrapper>>()
    convItems.element = emptyList()

    val colors = intArrayOf(
            ContextColorResolver.resolveColor(this@bindToInternalConversationView.context, R.color.blue),
            ContextColorResolver.resolveColor(this@bindToInternalConversationView.context, R.color.blue2),
            ContextColorResolver.resolveColor(this@bindToInternalConversationView.context, R.color.blue4)
    )
    binding.swipeRefresh.setColorSchemeColors(*colors)
    // A pull-to-refresh calls updateState on the cast view model, not on uiMarker directly.
    binding.swipeRefresh.setOnRefreshListener { viewModel.updateState() }

    binding.recyclerView.run {
        setHasFixedSize(true)
        layoutManager = LinearLayoutManager(context)
        adapter = ContactListAdapter(
                ConversationItemsProvider(convItems),
                l0_2.t(InternalConversationItemDefinition.conversationItem)
        )
        setOnScrollChangeListener(PagingScrollListener(binding.recyclerView, uiMarker, 3))
    }

    c_2.q(viewModel.errorLiveData, lifecycleOwner, InternalConversationErrorHandler(binding))
    c_2.q(viewModel.viewStateLiveData, lifecycleOwner, ViewStateHandler(binding, convItems))
    c_2.r(viewModel.loadingLiveData, lifecycleOwner, ProgressVisibilityHandler(binding))
    // Unlike the action handlers in the other binders, this UI event handler receives the root
    // view itself rather than the binding or the swipe layout.
    c_2.r(viewModel.uiEventLiveData, lifecycleOwner, ConversationsUiEventHandler(this))
}

fun View.bindToExternalConversationView(
        state: MediaState2,
        lifecycleOwner: LifecycleOwner
) {
    val binding = PushSmsViewBinding.bind(this)
    // Shared between the item binder and the conversations observer
    val convItems = Ref.ObjectRef<List<ViewObjectWrapper>>()
    convItems.element = emptyList()

    val colors = intArrayOf(
            ContextColorResolver.resolveColor(context, R.color.blue),
            ContextColorResolver.resolveColor(context, R.color.blue2),
            ContextColorResolver.resolveColor(context, R.color.blue4)
    )
    binding.swipeRefresh.setColorSchemeColors(*colors)
    // Refreshing here reloads conversations from the cache instead of asking for a state update.
    binding.swipeRefresh.setOnRefreshListener { state.loadConversationsFromCache() }

    binding.recyclerView.run {
        setHasFixedSize(true)
        layoutManager = LinearLayoutManager(context)
        adapter = ContactListAdapter(
                ConversationItemsProvider(convItems),
                l0_2.u(ExternalConversationItemDefinition.conversationItem,
                        DateHeaderDefinitions.dateHeaderDefinition)
        )
        setOnScrollChangeListener(PagingScrollListener(binding.recyclerView, state, 2))
    }

    c_2.q(state.getErrorLiveData(), lifecycleOwner, ProgressVisibilityHandler(binding))
    c_2.q(state.getConversationsLiveData(), lifecycleOwner, ConversationListUpdater(binding, convItems))
    // The paging state shows an error or opens the conversation created from this list.
    c_2.r(state.getPagingLiveData(), lifecycleOwner, ExternalConversationActionHandler(binding.swipeRefresh))
}

fun View.bindToChannelConversationView(
        viewModel: ConversationEvent,
        channelName: String?,
        lifecycleOwner: LifecycleOwner
) {
    val binding = PushSmsViewBinding.bind(this)
    // Shared between the item binder and the conversations observer
    val convItems = Ref.ObjectRef<List<ViewObjectWrapper>>()
    convItems.element = emptyList()

    val colors = intArrayOf(
            ContextColorResolver.resolveColor(this@bindToChannelConversationView.context, R.color.blue),
            ContextColorResolver.resolveColor(this@bindToChannelConversationView.context, R.color.blue2),
            ContextColorResolver.resolveColor(this@bindToChannelConversationView.context, R.color.blue4)
    )
    binding.swipeRefresh.setColorSchemeColors(*colors)
    // A pull-to-refresh calls getConversations on the view model, the same object that the paging
    // listener and all three observers use.
    binding.swipeRefresh.setOnRefreshListener { viewModel.getConversations() }

    binding.recyclerView.run {
        setHasFixedSize(true)
        layoutManager = LinearLayoutManager(context)
        adapter = ContactListAdapter(
                ChannelConversationItemsProvider(convItems),
                l0_2.t(ConversationViewConstants.conversationItem)
        )
        setOnScrollChangeListener(PagingScrollListener(binding.recyclerView, viewModel, 1))
    }

    // orEmpty turns a null channelName into a non-null String for the error handler. No other
    // handler in this function receives channelName.
    c_2.q(viewModel.errorLiveData, lifecycleOwner, ChannelConversationActionHandler(binding.swipeRefresh, channelName.orEmpty()))
    c_2.q(viewModel.conversationsLiveData, lifecycleOwner, ChannelConversationStateHandler(binding, convItems))
    // channelName may be null; the actions then open the generic channel thread.
    c_2.r(viewModel.loadingLiveData, lifecycleOwner, ChannelConversationProgressHandler(binding))
}
