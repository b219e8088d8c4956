/*
 * Shows a two-page in-call action pager: a buttons page and a tags-and-note page, each taking a
 * view-model callback. The tabs and pager are linked through TabLayoutMediator, with titles
 * supplied by InCallFunctionAdapter. Swiping is turned off, so the page only changes when the
 * stream from clickOnTransferTitle() emits an event. onCreateView must set binding before
 * onViewCreated reads it.
 */
package com.rennotor.ringover.ui.incall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.rennotor.ringover.databinding.FragmentIncallBinding
import com.rennotor.ringover.ui.components.BaseFragment
import com.rennotor.ringover.ui.components.TabPagerAdapter
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import common.CoroutineUtils

class InCallActionsFragment : Fragment(),
    CoroutineScope {

    /**
     * The getter reads scope on each access, so coroutines launched on this fragment run in the
     * context from CoroutineUtils.createScope().
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    private val scope: CoroutineScope = CoroutineUtils.createScope()
    // Declared but never read
    private  val activityViewModel: InCallViewModelInterface by sharedViewModel()
    private  val viewModel: InCallViewModelBase by viewModel()
    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentIncallBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentIncallBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The list order sets the page indices: buttons at 0, tags at 1.
        val fragments = arrayListOf<BaseFragment>(
            InCallButtonsFragment(
                {viewModel.clickOnContact()},
            ),
            InCallTagsFragment(
                {viewModel.clickOnDialer()},
            )
        )
        // Each title must sit at the same position as its fragment in fragments.
        val fragmentTitles = arrayListOf(
            "call button",
            "call tags and note"
        )
        binding.viewpager.adapter = TabPagerAdapter(
            this,
            fragments
        )
        val pagerAdapter = InCallFunctionAdapter(fragmentTitles)
        TabLayoutMediator(binding.tabs, binding.viewpager,
            pagerAdapter
        ).attach()
        binding.viewpager.isUserInputEnabled = false
        com.bumptech.glide.c_2.q(viewModel.clickOnTransferTitle(), this) {
            // NextEnabledEvent shows the tags page (index 1), NextDisabledEvent returns to
            // DEFAULT_INDEX, and any other value leaves the page unchanged.
            when (it) {
                is NextEnabledEvent -> binding.viewpager.setCurrentItem(1, true)
                is NextDisabledEvent -> binding.viewpager.setCurrentItem(DEFAULT_INDEX, true)
            }
        }
    }

    companion  object {

        /**
         * Index of the buttons page.
         */
        const val DEFAULT_INDEX =  0

    }
}
