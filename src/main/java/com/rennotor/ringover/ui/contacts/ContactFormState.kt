package com.rennotor.ringover.ui.contacts

/**
 * The add/edit contact form. The view model changes it in place and posts the same instance again.
 */
class ContactFormState(
    @JvmField var isNewContact: Boolean = true,
    @JvmField var lastName: String? = null,
    @JvmField var firstName: String? = null,
    @JvmField var company: String? = null,
    @JvmField var shared: Boolean = false,
    @JvmField var phoneNumberList: List<PhoneNumberState> = ArrayList()
) {
    /** The Java callers' form: the trailing int marks the arguments left at their defaults. */
    constructor(isNewContact: Boolean, lastName: String?, firstName: String?, company: String?, shared: Boolean,
        phoneNumberList: List<PhoneNumberState>?, defaults: Int) :
        this(if (defaults and 1 != 0) true else isNewContact, if (defaults and 2 != 0) null else lastName,
            if (defaults and 4 != 0) null else firstName, if (defaults and 8 != 0) null else company,
            if (defaults and 16 != 0) false else shared,
            if (defaults and 32 != 0 || phoneNumberList == null) ArrayList() else phoneNumberList)

    constructor(isNewContact: Boolean, shareWithTeam: Boolean, numbers: List<PhoneNumberState>) :
        this(isNewContact, null, null, null, shareWithTeam, numbers)

    var shareWithTeam: Boolean
        get() = shared
        set(value) { shared = value }

    var numbers: List<PhoneNumberState>
        get() = phoneNumberList
        set(value) { phoneNumberList = value }
}
