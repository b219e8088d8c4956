/*
 * Builds the click handler for calling one of a contact's numbers: when the number has an E.164
 * form it emits a ShowContactEvent to conversationResult, otherwise an InvalidContactFormatEvent.
 * Ringover contacts get a caller number id chosen from the user's output numbers and are never
 * hidden. Other contacts get no caller id but carry the user's hidden-number setting.
 */
package com.rennotor.ringover.ui.contacts

import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.appcore.network.RingoverApiResponse.PhoneNumberResponse.PhoneNumberType
import app.logging.Loggers
import com.rennotor.ringover.business.OutputNumber

internal fun OnClickCallAction(
    number: RingoverApiResponse.PhoneNumberResponse,
    detailsViewModel: ContactDetailsInfoViewModelImpl,
    contact: ContactState
): () -> Unit = {
    with(detailsViewModel) {
        val format = number.format
        val isRingover = contact.isRingover
        val contactItem = contact.contact
        Loggers.multiLogger.debug("onClickCallContact => format: ${format}, isRingover: $isRingover, isLocal: ${contact.isLocal}, contact: $contactItem")

        val toNumber = format?.e164
        if (toNumber != null) {
            val event = if (isRingover) {
                ShowContactEvent(
                    contactItem,
                    // prefer an office number, then a phone, then a mobile one
                    (meViewModel?.outputNumbers as List<OutputNumber>?).run {
                        // For example, with outputs typed [Mobile, Office] the Office entry is
                        // picked, with [Other, Mobile] the Mobile one, and with only [Other] the
                        // first entry.
                        this?.find { it.type == PhoneNumberType.Office }
                            ?: this?.find { it.type == PhoneNumberType.Phone }
                            ?: this?.find { it.type == PhoneNumberType.Mobile }
                            ?: this?.firstOrNull()
                    }?.id.toString(),
                    toNumber,
                    false
                )
            } else {
                ShowContactEvent(
                    contactItem,
                    null,
                    toNumber,
                    (meViewModel?.eventsLiveData?.value as RingoverApiResponse.UserResponse?)?.settings?.oNumberHidden ?: false
                )
            }
            conversationResult.i(event)
        } else {
            conversationResult.i(InvalidContactFormatEvent())
        }
    }
}
