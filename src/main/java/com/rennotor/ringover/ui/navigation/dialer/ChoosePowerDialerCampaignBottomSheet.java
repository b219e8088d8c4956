/*
 * A bottom sheet that shows either the campaign call list or the campaign chooser in a child
 * container. It keeps its views in a ContactDetailsCallLogBinding and hands the shared view
 * model's subtitle and title LiveData, each with an observer object, to com.bumptech.glide.c_2
 * helpers, using this sheet as owner. onCreateView must succeed first, because showFragment and
 * onViewCreated read binding and throw if it is unset. On destroy it notifies the opener stored in
 * closeListener: it resumes an in-call campaign or refreshes the dialer tab.
 */
package com.rennotor.ringover.ui.navigation.dialer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;

import layouts.ContactDetailsCallLogBinding;

import com.rennotor.ringover.R;
import com.rennotor.ringover.ui.account.settings.blacklist.components.BlacklistSelectListener;
import com.rennotor.ringover.ui.dialogs.BaseBottomSheet;
import com.rennotor.ringover.ui.incall.InCallActivity;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class ChoosePowerDialerCampaignBottomSheet extends BaseBottomSheet {
  public static final int DEFAULT_TYPE = 0;
  public ContactDetailsCallLogBinding binding;
  /**
   * Set by whoever opens the sheet. onDestroy casts it to BlacklistSelectListener, and does
   * nothing when it is null.
   */
  public DialerEvent closeListener;
  /**
   * Fixed at construction. True starts on the call list and false starts on the campaign chooser;
   * the no-argument constructor passes false.
   */
  public final boolean isCampaignMode;
  /**
   * Lazy built by kotlin.a_2.d from a provider holding this sheet; getViewModel casts its value to
   * CampaignSharedViewModel.
   */
  public final Lazy viewModel;
  public final Lazy injectedDependency;
  public final Lazy secondInjectedDependency;

  public ChoosePowerDialerCampaignBottomSheet() {
    this(false);
  }

  public ChoosePowerDialerCampaignBottomSheet(boolean isCampaignMode) {
    this.isCampaignMode = isCampaignMode;
    this.viewModel = kotlin.a_2.d(new ChoosePowerDialerCampaignViewModelProvider(this));
    this.injectedDependency = kotlin.a_2.d(new ChoosePowerDialerMeViewModelProvider(this));
    this.secondInjectedDependency = kotlin.a_2.d(new ChoosePowerDialerSipViewModelProvider(this));
  }

  public final CampaignSharedViewModel getViewModel() {
    return (CampaignSharedViewModel) this.viewModel.getValue();
  }

  /**
   * Builds a transaction on the child fragment manager that targets the container frame's id, then
   * reports the FragmentType to the view model. If binding is unset it throws instead, and neither
   * step happens.
   */
  public final void showFragment(Fragment fragment, FragmentType dialerFragmentType) {
    androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(getChildFragmentManager());
    ContactDetailsCallLogBinding contactDetailsCallLogBinding = this.binding;
    if (contactDetailsCallLogBinding != null) {
      // secondView is cast to FrameLayout; it is the fragment_container frame, passed second into
      // the binding in onCreateView.
      transaction.e(fragment, ((FrameLayout) contactDetailsCallLogBinding.secondView).getId());
      transaction.c(null);
      transaction.g();
      getViewModel().setDialerAction(dialerFragmentType);
      return;
    }
    Intrinsics.throwUninitializedPropertyAccessException("binding");
    throw null;
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // The layout is inflated without attaching it to container. Each required child is then looked
    // up by id in turn, and i tracks the id being looked up so that a failure names the first
    // missing one.
    View inflate = inflater.inflate(R.layout.bottom_sheet_dialog_choose_power_dialer_campaign, container, false);
    int i = R.id.fragment_container;
    FrameLayout frameLayout = (FrameLayout) e6.b_2.i(R.id.fragment_container, inflate);
    if (frameLayout != null) {
      i = R.id.header;
      ConstraintLayout constraintLayout = (ConstraintLayout) e6.b_2.i(R.id.header, inflate);
      if (constraintLayout != null) {
        i = R.id.picto_back;
        AppCompatImageView appCompatImageView = (AppCompatImageView) e6.b_2.i(R.id.picto_back, inflate);
        if (appCompatImageView != null) {
          i = R.id.progress;
          AppCompatTextView appCompatTextView = (AppCompatTextView) e6.b_2.i(R.id.progress, inflate);
          if (appCompatTextView != null) {
            i = R.id.progress_group;
            Group group = (Group) e6.b_2.i(R.id.progress_group, inflate);
            if (group != null) {
              i = R.id.progress_list;
              AppCompatTextView appCompatTextView2 = (AppCompatTextView) e6.b_2.i(R.id.progress_list, inflate);
              if (appCompatTextView2 != null) {
                i = R.id.progress_percent;
                AppCompatTextView appCompatTextView3 = (AppCompatTextView) e6.b_2.i(R.id.progress_percent, inflate);
                if (appCompatTextView3 != null) {
                  i = R.id.title;
                  AppCompatTextView appCompatTextView4 = (AppCompatTextView) e6.b_2.i(R.id.title, inflate);
                  if (appCompatTextView4 != null) {
                    // Both switch arms read root, so the view returned is the inflated
                    // ConstraintLayout itself; the trailing 2 is only passed through to the
                    // binding.
                    ContactDetailsCallLogBinding newBinding = new ContactDetailsCallLogBinding((ConstraintLayout) inflate, frameLayout, constraintLayout, appCompatImageView, appCompatTextView, group, appCompatTextView2, appCompatTextView3, appCompatTextView4, 2);
                    ConstraintLayout constraintLayout2 = null;
                    this.binding = newBinding;
                    switch (2) {
                      case 2:
                        constraintLayout2 = (ConstraintLayout) newBinding.root;
                        break;
                      default:
                        constraintLayout2 = (ConstraintLayout) newBinding.root;
                        break;
                    }
                    Intrinsics.checkNotNullExpressionValue(constraintLayout2, "getRoot(...)");
                    return constraintLayout2;
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached when any lookup returns null. For example, a missing progress_list leaves i at
    // R.id.progress_list, and the exception names that resource.
    String resourceName = inflate.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // closeListener is read only after the base class's onDestroy has returned, so the opener is
    // notified after this sheet's own teardown.
    DialerEvent dialerEvent = this.closeListener;
    if (dialerEvent != null) {
      // Tell whoever opened the sheet that it is gone.
      BlacklistSelectListener listener = (BlacklistSelectListener) dialerEvent;
      int kind = listener.type;
      Object target = listener.target;
      // Kind 0 means the opener is an InCallActivity; any other kind is treated as a
      // DialerFragment, and a mismatched target fails the cast.
      switch (kind) {
        case 0: {
          InCallActivity activity = (InCallActivity) target;
          activity.getPowerDialerViewModel().resumeCampaign();
          break;
        }
        default:
          // The dialer tab reads the campaign's state again.
          ((DialerFragment) target).getViewModel().updateState();
          break;
      }
    }
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    // The child fragment is shown before the header is wired. showFragment throws if binding is
    // unset, so this relies on onCreateView having succeeded.
    if (this.isCampaignMode) {
      PowerDialerCampaignCallListFragment fragment = new PowerDialerCampaignCallListFragment(true);
      showFragment(fragment, FragmentType.CALL_LIST);
    } else {
      showFragment(new PowerDialerCampaignFragment(), FragmentType.CAMPAIGN);
    }
    ContactDetailsCallLogBinding contactDetailsCallLogBinding = this.binding;
    if (contactDetailsCallLogBinding != null) {
      // thirdView is the header layout. A ChoosePowerDialerBackClick wrapping this sheet is passed
      // with it to android.view.c_2.l.
      ConstraintLayout header = (ConstraintLayout) contactDetailsCallLogBinding.thirdView;
      Intrinsics.checkNotNullExpressionValue(header, "header");
      android.view.c_2.l(header, new ChoosePowerDialerBackClick(this));
      // Subtitle LiveData goes to c_2.q and title LiveData goes to c_2.r, each with this sheet as
      // owner and its own observer object.
      com.bumptech.glide.c_2.q(getViewModel().getSubtitleLiveData(), this, new ChoosePowerDialerStateObserver(this));
      com.bumptech.glide.c_2.r(getViewModel().getTitleLiveData(), this, new ChoosePowerDialerEventObserver(this));
      return;
    }
    Intrinsics.throwUninitializedPropertyAccessException("binding");
    throw null;
  }
}
