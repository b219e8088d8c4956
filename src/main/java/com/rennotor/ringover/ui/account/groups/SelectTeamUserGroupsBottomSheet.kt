/*
 * Shows team user groups in a bottom sheet, filters them with a debounced search box and passes a
 * picked group id on to a holder. The adapter reads viewModel.state whenever it binds. The state
 * observer only switches visibility and calls notifyDataSetChanged, so the list is redrawn
 * straight from state. setParentViewModel is called in onCreateView, before any binding or
 * observing happens. Group clicks go to the view model, and each ClickGroupEvent becomes an
 * addTeamUserGroup call on the listener's groupsViewModel; if groupSelectionListener is null, the
 * pick is dropped.
 */
package com.rennotor.ringover.ui.account.groups

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.gone
import android.view.onClick
import android.view.setVisible
import app.logging.Loggers.multiLogger
import com.rennotor.ringover.R
import com.rennotor.ringover.databinding.ItemSimpleTextBinding
import com.rennotor.ringover.databinding.SelectTeamUserGroupsBottomSheetBinding
import com.rennotor.ringover.ui.dialogs.BaseBottomSheet
import com.rennotor.uicore.AdapterItemDefinition
import com.rennotor.uicore.BindableAdapter
import com.bumptech.glide.observeEventsWith
import com.bumptech.glide.observeWith
import com.rennotor.appcore.sipmanager.parentViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import com.jakewharton.rxbinding4.widget.textChanges
import io.reactivex.rxjava3.kotlin.addTo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class SelectTeamUserGroupsBottomSheet : BaseBottomSheet(), CoroutineScope by MainScope() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private val parentViewModel by parentViewModel<GroupsViewModel>()
    val viewModel by viewModel<SelectTeamUserGroupsViewModel>()

    lateinit var binding: SelectTeamUserGroupsBottomSheetBinding

    var groupSelectionListener: TeamUserGroupsFragmentHolder? = null
    /**
     * Holds the newest trimmed search text, so that each delayed search can check whether it is
     * still the latest one.
     */
    @JvmField var lastSearchText: String = ""
    private val compositeDisposable = CompositeDisposable()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel.setParentViewModel(parentViewModel)
        binding = SelectTeamUserGroupsBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = BindableAdapter(
            listOf(
                AdapterItemDefinition(
                    R.layout.item_simple_text,
                    {
                        // The item list is read again from state each time it is requested, and a
                        // null state counts as no items.
                        viewModel.state.value ?: emptyList()
                    },
                    {
                        val itemBinding = ItemSimpleTextBinding.bind(this)
                        itemBinding.textview.text = it.name
                        onClick { _ -> viewModel.onGroupClick(it.id) }
                    }
                )
            )
        )
        // For example, typing "ab" and then "abc" within 400 ms starts two coroutines; the first
        // finds lastSearchText is "abc", not "ab", and returns, so only "abc" is searched. Texts
        // of one or two characters never search, while empty text does.
        binding.edtSearchGroup.textChanges().subscribe({
            val searchText = it.trim().toString()
            lastSearchText = searchText
            // Debounce: only search if the text did not change during the delay
            launch {
                delay(400)
                if (searchText != lastSearchText) return@launch
                if (searchText.length >= 3 || searchText.isEmpty()) {
                    multiLogger.debug("textChanges => launch search: $it")
                    viewModel.onSearch(searchText)
                }
            }
        }, { }).addTo(compositeDisposable)
        // Clearing the field also sends an empty text change, so onSearch("") runs 400 ms later in
        // addition to onResetSearchClick.
        binding.resetSearch.onClick {
            binding.edtSearchGroup.text?.clear()
            viewModel.onResetSearchClick()
            binding.resetSearch.gone()
        }
        initObservables()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing here stops the text watcher along with the view, so it cannot touch the
        // binding after the view is gone.
        compositeDisposable.clear()
    }

    private fun initObservables() {
        viewModel.state.observeWith(this) {
            binding.recyclerView.setVisible(it.isNotEmpty())
            binding.emptyStateText.setVisible(it.isEmpty())

            // A full refresh is needed because the adapter has no diffing and pulls its items from
            // state itself.
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }

        viewModel.events.observeEventsWith(this) {
            when (it) {
                is ClickGroupEvent -> {
                    groupSelectionListener?.let { holder ->
                        val groupId = it.groupId
                        multiLogger.debug("onSelectTeamUserGroup => groupId: $groupId")
                        val host = holder.fragment.groupsViewModel
                        host.addTeamUserGroup(groupId)
                    }
                }
            }
        }
    }

}
