/*
 * Case is ignored, so "alpha" sorts before "Beta" and "Sales" compares equal to "sales" (the
 * result is 0).
 */
package com.rennotor.ringover.ui.account.groups

/**
 * Orders the user's group rows by name, ignoring case.
 */
class GroupComparator : Comparator<GroupRowState> {
    override fun compare(a: GroupRowState, b: GroupRowState): Int = a.name.compareTo(b.name, ignoreCase = true)
}
