/*
 * Fills one external contact row from its view object. It decides whether the edit button shows,
 * loads the avatar or a default icon, and picks a phone type icon. It builds a title with the
 * company in a secondary color and wires row and edit clicks to the view object's callbacks.
 */
package com.rennotor.ringover.ui.contacts.viewobjects

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.rennotor.appcore.network.RingoverApiResponse.PhoneNumberResponse.PhoneNumberType
import com.rennotor.ringover.R
import extensions.asSig
import itembinding.ExternalContactItemBinding
import app.logging.Loggers

object ExternalContactItemBinder : (View, ExternalContactItemViewObject) -> Unit {
    override fun invoke(view: View, data: ExternalContactItemViewObject) {
        // A null socialService counts as an allowed source, so a contact with no service shows the
        // edit button when the other two conditions hold.
        ExternalContactItemBinding.bind(view).let { binding ->
            Loggers.multiLogger.debug("ExternalContactItem => data: $data")
            // Edit button is shown only for an allowed source, an owner or admin, and an edit callback
            android.view.c_2.n(
                binding.edit,
                (data.socialService == null || ExternalContactItemViewObject.CALL_SOURCE_TYPES.contains(data.socialService)) &&
                        (data.isImOwner || data.isImContactAdmin) &&
                        data.onClickEditItem != null
            )
            data.picture?.let {
                com.bumptech.glide.e_2.m(binding.avatar, it.asSig(), android.view.c_2.e(20))
            } ?: binding.avatar.setImageResource(R.drawable.app_icon_green)


            binding.phoneNumberTypeImage.setImageResource(
                when (data.phoneNumberType) {
                    PhoneNumberType.Home -> R.drawable.ic_fix
                    PhoneNumberType.Phone -> R.drawable.ic_fix
                    PhoneNumberType.Office -> R.drawable.ic_work_24px
                    PhoneNumberType.Mobile -> R.drawable.ic_mobile
                    PhoneNumberType.Fax -> R.drawable.ic_fix
                    PhoneNumberType.Other -> R.drawable.ic_mobile
                    PhoneNumberType.Standard -> R.drawable.ic_fix
                    PhoneNumberType.Fixe -> R.drawable.ic_fix
                    null -> R.drawable.ic_fix
                }
            )

            // Set item title as custom styled text
            binding.titleText.text = SpannableStringBuilder().also { b ->

                data.title?.let {
                    b.append(it)
                }

                data.company?.let {
                    // This local data shadows the parameter until the end of the let block.
                    val data = "@ $it"

                    if (b.isEmpty()) {
                        b.append(data)
                    } else {
                        b.append(" $data")
                    }

                    // Example: title "Ana" and company "Acme" give "Ana @ Acme"; the span runs
                    // from 10 - 6 = 4 to 10, colouring "@ Acme" but not the space before it.
                    b.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(view.context, R.color.textColorSecondary)),
                        b.length - data.length,
                        b.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            binding.subtitleText.text = data.subtitle

            android.view.c_2.l(binding.root) {
                data.onClickItem?.invoke()
            }

            android.view.c_2.l(binding.edit) {
                data.onClickEditItem?.invoke()
            }
        }
    }
}
