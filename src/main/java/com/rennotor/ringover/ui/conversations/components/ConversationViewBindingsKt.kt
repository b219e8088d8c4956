package com.rennotor.ringover.ui.conversations.components

import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import binding.MediaListViewBinding
import app.binding.PushSmsViewBinding
import compat.ContextColorResolver
import com.rennotor.ringover.R
import com.rennotor.ringover.ui.contacts.PagingScrollListener
import com.rennotor.ringover.ui.conversations.viewobjects.ConversationItemTypes
import com.rennotor.ringover.ui.conversations.viewobjects.ConversationViewConstants
import com.rennotor.ringover.ui.conversations.viewobjects.DateHeaderDefinitions
import com.rennotor.ringover.ui.conversations.viewobjects.ExternalConversationItemDefinition
import com.rennotor.ringover.ui.conversations.viewobjects.InternalConversationItemDefinition
import com.rennotor.uicore.AdapterItemDefinition
import com.rennotor.uicore.BindableAdapter
import com.rennotor.uicore.ContactListAdapter
import com.bumptech.glide.c_2
import com.google.android.play.core.assetpacks.l0_2
import kotlin.jvm.internal.Ref

fun SwipeRefreshLayout.bindToPushSmsView(
        action: ConversationsAction,
        lifecycleOwner: LifecycleOwner
) {
    // bind() expects this layout to be the root of the push SMS view, so it and the other bind
    // functions must only be called on views inflated from that layout.
    val binding = PushSmsViewBinding.bind(this)
    // Shared between the item binder and the conversations observer
    val convItems = Ref.ObjectRef<List<Any>>()
    // Set to an empty list before the adapter exists, so any bind before the first emission sees
    // zero items instead of an unset element.
    convItems.element = emptyList()

    val colors = intArrayOf(
            ContextColorResolver.resolveColor(this@bindToPushSmsView.context, R.color.blue),
            ContextColorResolver.resolveColor(this@bindToPushSmsView.context, R.color.blue2),
            ContextColorResolver.resolveColor(this@bindToPushSmsView.context, R.color.blue4)
    )
    // The three resolved colours are spread into the vararg and cycled by the refresh spinner.
    binding.swipeRefresh.setColorSchemeColors(*colors)
    binding.swipeRefresh.setOnRefreshListener { action.refreshConversations() }

    binding.recyclerView.run {
        // The list's own size does not depend on its content, so item changes need no relayout of
        // the RecyclerView.
        setHasFixedSize(true)
        layoutManager = LinearLayoutManager(context)
        adapter = ContactListAdapter(
                pushSmsItemBinder(convItemRef = convItems),
                l0_2.t(
                        ConversationItemTypes.conversationItemType
                ))
        // Each screen passes its own constant here (4, 3, 2 or 1); keep it matched to the screen
        // when copying this block.
        setOnScrollChangeListener(PagingScrollListener(binding.recyclerView, action, 4))
    }

    c_2.q(action.errorLiveData, lifecycleOwner, pushSmsErrorObserver(binding))
    c_2.q(action.conversationsLiveData, lifecycleOwner, pushSmsConversationsObserver(binding, convItems))
    // The loading observer gets the outer layout rather than the binding, so it acts on the
    // SwipeRefreshLayout itself.
    c_2.r(action.loadingLiveData, lifecycleOwner, pushSmsLoadingObserver(this))
}

fun SwipeRefreshLayout.bindToInternalConversationView(
        uiMarker: ConversationsUiMarker,
        lifecycleOwner: LifecycleOwner
) {
    val binding = PushSmsViewBinding.bind(this)
    // Shared between the item binder and the view state observer
    val convItems = Ref.ObjectRef<List<Any>>()
    convItems.element = emptyList()

    val colors = intArrayOf(
            ContextColorResolver.resolveColor(this@bindToInternalConversationView.context, R.color.blue),
            ContextColorResolver.resolveColor(this@bindToInternalConversationView.context, R.color.blue2),
            ContextColorResolver.resolveColor(this@bindToInternalConversationView.context, R.color.blue4)
    )
    binding.swipeRefresh.setColorSchemeColors(*colors)
    // Pull to refresh asks for a LOADABLE reset, unlike the push SMS view, which calls
    // refreshConversations without one.
    binding.swipeRefresh.setOnRefreshListener { uiMarker.refreshConversation(PagingReset.LOADABLE) }

    binding.recyclerView.run {
        setHasFixedSize(true)
        layoutManager = LinearLayoutManager(context)
        adapter = ContactListAdapter(
                internalItemBinder(convItemRef = convItems),
                l0_2.t(InternalConversationItemDefinition.conversationItem)
        )
        setOnScrollChangeListener(PagingScrollListener(binding.recyclerView, uiMarker, 3))
    }

    c_2.q(uiMarker.errorLiveData, lifecycleOwner, internalErrorObserver(binding))
    c_2.q(uiMarker.viewStateLiveData, lifecycleOwner, internalViewStateObserver(binding, convItems))
    c_2.r(uiMarker.loadingLiveData, lifecycleOwner, internalLoadingObserver(this))
}

fun SwipeRefreshLayout.bindToExternalConversationView(
        state: ExternalConversationViewModel,
        lifecycleOwner: LifecycleOwner
) {
    val binding = PushSmsViewBinding.bind(this)
    // Shared between the item binder and the conversations observer
    val convItems = Ref.ObjectRef<List<Any>>()
    convItems.element = emptyList()

    val colors = intArrayOf(
            ContextColorResolver.resolveColor(context, R.color.blue),
            ContextColorResolver.resolveColor(context, R.color.blue2),
            ContextColorResolver.resolveColor(context, R.color.blue4)
    )
    binding.swipeRefresh.setColorSchemeColors(*colors)
    binding.swipeRefresh.setOnRefreshListener { state.refreshConversation(PagingReset.LOADABLE) }

    binding.recyclerView.run {
        setHasFixedSize(true)
        layoutManager = LinearLayoutManager(context)
        // Two item definitions are registered, so this list can mix conversation rows and date
        // headers; the items in the Ref must match one of them.
        adapter = ContactListAdapter(
                externalItemBinder(convItemRef = convItems),
                l0_2.u(ExternalConversationItemDefinition.conversationItem,
                        DateHeaderDefinitions.dateHeaderDefinition)
        )
        setOnScrollChangeListener(PagingScrollListener(binding.recyclerView, state, 2))
    }

    c_2.q(state.errorLiveData, lifecycleOwner, externalErrorObserver(binding))
    c_2.q(state.conversationsLiveData, lifecycleOwner, externalConversationsObserver(binding, convItems))
    // This screen watches paging state rather than a loading flag to drive the refresh indicator.
    c_2.r(state.pagingLiveData, lifecycleOwner, externalPagingObserver(this))
}

fun SwipeRefreshLayout.bindToChannelConversationView(
        viewModel: ConversationsViewModel,
        channelName: String?,
        lifecycleOwner: LifecycleOwner
) {
    val binding = PushSmsViewBinding.bind(this)
    // Shared between the item binder and the conversations observer
    val convItems = Ref.ObjectRef<List<Any>>()
    convItems.element = emptyList()

    val colors = intArrayOf(
            ContextColorResolver.resolveColor(this@bindToChannelConversationView.context, R.color.blue),
            ContextColorResolver.resolveColor(this@bindToChannelConversationView.context, R.color.blue2),
            ContextColorResolver.resolveColor(this@bindToChannelConversationView.context, R.color.blue4)
    )
    binding.swipeRefresh.setColorSchemeColors(*colors)
    // A fresh Refresh action is built on every pull instead of calling a refresh method directly.
    binding.swipeRefresh.setOnRefreshListener { viewModel.triggerAction(ConversationsAction.Refresh()) }

    binding.recyclerView.run {
        setHasFixedSize(true)
        layoutManager = LinearLayoutManager(context)
        adapter = ContactListAdapter(
                channelItemBinder(convItemRef = convItems),
                l0_2.t(ConversationViewConstants.conversationItem)
        )
        setOnScrollChangeListener(PagingScrollListener(binding.recyclerView, viewModel, 1))
    }

    c_2.q(viewModel.errorLiveData, lifecycleOwner, channelErrorObserver(binding))
    c_2.q(viewModel.conversationsLiveData, lifecycleOwner, channelConversationsObserver(binding, convItems))
    // channelName may be null; it is handed on unchanged to the loading observer.
    c_2.r(viewModel.loadingLiveData, lifecycleOwner, channelLoadingObserver(this, channelName))
}

fun FrameLayout.bindToMediaFilesView(
        attachedFilesLoader: AttachedFilesLoader,
        lifecycleOwner: LifecycleOwner
) {
    val binding = MediaListViewBinding.bind(this)
    // The empty text is set before the observers are attached, so it is in place when the first
    // status arrives.
    binding.emptyText.setText(context.getString(R.string.conversation_media_files_empty))
    binding.recyclerView.run {
        setHasFixedSize(true)
        layoutManager = LinearLayoutManager(context)
        adapter = BindableAdapter(
                l0_2.t(
                        AdapterItemDefinition(
                                layoutId = R.layout.item_media_file,
                                viewHolderBuilder = mediaFilesItemBinder(attachedFilesLoader),
                                bindAction = mediaFilesBindAction
                        )
                )
        )
    }

    // Files and load status come from separate sources and are observed independently, so either
    // may arrive first.
    c_2.q(attachedFilesLoader.filesData, lifecycleOwner, mediaFilesObserver(binding))
    c_2.r(attachedFilesLoader.statusData, lifecycleOwner, mediaFilesStatusObserver(this))
}

fun FrameLayout.bindToMediaImagesView(
        viewModel: MediaViewModel,
        lifecycleOwner: LifecycleOwner
) {
    val binding = MediaListViewBinding.bind(this)
    binding.emptyText.setText(context.getString(R.string.conversation_media_images_empty))
    binding.recyclerView.run {
        setHasFixedSize(true)
        // A grid with a span count of 1 lays images out in a single column, like a linear list.
        layoutManager = GridLayoutManager(context, 1)
        adapter =  BindableAdapter(
                l0_2.t(
                        AdapterItemDefinition(
                                layoutId = R.layout.item_media_image,
                                viewHolderBuilder = mediaImagesItemBinder(viewModel),
                                bindAction = mediaImagesBindAction
                        )
                )
        )
    }
    // Images and state are observed separately; the status observer works on the FrameLayout, not
    // the binding.
    c_2.q(viewModel.imagesLiveData, lifecycleOwner, mediaImagesObserver(binding))
    c_2.r(viewModel.stateLiveData, lifecycleOwner, mediaImagesStatusObserver(this))
}

fun FrameLayout.bindToMediaPdfsView(
        viewModel: MediaPdfsViewModel,
        lifecycleOwner: LifecycleOwner
) {
    val binding = MediaListViewBinding.bind(this)
    binding.emptyText.setText(context.getString(R.string.conversation_media_pdfs_empty))
    binding.recyclerView.run {
        setHasFixedSize(true)
        layoutManager = LinearLayoutManager(context)
        adapter = BindableAdapter(
                l0_2.t(AdapterItemDefinition(
                        layoutId = R.layout.item_media_file,
                        viewHolderBuilder = mediaPdfsItemBinder(viewModel),
                        bindAction = mediaPdfsBindAction
                ))
        )
    }
    c_2.q(viewModel.pdfsLiveData, lifecycleOwner, mediaPdfsObserver(binding))
    c_2.r(viewModel.stateLiveData, lifecycleOwner, mediaPdfsStatusObserver(this))
}
