package com.rennotor.ringover.ui.conversations

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.binding.FragmentConversationsMainBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.rennotor.ringover.R
import com.rennotor.ringover.business.MeViewModel
import com.rennotor.ringover.ui.components.BaseFragment
import com.rennotor.ringover.ui.components.TabPagerAdapter
import com.rennotor.ringover.ui.conversations.external.ConversationsExternalFiltersActivity
import com.rennotor.ringover.ui.conversations.external.ConversationsExternalFragment
import com.rennotor.ringover.ui.conversations.internal.ConversationInternalChooseContactBottomSheet
import com.rennotor.ringover.ui.conversations.internal.ConversationsInternalFragment
import com.rennotor.ringover.ui.conversations.omnichannel.ConversationsChannelFiltersActivity
import com.rennotor.ringover.ui.conversations.omnichannel.ConversationsChannelFragment
import com.rennotor.ringover.ui.conversations.omnichannel.OmnichannelViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The conversations tab: a search field above one page per channel (team chat, SMS, WhatsApp,
 * Instagram, Messenger, email, Google reviews), each tab with the channel's icon and its unread
 * badge. The pages share this fragment's view model for the search and the unread counts. Its
 * filters and new-conversation controls act on the view shown.
 */
class ConversationsMainFragment : BaseFragment() {

    companion object {
        /** The page shown first: the team chats. */
        @JvmField
        val defaultIndex = 0
    }

    lateinit var binding: FragmentConversationsMainBinding

    /** The channel of each tab, in the tabs' order. */
    @JvmField
    var channels: ArrayList<String> = arrayListOf("INTERNAL", "EXTERNAL", "WHATSAPP", "INSTAGRAM", "MESSENGER", "MAIL", "GOOGLE-REVIEW")

    /** The last query handed to the search, trimmed. */
    @JvmField
    var searchText: String = ""

    val viewModel: ConversationSearchViewModelBase by viewModel()
    private val meViewModel: MeViewModel by inject()
    private val omnichannelViewModel: OmnichannelViewModel by viewModel()
    private val newMenuViewModel: ConversationsNewMenuViewModelImpl by viewModel()

    /** The filters screen closed: the pages reload their lists on new unread counts, and the control shows the filters stored. */
    private val filtersScreen = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        viewModel.loadContacts()
        selectView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentConversationsMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setMeViewModel(meViewModel)

        val pages = ArrayList<Fragment>()
        val icons = ArrayList<Drawable?>()
        for (channel in channels) {
            pages.add(when (channel) {
                "INTERNAL" -> ConversationsInternalFragment()
                "EXTERNAL" -> ConversationsExternalFragment()
                else -> ConversationsChannelFragment(channel)
            })
            icons.add(ContextCompat.getDrawable(requireContext(), when (channel) {
                "INTERNAL" -> R.drawable.ic_conversation_tab_internal
                "EXTERNAL" -> R.drawable.ic_conversation_tab_external
                "WHATSAPP" -> R.drawable.ic_conversation_tab_whatsapp
                "INSTAGRAM" -> R.drawable.ic_conversation_tab_instagram
                "MESSENGER" -> R.drawable.ic_conversation_tab_messenger
                "MAIL" -> R.drawable.ic_conversation_tab_mail
                else -> R.drawable.ic_conversation_tab_google_reviews
            }))
        }
        binding.viewPager.adapter = TabPagerAdapter(this, pages)
        TabLayoutMediator(binding.tabLayout, binding.viewPager, TabIconConfigurator(icons)).attach()
        binding.tabLayout.addOnTabSelectedListener(ConversationTabListener(this))
        // Each badge is drawn once its tab view has been laid out.
        for (index in 0 until binding.tabLayout.tabCount) {
            binding.tabLayout.getTabAt(index)?.customView?.let {
                it.viewTreeObserver.addOnGlobalLayoutListener(ViewLayoutListener(index, it, this))
            }
        }
        binding.viewPager.setCurrentItem(defaultIndex, false)

        val searchWatcher = ConversationTextWatcher(this, 2)
        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) = searchWatcher.accept(s?.toString().orEmpty())
        })
        binding.resetSearch.setOnClickListener {
            binding.edtSearch.text = null
            viewModel.clearSearch()
        }

        viewModel.state.observe(viewLifecycleOwner) {
            for (index in 0 until binding.tabLayout.tabCount) {
                binding.tabLayout.getTabAt(index)?.customView?.let { tabView -> updateBadge(index, tabView) }
            }
            selectView()
        }

        viewModel.selectedTab.observe(viewLifecycleOwner) { selectView() }
        omnichannelViewModel.state.observe(viewLifecycleOwner) {
            android.view.c_2.n(binding.conversationsFiltersBtn, it.canSetFilters)
            binding.conversationsFiltersBtn.isActivated = it.filtersNumber > 0
            android.view.c_2.n(binding.conversationsNewBtn, newMenuViewModel.offers(it.currentView))
        }
        android.view.c_2.l(binding.conversationsNewBtn) {
            val view = omnichannelViewModel.state.value?.currentView
            if (view == "INTERNAL") {
                ConversationInternalChooseContactBottomSheet().show(childFragmentManager, null)
            } else {
                newMenuViewModel.newConversation(view)?.let { startActivity(it) }
            }
        }
        android.view.c_2.l(binding.conversationsFiltersBtn) {
            val view = omnichannelViewModel.state.value?.currentView
            val filters = if (view == "EXTERNAL" || view == "PUSHSMS") ConversationsExternalFiltersActivity::class.java else ConversationsChannelFiltersActivity::class.java
            filtersScreen.launch(Intent(requireContext(), filters))
        }
    }

    /** Shows the controls of the view shown: the tab's channel, or PUSHSMS while the SMS page shows the one-way SMS. */
    fun selectView() {
        val channel = channels[binding.viewPager.currentItem]
        val view = if (channel == "EXTERNAL") viewModel.selectedTab.value as? String ?: channel else channel
        omnichannelViewModel.selectView(view, viewModel.state.value as? Map<*, *>)
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadContacts()
    }

    /** Shows the unread count of the tab's channel on its badge, hidden at zero. */
    fun updateBadge(index: Int, view: View) {
        val badge = view.findViewById<TextView>(R.id.conversation_tab_badge) ?: return
        val count = (viewModel.state.value as? Map<*, *>)?.get(channels[index]) as? Int ?: 0
        badge.text = count.toString()
        badge.visibility = if (count > 0) View.VISIBLE else View.GONE
    }
}
