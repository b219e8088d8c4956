/*
 * Binds a phone contact into the row layout also used for external contacts: avatar, phone type
 * icon, plain title and subtitle, and a row click that runs onClickItem. Unlike the external
 * binder, it builds no company suffix and leaves the edit button untouched.
 */
package com.rennotor.ringover.ui.contacts.viewobjects

import android.view.View
import com.rennotor.appcore.network.RingoverApiResponse.PhoneNumberResponse.PhoneNumberType
import com.rennotor.ringover.R
import itembinding.ExternalContactItemBinding

object PhoneContactItemBinder : (View, PhoneContactItemViewObject) -> Unit {

    override fun invoke(view: View, data: PhoneContactItemViewObject) {
        ExternalContactItemBinding.bind(view).let { binding ->
            com.bumptech.glide.e_2.m(binding.avatar, data.picture ?: R.drawable.ic_default_profil, android.view.c_2.e(20))
            binding.phoneNumberTypeImage.setImageResource(
                when (data.phoneNumberType) {
                    PhoneNumberType.Home -> R.drawable.ic_fix
                    PhoneNumberType.Phone -> R.drawable.ic_fix
                    PhoneNumberType.Office -> R.drawable.ic_work_24px
                    PhoneNumberType.Mobile -> R.drawable.ic_mobile
                    PhoneNumberType.Fax -> R.drawable.ic_fix
                    PhoneNumberType.Standard -> R.drawable.ic_fix
                    PhoneNumberType.Fixe -> R.drawable.ic_fix
                    PhoneNumberType.Other -> R.drawable.ic_mobile
                    null -> R.drawable.ic_fix
                }
            )
            binding.titleText.text = data.title
            binding.subtitleText.text = data.subtitle

            android.view.c_2.l(binding.root) {
                data.onClickItem?.invoke()
            }
        }
    }
}
