/*
 * OnShowListener for bottom-sheet dialogs. When the dialog appears, it finds the
 * design_bottom_sheet container and clears its background to transparent, and for some variant
 * values it also opens the sheet fully. variant is fixed at construction, so one listener styles
 * its dialog the same way every time it is shown.
 */
package com.rennotor.ringover.ui.account.settings.workinghours

import android.view.View
import android.app.Dialog as BaseDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * variant picks how the sheet is styled when shown.
 */
class DialogShowListener(
    val dialog: BaseDialog,
    val variant: Int
) : android.content.DialogInterface.OnShowListener {

    /**
     * The parameter named dialog hides the property, so every branch reaches the view through
     * this.dialog.
     */
    override fun onShow(dialog: android.content.DialogInterface) {
        // For example, variant 2 only clears the background, variant 4 or 9 also expands the
        // sheet, and variant 0 throws if the container is absent.
        when (variant) {
            // Variants 0 and 6 use a plain cast, so a missing design_bottom_sheet, or one that is
            // not a FrameLayout, throws here.
            0 -> {
                val bottomSheet =
                    this.dialog.findViewById<View>(com.rennotor.ringover.R.id.design_bottom_sheet) as android.widget.FrameLayout
                // A transparent container lets only the background of the content placed inside
                // the sheet show.
                bottomSheet.setBackgroundResource(android.R.color.transparent)
            }
            // With as?, a missing view leaves the sheet unstyled instead of throwing.
            1 -> {
                val bottomSheet =
                    this.dialog.findViewById<View>(com.rennotor.ringover.R.id.design_bottom_sheet) as? android.widget.FrameLayout
                bottomSheet?.setBackgroundResource(android.R.color.transparent)
            }
            // Variants 2, 3, 5, 7 and 8 repeat variant 1 line for line: the background is cleared
            // if the container exists, and the behavior's state is left as it was.
            2 -> {
                val bottomSheet =
                    this.dialog.findViewById<View>(com.rennotor.ringover.R.id.design_bottom_sheet) as? android.widget.FrameLayout
                bottomSheet?.setBackgroundResource(android.R.color.transparent)
            }
            3 -> {
                val bottomSheet =
                    this.dialog.findViewById<View>(com.rennotor.ringover.R.id.design_bottom_sheet) as? android.widget.FrameLayout
                bottomSheet?.setBackgroundResource(android.R.color.transparent)
            }
            // Only variant 4 and the else branch also force the sheet fully expanded. The null
            // check keeps BottomSheetBehavior.from away from an absent view.
            4 -> {
                val bottomSheet =
                    this.dialog.findViewById<View>(com.rennotor.ringover.R.id.design_bottom_sheet) as? android.widget.FrameLayout
                bottomSheet?.setBackgroundResource(android.R.color.transparent)
                if (bottomSheet != null) {
                    // BottomSheetBehavior.from throws IllegalArgumentException when the view's
                    // layout params carry no BottomSheetBehavior, so this step relies on
                    // design_bottom_sheet being the view that owns the behavior.
                    BottomSheetBehavior.from<android.widget.FrameLayout>(bottomSheet).state =
                        BottomSheetBehavior.STATE_EXPANDED
                }
            }
            5 -> {
                val bottomSheet =
                    this.dialog.findViewById<View>(com.rennotor.ringover.R.id.design_bottom_sheet) as? android.widget.FrameLayout
                bottomSheet?.setBackgroundResource(android.R.color.transparent)
            }
            6 -> {
                val bottomSheet =
                    this.dialog.findViewById<View>(com.rennotor.ringover.R.id.design_bottom_sheet) as android.widget.FrameLayout
                bottomSheet.setBackgroundResource(android.R.color.transparent)
            }
            7 -> {
                val bottomSheet =
                    this.dialog.findViewById<View>(com.rennotor.ringover.R.id.design_bottom_sheet) as? android.widget.FrameLayout
                bottomSheet?.setBackgroundResource(android.R.color.transparent)
            }
            8 -> {
                val bottomSheet =
                    this.dialog.findViewById<View>(com.rennotor.ringover.R.id.design_bottom_sheet) as? android.widget.FrameLayout
                bottomSheet?.setBackgroundResource(android.R.color.transparent)
            }
            else -> {
                val bottomSheet =
                    this.dialog.findViewById<View>(com.rennotor.ringover.R.id.design_bottom_sheet) as? android.widget.FrameLayout
                bottomSheet?.setBackgroundResource(android.R.color.transparent)
                // Any variant outside 0 to 8 lands here and is expanded like variant 4.
                if (bottomSheet != null) {
                    // STATE_EXPANDED opens the sheet to full height on first display, instead of
                    // the state the behavior would otherwise start in.
                    BottomSheetBehavior.from<android.widget.FrameLayout>(bottomSheet).state =
                        BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }
}
