/*
 * Refreshes the tag list on screen whenever a new tag list arrives, without reading the list it
 * receives.
 */
package com.rennotor.ringover.ui.dialogs

import com.rennotor.ringover.ui.components.TagItemViewObject

class ChooseTagsDialogInitObservables2(private val dialog: ChooseTagsDialog) : (List<TagItemViewObject>) -> Unit {
   override fun invoke(p1: List<TagItemViewObject>) {
      val adapter = dialog.binding.recyclerView.adapter
      // Does nothing if the recycler has no adapter yet.
      adapter?.notifyDataSetChanged()
   }
}
