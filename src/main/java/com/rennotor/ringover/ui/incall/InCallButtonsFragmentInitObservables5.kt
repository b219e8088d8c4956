/*
 * Renders one InCallState3 snapshot onto the buttons page. It first switches between the
 * conference and regular button groups. Then, for each button, it passes the enable flag to the
 * static setButtonEnabled and the active and progress flags to the fragment's updateButton. Last,
 * it restyles the recording button by its active flag. The file-private extension properties at
 * the bottom give the ScreenBinding fields button names and cast them to AppBarBinding; they have
 * no backing field, so every access re-reads the field.
 */
package com.rennotor.ringover.ui.incall

import android.widget.ImageView
import android.widget.TextView
import app.binding.ScreenBinding
import appbar.AppBarBinding
import compat.ContextColorResolver
import com.rennotor.ringover.R
import fonts.FontResolver
import kotlin.jvm.internal.Lambda

internal class InCallButtonsFragmentInitObservables5(private val fragment: InCallButtonsFragment) : Lambda<Unit>(1), (InCallState3) -> Unit {

    override fun invoke(p1: InCallState3) {
        val s = p1
        // The conference flag is read once so both groups get matching values: when it is true,
        // conferenceButtons and conferenceLayout are passed true and buttons false, and when it is
        // false they get the reverse.
        val isConferenceButtonsVisible = s.isConferenceButtonsVisible
        android.view.c_2.n(fragment.binding.conferenceButtons, isConferenceButtonsVisible)
        android.view.c_2.n(fragment.binding.conferenceLayout, isConferenceButtonsVisible)
        android.view.c_2.n(fragment.binding.buttons, !isConferenceButtonsVisible)
        // The voicemail drop row gets its own visibility flag here, independent of the conference
        // switch; its enable, active and progress flags are applied last, below.
        android.view.c_2.n(fragment.binding.voicemailDrop.root, s.isVoicemailDropVisible)
        // Each button follows the same pair of calls, enable first and then active plus progress;
        // a new button needs both calls and a matching extension property.
        InCallButtonsFragment.setButtonEnabled(fragment.binding.audio.root, s.isSpeakerEnable)
        fragment.updateButton(fragment.binding.audio, s.isSpeakerActive, s.isSpeakerProgressVisible)
        InCallButtonsFragment.setButtonEnabled(fragment.binding.hold.root, s.isHoldEnable)
        fragment.updateButton(fragment.binding.hold, s.isHoldActive, s.isHoldProgressVisible)
        InCallButtonsFragment.setButtonEnabled(fragment.binding.mute.root, s.isMuteEnable)
        fragment.updateButton(fragment.binding.mute, s.isMuteActive, s.isMuteProgressVisible)
        InCallButtonsFragment.setButtonEnabled(fragment.binding.dialer.root, s.isDialerEnable)
        fragment.updateButton(fragment.binding.dialer, s.isDialerActive, s.isDialerProgressVisible)
        InCallButtonsFragment.setButtonEnabled(fragment.binding.transfer.root, s.isTransferEnable)
        fragment.updateButton(fragment.binding.transfer, s.isTransferActive, s.isTransferProgressVisible)
        InCallButtonsFragment.setButtonEnabled(fragment.binding.share.root, s.isShareEnable)
        fragment.updateButton(fragment.binding.share, s.isShareActive, s.isShareProgressVisible)
        InCallButtonsFragment.setButtonEnabled(fragment.binding.desktop.root, s.isDesktopEnable)
        fragment.updateButton(fragment.binding.desktop, s.isDesktopActive, s.isDesktopProgressVisible)
        InCallButtonsFragment.setButtonEnabled(fragment.binding.recording.root, s.isRecordEnable)
        // The active flag is kept because it also picks the recording styling just below.
        val isRecordActive = s.isRecordActive
        fragment.updateButton(fragment.binding.recording, isRecordActive, s.isRecordProgressVisible)
        // A running recording is shown with a red icon and a bold label
        if (isRecordActive) {
            (fragment.binding.recording.icon as ImageView).setColorFilter(ContextColorResolver.getColor(fragment.requireContext(), R.color.red))
            (fragment.binding.recording.label as TextView).setTypeface(FontResolver.getFont(fragment.requireContext(), R.font.opensansbold))
        } else {
            (fragment.binding.recording.icon as ImageView).colorFilter = null
            (fragment.binding.recording.label as TextView).setTypeface(FontResolver.getFont(fragment.requireContext(), R.font.opensanssemibold))
        }
        // The conference mute button uses its own flags, separate from the regular mute button
        // above, although both click handlers call onClickMute.
        InCallButtonsFragment.setButtonEnabled(fragment.binding.muteConference.root, s.isMuteConferenceEnable)
        fragment.updateButton(fragment.binding.muteConference, s.isMuteConferenceActive, s.isMuteConferenceProgressVisible)
        InCallButtonsFragment.setButtonEnabled(fragment.binding.voicemailDrop.root, s.isVoicemailDropEnable)
        fragment.updateButton(fragment.binding.voicemailDrop, s.isVoicemailDropActive, s.isVoicemailDropProgressVisible)
    }
}

// The buttons page's views, under the names of the ScreenBinding fields InCallButtonsFragment stores them in.
private val ScreenBinding.conferenceButtons get() = rootView
private val ScreenBinding.conferenceLayout get() = dividerView
private val ScreenBinding.buttons get() = bottomContainer
/**
 * Each cast to AppBarBinding throws ClassCastException if the stored field holds another type, and
 * that would surface when a state is rendered.
 */
private val ScreenBinding.audio get() = rightButton as AppBarBinding
private val ScreenBinding.hold get() = footerIcon as AppBarBinding
private val ScreenBinding.mute get() = statusIcon as AppBarBinding
private val ScreenBinding.dialer get() = headerIcon as AppBarBinding
private val ScreenBinding.transfer get() = statusContainer as AppBarBinding
private val ScreenBinding.share get() = statusText as AppBarBinding
private val ScreenBinding.desktop get() = footerText as AppBarBinding
private val ScreenBinding.recording get() = titleText as AppBarBinding
private val ScreenBinding.muteConference get() = sideView as AppBarBinding
private val ScreenBinding.voicemailDrop get() = captionText as AppBarBinding
