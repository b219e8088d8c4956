/*
 * Shows one channel's conversations inside a parent fragment. The channel type travels in the
 * arguments bundle. onCreateView hands the parent's shared search view model to the channel view
 * model. onViewCreated then initialises the component for that type, binds it to the inflated root
 * and calls refreshComponent on each unread count update from viewModel.unreadMessageCount.
 */
package com.rennotor.ringover.ui.conversations.omnichannel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.PushSmsViewBinding
import com.rennotor.ringover.R
import com.rennotor.ringover.business.MeViewModel
import com.rennotor.ringover.ui.components.BaseFragment
import com.rennotor.ringover.ui.conversations.ConversationSearchViewModelBase
import com.rennotor.ringover.ui.conversations.components.bindToChannelConversationView
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.viewModel

class ConversationsChannelFragment(type: String? = null) : BaseFragment() {

    companion object {
        const val REQUEST_ID = 0
    }

    init {
        // Kept in the arguments, so a fragment the system rebuilds with no type reads it back.
        arguments = Bundle().apply { putString("TYPE", type) }
    }

    /**
     * Read from the bundle on every access rather than cached, so it is null when the stored TYPE
     * entry is null.
     */
    private val type: String? get() = arguments?.getString("TYPE")

    lateinit var binding: PushSmsViewBinding

    // Shared with the parent fragment.
    private val parentViewModel: ConversationSearchViewModelBase by viewModel(owner = { ViewModelOwner.from(requireParentFragment(), requireParentFragment()) })
    private val viewModel: ChannelConversationViewModel by viewModel()

    private val business: MeViewModel by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must run before initComponent in onViewCreated. Resolving the parent view model here
        // throws if this fragment has no parent fragment.
        viewModel.setParentViewModel(parentViewModel)
        return PushSmsViewBinding.bind(inflater.inflate(R.layout.conversations_view, container, false)).also {
            binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null type skips init, binding and the observer, leaving the inflated view unbound.
        type?.also {
            viewModel.initComponent(business, it)
            viewModel.conversationComponent?.also { component ->
                binding.root.bindToChannelConversationView(component, it, viewLifecycleOwner)
            }
            viewModel.unreadMessageCount.observe(viewLifecycleOwner) {
                viewModel.refreshComponent()
            }
        }
    }
}
