/*
 * Observer of CallLogState that redraws the actions dialog from each emitted state. It sets the
 * visibility of the buttons, the title and subtitle, and the call-button labels. It also tints the
 * standard-call button when the state has a colour. It only touches the dialog's binding, so the
 * binding must exist before the first state arrives.
 */
package com.rennotor.ringover.ui.calllogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import androidx.core.view.isVisible
import com.rennotor.ringover.R
import kotlin.jvm.internal.Lambda

internal class CallLogActionsDialogInitObservables1(private val dialog: CallLogActionsDialog) : Lambda<Unit>(1), (CallLogState) -> Unit {
    override fun invoke(param: CallLogState) {
        // The standard-call button is shown only when an IVR name is present, and that name also
        // becomes its label below.
        dialog.binding.btnCallStandard.isVisible = param.ivrName != null
        dialog.binding.btnBlock.isVisible = param.canAddToBlacklist

        dialog.binding.title.text = param.title
        dialog.binding.subtitle.text = param.subTitle

        // Anonymous calling uses a fixed label; otherwise callWith is formatted into the call
        // label string.
        dialog.binding.btnCallNumber.text = when (param.isAnonymousCalling) {
            true -> dialog.getString(R.string.calllogs_action_call_anonymous)
            false -> dialog.getString(R.string.calllogs_action_call, param.callWith)
        }


        dialog.binding.btnCallStandard.text = param.ivrName
        // With a null colour the current tint is kept. Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse.
        param.ivrColor?.let {val view =  dialog.binding.btnCallStandard
            val colorInt = Color.parseColor(it)
            // mutate() keeps the tint from spreading to other views that share the same drawable.
            // A null background, or one that is not among the three types below, is left
            // unchanged.
            when (val background = view.background?.mutate()) {
                is ShapeDrawable -> {
                    background.paint.color = colorInt
                }
                is GradientDrawable -> {
                    background.setColor(colorInt)
                }
                is ColorDrawable -> {
                    background.color = colorInt
                }
            }

        }
    }
}
