/*
 * One-shot layout listener that waits until the in-call activity's root layout is laid out, then
 * passes the user's ringtone name to the activity's SIP view model.
 */
package com.rennotor.ringover.ui.incall;

import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.ringover.business.SipViewModel;

public final class RingtoneLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final InCallActivity activity;

    public final RingoverApiResponse.UserResponse user;

    public RingtoneLayoutListener(InCallActivity inCallActivity, RingoverApiResponse.UserResponse userResponse) {
        this.activity = inCallActivity;
        this.user = userResponse;
    }

    @Override
    public final void onGlobalLayout() {
        InCallActivity inCallActivity = this.activity;
        com.rennotor.ringover.databinding.ActivityIncallBinding binding = inCallActivity.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.rootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        SipViewModel sipViewModel = inCallActivity.getSipViewModel();
        RingoverApiResponse.UserSettingsResponse settings = this.user.getSettings();
        sipViewModel.setRingtoneName(settings != null ? settings.getRingtoneName() : null);
    }
}
