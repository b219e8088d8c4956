/*
 * Supplies the parent fragment, and requireParentFragment throws when this fragment has none.
 */
package com.rennotor.ringover.ui.contacts

import androidx.fragment.app.Fragment

internal class IvrContactsFragmentParentViewModelFragment (private val fragment: IvrContactsFragment): () -> Fragment {
    override fun invoke(): Fragment {
        return fragment.requireParentFragment()

    }
}
