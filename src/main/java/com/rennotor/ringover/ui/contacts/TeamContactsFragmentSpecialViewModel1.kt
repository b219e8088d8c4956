/*
 * Resolves a ContactImportViewModel for the given owner through l0_2.p; the qualifier and
 * parameters passed along are always null.
 */
package com.rennotor.ringover.ui.contacts

class TeamContactsFragmentSpecialViewModel1(private val owner: androidx.lifecycle.r_2) : () -> Any {
    private val qualifier: tb.a_2? = null
    private val parameters: (() -> Any)? = null
    override fun invoke(): Any = com.google.android.play.core.assetpacks.l0_2.p(
        owner, ContactImportViewModel::class,
        qualifier,
        parameters
    )
}
