package com.rennotor.appcore.business.contacts

import com.rennotor.appcore.network.RingoverApiContactService

/**
 * The external contacts search, under the name the dialer, the contact search and the in-call
 * pickup screens inject it by.
 */
class ContactsDetailInteractor(service: RingoverApiContactService) : GetExternalContactsUseCase(service)
