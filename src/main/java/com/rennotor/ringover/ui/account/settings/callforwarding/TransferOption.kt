package com.rennotor.ringover.ui.account.settings.callforwarding

/** Which of the two call-forwarding cards a chooser or a target belongs to. */
enum class TransferOption { transferNoAnswerOption, transferAllOption }
