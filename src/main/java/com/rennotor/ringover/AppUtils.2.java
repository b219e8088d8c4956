/*
 * Three static helpers, each of which puts one value into another object and then uses that
 * object. A string resource is passed to t0_2.k and then formatted by a SettingsViewModel. A
 * BlackListViewState's value is given to a builder before it builds. A Timer reading is stored in
 * one builder before another builder is passed to k8.h_2.c.
 */
package com.rennotor.ringover;

import android.content.Context;

import com.rennotor.ringover.ui.account.settings.SettingsViewModel;
import com.google.firebase.perf.util.Timer;

import viewstate.BlackListViewState;

import app.support.e_2;

import e7.t0_2;

/**
 * The rest of AppUtils: helpers that nothing in the tree calls and whose types (an excluded view
 * model's formatLabel, viewstate.BlackListViewState, app.support.e_2, m7.b_2, i8.d_2, k8.h_2) no
 * file provides. Left out of the build (build-excludes.txt) until those types exist.
 */
public abstract class AppUtils {

  /**
   * The loaded string is checked with checkMessage before the view model formats it.
   */
  public static String formatResourceString(Context context, int resId, String checkMessage, SettingsViewModel viewModel) {
    // getString throws Resources.NotFoundException for an unknown resId before the check runs.
    String string = context.getString(resId);
    t0_2.k(string, checkMessage);
    return viewModel.formatLabel(string);
  }

  /**
   * The builder is fed the state's value before building, so the result reflects that value.
   */
  public static m7.b_2 buildFromState(BlackListViewState state, e_2 builder) {
    builder.u(state.getValue());
    return builder.i();
  }

  /**
   * The timer reading is stored in metricBuilder, and loggedBuilder is then passed on; the two may
   * be the same object.
   */
  public static void recordDurationAndLog(Timer timer, i8.d_2 metricBuilder, i8.d_2 loggedBuilder) {
    metricBuilder.j(timer.a());
    k8.h_2.c(loggedBuilder);
  }
}
