package com.rennotor.ringover.ui.components

import androidx.fragment.app.Fragment

/**
 * Base of the fragments that a [TabPagerAdapter] shows as pages.
 */
open class BaseFragment : Fragment()
