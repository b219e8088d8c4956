/*
 * A dialog fragment with continue, pause and stop buttons. onCreateView inflates the layout and
 * keeps its views in an AppBarBinding. onViewCreated passes each button, with a handler object
 * built from this dialog, to android.view.c_2.l. onStart makes the dialog cancelable. binding must
 * be set by onCreateView before onViewCreated runs, which throws otherwise.
 */
package com.rennotor.ringover.ui.navigation.dialer;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import appbar.AppBarBinding;

import com.rennotor.ringover.R;
import com.rennotor.ringover.ui.navigation.NavigationActivityHolder;
import com.google.android.material.button.MaterialButton;

import kotlin.jvm.internal.Intrinsics;

public final class PowerDialerCampaignArcepDialog extends DialogFragment {
  /**
   * Set only in onCreateView. onViewCreated reads it again before each button and throws if it is
   * unset.
   */
  public AppBarBinding binding;

  public NavigationActivityHolder navigationActivityHolder;

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    View inflate = inflater.inflate(R.layout.dialog_power_dialer_campaign_arcep, container, false);
    int i;
    // Views are looked up in the order continue, pause, stop, separator; the first one missing
    // decides i, so only that id appears in the exception.
    MaterialButton continueButton = (MaterialButton) e6.b_2.i(R.id.campaign_arcep_continue, inflate);
    if (continueButton != null) {
      MaterialButton pauseButton = (MaterialButton) e6.b_2.i(R.id.campaign_arcep_pause, inflate);
      if (pauseButton != null) {
        MaterialButton stopButton = (MaterialButton) e6.b_2.i(R.id.campaign_arcep_stop, inflate);
        if (stopButton != null) {
          View line = e6.b_2.i(R.id.phone_number_format_separator, inflate);
          if (line != null) {
              // onViewCreated reads secondView, thirdView and fourthView as continue, pause and
              // stop, which matches the order in which they are passed here.
              AppBarBinding newBinding = new AppBarBinding((LinearLayout) inflate, continueButton, pauseButton, stopButton, line, 2);
            this.binding = newBinding;
            LinearLayout root = newBinding.getRoot();
              Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
              return root;
          } else {
            i = R.id.phone_number_format_separator;
          }
        } else {
          i = R.id.campaign_arcep_stop;
        }
      } else {
        i = R.id.campaign_arcep_pause;
      }
    } else {
      i = R.id.campaign_arcep_continue;
    }
    // Example: if only the stop button is absent, i is R.id.campaign_arcep_stop and the message
    // names that resource.
    String resourceName = inflate.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final void onStart() {
    super.onStart();
    // getDialog may return null, so cancelability is set only when a dialog exists; once it is
    // set, the back key can cancel the dialog.
    Dialog dialog = getDialog();
    if (dialog != null) {
      dialog.setCancelable(true);
    }
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    AppBarBinding appBarBinding = this.binding;
    if (appBarBinding != null) {
      // Buttons are wired in the order stop, pause, continue. Each block reads binding again, and
      // if it is null at any step the uninitialized-property exception is thrown before the
      // remaining buttons are wired.
      MaterialButton campaignArcepStop = (MaterialButton) appBarBinding.fourthView;
      Intrinsics.checkNotNullExpressionValue(campaignArcepStop, "campaignArcepStop");
      android.view.c_2.l(campaignArcepStop, new PowerDialerCampaignArcepDialog$onViewCreated$1(this));
      AppBarBinding appBarBinding2 = this.binding;
      if (appBarBinding2 != null) {
        MaterialButton campaignArcepPause = (MaterialButton) appBarBinding2.thirdView;
        Intrinsics.checkNotNullExpressionValue(campaignArcepPause, "campaignArcepPause");
        android.view.c_2.l(campaignArcepPause, new PowerDialerCampaignArcepDialog$onViewCreated$2(this));
        AppBarBinding appBarBinding3 = this.binding;
        if (appBarBinding3 != null) {
          MaterialButton campaignArcepContinue = (MaterialButton) appBarBinding3.secondView;
          Intrinsics.checkNotNullExpressionValue(campaignArcepContinue, "campaignArcepContinue");
          android.view.c_2.l(campaignArcepContinue, new PowerDialerCampaignArcepDialog$onViewCreated$3(this));
          return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    Intrinsics.throwUninitializedPropertyAccessException("binding");
    throw null;
  }
}
