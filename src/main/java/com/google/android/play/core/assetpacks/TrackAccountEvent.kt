package com.google.android.play.core.assetpacks

import tagging.TaggingManager

/** Logs an event of the account screens: its name, category and label. */
fun TaggingManager.trackAccountEvent(eventName: String, category: String, label: String) =
    logEvent(eventName, category, label)
