/*
 * Thirteen constants naming the clickable settings entries. A Kotlin when expression over them
 * must cover each one or add an else branch.
 */
package com.rennotor.ringover.ui.account.settings

/** The items of the settings screen, each opening one settings screen. */
enum class SettingsItemClick {
    WORKING_HOURS, PERSONNAL_INFO, OUTGOING_CALL, CALL_FORWARDING, VOICEMAIL, SIP, SECURITY_CONNECTIONS,
    REGIONAL_SETTINGS, CONFIGURATION, INBOUND_CALL, PERMISSIONS, BLACKLIST, SECURITY_PASSWORD
}
