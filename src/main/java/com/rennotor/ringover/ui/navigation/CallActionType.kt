/*
 * A plain enum: its constants carry no fields, so only identity, name and ordinal tell them apart.
 */
package com.rennotor.ringover.ui.navigation

/**
 * The account pages that tell the navigation view model they are shown: debug (MUTE), groups
 * (HOLD), statistics (END_CALL), settings (ADD_CALL) and the main account page (TRANSFER).
 */
enum class CallActionType {
    MUTE,
    HOLD,
    END_CALL,
    ADD_CALL,
    TRANSFER
}
