/*
 * Maps a ContactState into the list of StateItem rows shown, one for each non-null phone number of
 * the contact. For each number it picks a title and icon from the number type, decides whether the
 * action buttons show and whether sending is enabled, and builds a flag image URL from the country
 * code. It then attaches the call and message handlers from OnClickCallAction and
 * OnClickMessageAction.
 */
package com.rennotor.ringover.ui.contacts

import com.rennotor.appcore.network.RingoverApiResponse.PhoneNumberResponse.PhoneNumberType
import com.rennotor.ringover.R
import com.rennotor.ringover.business.MeViewModel
import app.logging.Loggers
import java.util.Locale

    fun StateItemsMapper(
        sharedViewModel: ContactSharedViewModel,
        detailsViewModel: ContactDetailsInfoViewModelImpl,
        meViewModel: MeViewModel
    ): (Any?) -> Any {
        return {
            // The input must be a ContactState; any other value, null included, makes this cast
            // throw.
            val contact = it as ContactState

            val stateItems = ArrayList<StateItem>()
            Loggers.multiLogger.debug("parentViewModel state => $contact")
            for (numberInfo in contact.numbers) {
                Loggers.multiLogger.debug("parentViewModel state numbers => $numberInfo")
                // Null entries in numbers are skipped and produce no row.
                numberInfo?.let { number ->
                    var title: String? = null
                    // These are the defaults, the fixed-line icon and visible buttons; the type
                    // branches below override them, and Home, Phone, Standard and Fixe keep the
                    // default icon.
                    var iconRes = R.drawable.ic_fix
                    var isVisibleButtons = true

                    val numberString = number.format?.e164

                    number.type?.let { type ->
                        when (type) {
                            // Fax is the only type that hides the call and message buttons.
                            PhoneNumberType.Fax -> {
                                isVisibleButtons = false
                                title = detailsViewModel.context.getString(R.string.contact_number_type_fax)
                                iconRes = R.drawable.ic_fax
                            }
                            PhoneNumberType.Home, PhoneNumberType.Phone, PhoneNumberType.Standard, PhoneNumberType.Fixe -> {
                                isVisibleButtons = true
                                title = detailsViewModel.context.getString(R.string.contact_number_type_fixe)
                            }
                            // Other is shown with the mobile title and icon.
                            PhoneNumberType.Other,
                            PhoneNumberType.Mobile -> {
                                isVisibleButtons = true
                                title = detailsViewModel.context.getString(R.string.contact_number_type_mobile)
                                iconRes = R.drawable.ic_mobile
                            }
                            PhoneNumberType.Office -> {
                                isVisibleButtons = true
                                title = detailsViewModel.context.getString(R.string.contact_number_type_office)
                                iconRes = R.drawable.ic_work_24px
                            }
                            else -> {
                                isVisibleButtons = true
                                title = null
                            }
                        }
                    } ?: run {
                        title = detailsViewModel.context.getString(R.string.undefined)
                    }

                    // Sending is enabled only for a non-Ringover contact with an e164 value, an
                    // authenticated user and a true result from retrofit2.d_2.s for that number.
                    // It reads sharedViewModel's state rather than the contact passed in, and
                    // stays false when that state is null.
                    var sendEnabled = false
                    sharedViewModel.state.value?.let { state ->
                        if (!state.isRingover) {
                            number.format?.e164?.let { e164 ->
                                if (meViewModel.isAuthenticated() &&
                                    retrofit2.d_2.s(detailsViewModel.context, e164, null)
                                ) {
                                    sendEnabled = true
                                }
                            }
                        }
                    }

                    // The country code is upper-cased with Locale.ROOT so the file name does not
                    // depend on the device locale; for example, "fr" gives .../new_flag/FR.png,
                    // and a null country gives no flag.
                    val countryFlag = number.country?.uppercase(
                        Locale.ROOT)?.let { code ->
                        "${com.rennotor.appcore.network.ServerUrls.cdn}/app/img/new_flag/$code.png"
                    }

                    stateItems.add(
                        StateItem(
                            title,
                            numberString,
                            iconRes,
                            countryFlag,
                            isVisibleButtons,
                            sendEnabled,
                            OnClickCallAction(number, detailsViewModel, contact),
                            OnClickMessageAction(number, detailsViewModel, contact)
                        )
                    )
                }
            }
            stateItems
        }
    }
