/*
 * Fragment for searching internal conversations. It links its view model to the parent fragment's
 * search view model and binds the search component to the view. Text typed in the search field is
 * passed to the view model only after a pause. A search runs only for trimmed text of at least
 * three characters, or for empty text. Reset actions clear the field, and the subscriptions live
 * until onDestroy.
 */
package com.rennotor.ringover.ui.conversations.internal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.h
import android.view.l
import androidx.fragment.app.viewModels
import app.logging.Loggers
import com.rennotor.ringover.business.MeViewModel
import com.rennotor.ringover.ui.components.BaseFragment
import com.rennotor.ringover.ui.conversations.ConversationSearchViewModelBase
import com.rennotor.ringover.ui.conversations.components.bindToInternalConversationView
import com.bumptech.glide.observeWith as q
import com.bumptech.glide.observeEventsWith as r
import common.CoroutineUtils
import com.jakewharton.rxbinding4.widget.textChanges
import appbar.AppBarBinding
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import extensions.addTo
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import disposables.CompositeDisposable

class ConversationsInternalFragment : BaseFragment(), CoroutineScope {

    /**
     * Scope behind coroutineContext; the debounced search coroutines launched below run in it.
     */
    private val scope = CoroutineUtils.createScope<CoroutineScope>()

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * Scoped to the parent fragment, so this fragment and its parent share one instance.
     */
    private val _parentViewModel: ConversationSearchViewModelBase by viewModels({ requireParentFragment() })
    val viewModel: ConversationsInternalViewModel by viewModel()

    private val repositoryDelegate by inject<MeViewModel>()
    lateinit var binding: AppBarBinding

    /**
     * Latest trimmed search text; each pending debounce coroutine compares its own text against
     * this to tell whether it is still the newest.
     */
    private var searchText: String = ""

    private val disposables = CompositeDisposable()

    companion object {
        private const val defaultPosition = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Runs in onCreateView, so the parent link is set before initComponent is called in
        // onViewCreated.
        viewModel.setParentViewModel(_parentViewModel)
        binding = AppBarBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.initComponent(repositoryDelegate)

        // If searchComponent is null, no view is bound.
        viewModel.searchComponent?.let { it ->
            binding.pushSms.root.bindToInternalConversationView(it, this)
        }

        binding.edtSearch.textChanges()
            .subscribe { text: CharSequence? ->
                /// Be sure to limit to at least 3 characters to run search.
                val search = text?.toString().orEmpty().trim()
                // Example: typing "abc" then "abcd" within 400 ms makes the "abc" coroutine see
                // "abcd" here and return; only "abcd" is searched.
                searchText = search
                launch {
                    // Wait for typing to settle; skip the search if the text changed meanwhile.
                    delay(400L)
                    if (search != searchText)
                        return@launch

                    // "ab" is ignored; empty text passes, so clearing the field also updates the
                    // search.
                    if (search.count() >= 3 || search.isEmpty()) {
                        Loggers.multiLogger.d("textChanges => launch search: $text")
                        viewModel.setSearch(search)
                    }
                }
            }
            .addTo(disposables)

        binding.resetSearch.l {
            viewModel.resetSearch()
        }

        viewModel.unreadMessageCount.q(this) {
            viewModel.reload()
        }

        viewModel.actionLiveData.r(this) { action ->
            when (action) {
                is OnResetSearch -> {
                    // Clearing the field makes textChanges emit empty text, which reaches
                    // setSearch after the delay.
                    binding.edtSearch.text = null
                    binding.resetSearch.h()
                }
                else -> Unit
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    override fun onResume() {
        super.onResume()
        // Also overwrites the text that pending debounce coroutines compare against. Unlike
        // typing, empty text does not call setSearch here.
        searchText = binding.edtSearch.text.toString().trim()
        if (searchText.isNotEmpty() && searchText.length >= 3) {
            viewModel.setSearch(searchText)
        }
    }
}
