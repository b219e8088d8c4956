/*
 * Runnable that moves the user on from the splash screen: when run, it opens onboarding if the
 * splash activity reports onboarding has not been seen, otherwise the intent from
 * OAuthLoginActivity.Companion.createIntent(), and it finishes the splash activity on both paths.
 * Every variant value takes the same path.
 */
package com.rennotor.ringover.ui.splash;

import android.content.Context;
import android.content.Intent;

import com.rennotor.ringover.ui.login.OAuthLoginActivity;
import com.rennotor.ringover.ui.login.OnBoardingActivity;

import kotlin.jvm.internal.Intrinsics;

import utils.ToastUtils;

public final class DelayedStartRunnable implements Runnable {
    public final int variant;
    public final SplashActivity activity;

    public DelayedStartRunnable(SplashActivity splashActivity, int i) {
        this.variant = i;
        this.activity = splashActivity;
    }

    @Override
    public final void run() {
        SplashActivity splashActivity = this.activity;
        switch (this.variant) {
            case 0:
                // checkNotNullParameter throws when activity is null, so a null activity fails
                // here before any activity is started.
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                if (!splashActivity.hasSeenOnBoarding()) {
                    // The onboarding intent is built from the context that ToastUtils.getContext()
                    // returns, not from the splash activity.
                    Context context = ToastUtils.getContext();
                    splashActivity.startActivity(new Intent(context, OnBoardingActivity.class));
                    splashActivity.finish();
                } else {
                    splashActivity.startActivity(OAuthLoginActivity.Companion.createIntent());
                    splashActivity.finish();
                }
                splashActivity.finish();
                return;
            default:
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                if (!splashActivity.hasSeenOnBoarding()) {
                    Context context = ToastUtils.getContext();
                    splashActivity.startActivity(new Intent(context, OnBoardingActivity.class));
                    splashActivity.finish();
                } else {
                    splashActivity.startActivity(OAuthLoginActivity.Companion.createIntent());
                    splashActivity.finish();
                }
                splashActivity.finish();
                return;
        }
    }
}
