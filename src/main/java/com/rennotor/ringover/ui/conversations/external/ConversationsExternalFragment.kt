/*
 * Runs the external-conversation screen, which sits inside a parent fragment and pairs the
 * parent's ConversationSearchViewModelBase with its own ConversationsExternalViewModel. Button
 * taps and typing go into the view model, and its numbers, smsCounter and contacts streams come
 * back to switch between the EXTERNAL and PUSHSMS layouts, reload conversations, or open and reset
 * a search. onCreateView must run before onViewCreated, because it links the parent view model and
 * sets binding. Typing in the one-way search field waits in the fragment's own coroutines before a
 * search is sent.
 */
package com.rennotor.ringover.ui.conversations.external

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.rennotor.ringover.R
import com.rennotor.ringover.business.MeViewModel
import com.rennotor.ringover.ui.account.groups.AccountGroupsTag
import com.rennotor.ringover.ui.calllogs.CallLogsSearchBottomSheet
import com.rennotor.ringover.ui.components.BaseFragment
import com.rennotor.ringover.ui.conversations.ConversationSearchViewModelBase
import com.rennotor.ringover.ui.conversations.components.bindToExternalConversationView
import com.rennotor.ringover.ui.conversations.components.bindToPushSmsView
import com.jakewharton.rxbinding4.widget.textChanges
import databinding.FragmentConversationsExternalBinding
import disposables.CompositeDisposable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.logging.Loggers
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import extensions.addTo
import common.CoroutineUtils
import kotlinx.coroutines.delay
import io.reactivex.rxjava3.disposables.Disposable

class ConversationsExternalFragment : BaseFragment(), CoroutineScope {
    /**
     * Coroutines started with launch in this fragment use the context of scope. This is a getter,
     * so it is only read after scope has been set up.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
    private val scope = CoroutineUtils.createScope<CoroutineScope>()

    /**
     * The owner is the parent fragment, so this instance is shared with the parent. If this
     * fragment is not nested in another fragment, requireParentFragment throws the first time the
     * property is read, in onCreateView.
     */
    private val parentViewModel: ConversationSearchViewModelBase by viewModels(
        ownerProducer = { requireParentFragment() }
    )
    val externalViewModel by viewModel<ConversationsExternalViewModel>()
    private val businessSession by inject<MeViewModel>()

    lateinit var binding: FragmentConversationsExternalBinding
    @JvmField
    var lastSearchText = ""
    private val disposables = CompositeDisposable()
    private var textChangesDisposable: Disposable? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view model gets the parent's view model before any of the view model calls in
        // onViewCreated.
        externalViewModel.setParentViewModel(parentViewModel)

        binding = FragmentConversationsExternalBinding.bind(
            inflater.inflate(R.layout.fragment_conversations_external, container, false)
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The selection is made from the injected MeViewModel before the nullable states below are
        // checked. If either state is null, its layout is not bound.
        externalViewModel.selectNumber(businessSession)
        externalViewModel.contactState?.let {
            binding.conversationsExternalViewLayout.root.bindToExternalConversationView(it, this)
        }
        externalViewModel.statusState?.let {
            binding.conversationsPushSmsViewLayout.root.bindToPushSmsView(it, this)
        }

        // Setup Button click event
        android.view.c_2.l(binding.conversationsExternalBtn) {
            externalViewModel.clearSearch()
        }

        android.view.c_2.l(binding.conversationsPushSmsBtn) {
            externalViewModel.resetSearch()
        }

        android.view.c_2.l(binding.edtSearch) {
            externalViewModel.refreshContacts()
        }

        android.view.c_2.l(binding.resetExternalSearch) {
            externalViewModel.startOneWaySearch()
        }

        android.view.c_2.l(binding.resetOneWaySearch) {
            externalViewModel.startExternalSearch()
        }

        // Setup one-way search
        binding.edtSearchOneWay.textChanges()
            .subscribe({
                // Each change saves its text, and a coroutine checks it again after 400 ms. Typing
                // "a", "ab" and "abc" quickly runs three coroutines, but only the one for "abc"
                // still matches lastSearchText and sends a search.
                val searchText = it.toString()
                lastSearchText = searchText
                launch {
                    delay(400L)
                    // Skip the search if the text changed during the delay
                    if (searchText != lastSearchText) {
                        return@launch
                    }

                    // Texts of one or two characters never start a search. Empty text does, so
                    // clearing the field sends setOneWaySearch("").
                    if (searchText.length >= 3 || searchText.isEmpty()) {
                        Loggers.log("textChanges => launch search: $it")
                        externalViewModel.setOneWaySearch(searchText)
                    }
                }
            }, AccountGroupsTag.errorConsumer)
            .also { textChangesDisposable = it }
            .addTo(disposables)

        com.bumptech.glide.c_2.q(externalViewModel.numbers, this) { viewState ->
            android.view.c_2.n(binding.conversationsToggleGroup, viewState.isExternal && viewState.isPushSms)
            android.view.c_2.n(binding.conversationsExternalViewLayout.root, viewState.currentView == "EXTERNAL")
            android.view.c_2.n(binding.conversationsPushSmsViewLayout.root, viewState.currentView == "PUSHSMS")
            android.view.c_2.n(binding.searchExternalLayout, viewState.currentView == "EXTERNAL")
            android.view.c_2.n(binding.searchOneWayLayout, viewState.currentView == "PUSHSMS")

            // Any currentView other than "EXTERNAL" checks the push-SMS button. The layout
            // visibility above compares against both strings exactly.
            val index = if (viewState.currentView == "EXTERNAL") {
                binding.conversationsExternalBtn.id
            } else {
                binding.conversationsPushSmsBtn.id
            }
            binding.conversationsToggleGroup.check(index)
        }

        // Every value from smsCounter reloads the conversations. The value itself is not used.
        com.bumptech.glide.c_2.q(externalViewModel.smsCounter, this) {
            externalViewModel.loadConversations()
        }

        com.bumptech.glide.c_2.r(externalViewModel.contacts, this) {
            when (it) {
                is OnSearchExternal -> {
                    com.bumptech.glide.d_2.F(
                        childFragmentManager,
                        CallLogsSearchBottomSheet(true).apply {
                            // The sheet gets a listener that holds this fragment, so its results
                            // can reach the fragment's views and view models.
                            contactSheet = ExternalSearchListener(this@ConversationsExternalFragment)
                        }
                    )
                }
                is OnResetExternalSearch -> {
                    binding.edtSearch.text = null
                    android.view.c_2.h(binding.resetExternalSearch)
                }
                is OnResetOneWaySearch -> {
                    // Setting the text to null empties the field and fires textChanges. After 400
                    // ms that empty text passes the length check and sends setOneWaySearch("").
                    binding.edtSearchOneWay.text = null
                    android.view.c_2.h(binding.resetOneWaySearch)
                }
            }
        }
    }

    override fun onDestroyView() {
        // The text subscription is also in disposables. Disposing it here stops events that would
        // reach a destroyed binding, and disposing it again later does nothing.
        textChangesDisposable?.dispose()
        textChangesDisposable = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The text subscription ends with its view; the bag is released with the fragment.
        disposables.dispose()
    }

    override fun onResume() {
        super.onResume()
        // Every return to the foreground marks all items as read, not only the first visit.
        externalViewModel.markAllRead()
    }
}
