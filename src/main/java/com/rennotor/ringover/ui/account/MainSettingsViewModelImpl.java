/*
 * Drives the account screen: each click handler logs its name, most also pass a tag pair with
 * taggingManager to l0_2.k, then either call the navigator or publish a one-off AccountEvent,
 * while updateState turns the current user into an AccountState. The names are crossed: state
 * carries AccountEvent objects and is returned by getState, events carries AccountState snapshots
 * and is returned by getEvents. initState must supply meViewModel and attach must supply context
 * and navigator first, since several handlers read meViewModel and updateState reads context
 * without null checks. Each updateState call also subscribes to a zipped version and team-snoozes
 * request kept in disposables.
 */
package com.rennotor.ringover.ui.account;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.logging.Loggers;

import com.rennotor.appcore.AuthSession;
import com.rennotor.appcore.business.account.AccountRepository;
import com.rennotor.appcore.business.account.ErrorMapper;
import com.rennotor.appcore.business.contacts.GetTeamSnoozesUseCase;
import com.rennotor.appcore.network.RingoverApiResponse.UserPermissionsResponse;
import com.rennotor.appcore.network.RingoverApiResponse.UserResponse;
import com.rennotor.appcore.network.RingoverApiResponse.UserSettingsResponse;
import com.rennotor.appcore.network.RingoverApiResponse.UserTeamResponse;
import com.rennotor.ringover.AppUtils;
import com.rennotor.ringover.R;
import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.ui.navigation.CallActionType;
import com.rennotor.ringover.ui.navigation.NavigationViewModel;

import errors.ErrorLogger;

import tagging.TaggingManager;

import e7.Intrinsics;

import kotlin.Unit;

import io.reactivex.internal.observers.LambdaObserver;

import kotlin.NoWhenBranchMatchedException;

import io.reactivex.Observable;
import io.reactivex.Single;

import schedulers.SchedulerProvider;

import disposables.CompositeDisposable;

import com.google.android.play.core.assetpacks.l0_2;

public final class MainSettingsViewModelImpl extends AccountDetailsViewModel {
    /**
     * Typed as AccountRepository despite its name; updateState calls execute(null) on it and casts
     * the result to an Observable.
     */
    public final AccountRepository getLastVersionUseCase;
    /**
     * updateState calls execute(null) and converts the Single it returns to an Observable for the
     * zip.
     */
    public final GetTeamSnoozesUseCase getTeamSnoozesUseCase;
    public final TaggingManager taggingManager;

    /**
     * Replaced on every attach call; updateState reads strings and package info from it, so a null
     * context there throws NullPointerException.
     */
    public Context context;
    public MeViewModel meViewModel;
    /**
     * Set only by the first attach call; every use is guarded, so clicks before attach do nothing
     * or, in settings and stats, publish an ErrorEvent.
     */
    public AccountViewModel3  navigator;
    /**
     * One-off AccountEvent objects for the screen, returned by getState.
     */
    public final MutableLiveData<AccountEvent> state = new MutableLiveData<>();
    /**
     * AccountState snapshots, returned by getEvents and written only by updateState.
     */
    public final MutableLiveData<AccountState>  events  = new MutableLiveData<>();
    /**
     * Collects one observer per updateState call so onCleared can reach them.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public MainSettingsViewModelImpl(AccountRepository getLastVersionUseCase, GetTeamSnoozesUseCase getTeamSnoozesUseCase, TaggingManager taggingManager) {
        Intrinsics.l(getLastVersionUseCase, "getLastVersionUseCase");
        Intrinsics.l(getTeamSnoozesUseCase, "getTeamSnoozesUseCase");
        Intrinsics.l(taggingManager, "taggingManager");

        this.getLastVersionUseCase = getLastVersionUseCase;
        this.getTeamSnoozesUseCase = getTeamSnoozesUseCase;
        this.taggingManager = taggingManager;
        // Created but never stored.
        new MutableLiveData<>();
    }

    @Override
    public void onCleared() {
        disposables.d();
    }

    @Override
    public void onDashboardClick() {
        Loggers.multiLogger.log("clickOnDashboard => ");
        l0_2.k(taggingManager, "account_dashboard", "account_event", "account_dashboard", null, 56);

        // The loaded user is the current value of meViewModel's events LiveData; with none, an
        // ErrorEvent is published instead. A user without a team yields an empty token, and a
        // missing AuthSession token an empty email.
        UserResponse me = (UserResponse) meViewModel.getEventsLiveData().getValue();
        if (me != null) {
            UserTeamResponse team = me.getTeam();
            String token = team == null ? null : team.getToken();
            if (token == null) token = "";

            String email = AuthSession.INSTANCE.getToken();
            if (email == null) email = "";

            this.state.setValue(new DashboardEvent(token, email));
        } else {
            this.state.setValue(new ErrorEvent("User is not defined."));
        }
    }

    /**
     * Unlike the other click handlers it passes no tag, and it does nothing before attach has
     * supplied a navigator.
     */
    @Override
    public void onDebugClick() {
        Loggers.multiLogger.log("clickOnDebug => ");

        if (navigator != null) navigator.openDebug();
    }

    @Override
    public void onGroupsClick() {
        Loggers.multiLogger.log("clickOnGroups => ");

        l0_2.k(taggingManager, "account_groups", "account_event", "account_groups", null, 56);

        if (navigator != null) navigator.openGroups();
    }

    @Override
    public void onLogoutClick() {
        Loggers.multiLogger.log("clickOnLogout => ");

        l0_2.k(taggingManager, "account_logout", "account_event", "account_logout", null, 56);

        this.state.setValue(LogoutEvent.INSTANCE);
    }

    @Override
    public void onPrivacyPolicyClick() {
        Loggers.multiLogger.log("clickOnPrivacyPolicy => ");

        l0_2.k(taggingManager, "account_privacy_policy", "account_event", "account_privacy_policy", null, 56);

        this.state.setValue(PrivacyPolicyEvent.INSTANCE);
    }

    @Override
    public void onSettingsClick() {
        Loggers.multiLogger.log("clickOnSettings => ");

        l0_2.k(taggingManager, "account_settings", "account_event", "account_settings", null, 56);

        // With permissions null or isSettings false the user gets showPermissionDenied rather than
        // the settings screen.
        UserResponse me = (UserResponse) meViewModel.getEventsLiveData().getValue();
        // Becomes Unit.INSTANCE only when the navigator acted, which is what the check below
        // tests.
        Unit empty = null;
        if (me != null) {
            UserPermissionsResponse permissions = me.getPermissions();
            if (permissions == null ? false : permissions.isSettings()) {
                if (navigator != null) {
                    navigator.openSettings();
                    empty = Unit.INSTANCE;
                }
            } else {
                if (navigator != null) {
                    navigator.showPermissionDenied("", false);
                    empty = Unit.INSTANCE;
                }
            }
        }
        // Also reported when there is no navigator to handle the click.
        if (empty == null) {
            this.state.setValue(new ErrorEvent("User is not defined."));
        }
    }

    @Override
    public void onSnoozeClick() {
        Loggers.multiLogger.log("clickOnSnooze => ");

        l0_2.k(taggingManager, "account_snooze", "account_event", "account_snooze", null, 56);

        if (navigator != null) navigator.openSnooze();
    }

    @Override
    public void onSnoozeHelpClick() {
        Loggers.multiLogger.log("clickOnSnoozeHelp => ");

        l0_2.k(taggingManager, "account_snooze_help", "account_event", "account_snooze_help", null, 56);

        this.state.setValue(SnoozeHelpEvent.INSTANCE);
    }

    @Override
    public void onStatsClick() {
        Loggers.multiLogger.log("clickOnStats => ");

        l0_2.k(taggingManager, "account_stats", "account_event", "account_stats", null, 56);

        // Same flow as onSettingsClick, but gated on isStats and opening stats.
        UserResponse me = (UserResponse) meViewModel.getEventsLiveData().getValue();
        Unit empty = null;
        if (me != null) {
            UserPermissionsResponse permissions = me.getPermissions();
            if (permissions == null ? false : permissions.isStats()) {
                if (navigator != null) {
                    navigator.openStats();
                    empty = Unit.INSTANCE;
                }
            } else {
                if (navigator != null) {
                    navigator.showPermissionDenied("", false);
                    empty = Unit.INSTANCE;
                }
            }
        }
        // Also reported when there is no navigator to handle the click.
        if (empty == null) {
            this.state.setValue(new ErrorEvent("User is not defined."));
        }
    }

    @Override
    public LiveData getState() {
        return state;
    }

    @Override
    public LiveData getEvents() {
        return events;
    }

    @Override
    public void initState(MeViewModel meViewModel) {
        Intrinsics.l(meViewModel, "meViewModel");

        Loggers.multiLogger.log("initState => ");

        // Must run before updateState and the dashboard, settings and stats handlers, which read
        // meViewModel directly.
        this.meViewModel = meViewModel;
    }

    @Override
    public void logout() {
        Loggers.multiLogger.log("logout => ");

        l0_2.k(taggingManager, "logout", "account_event", "logout", null, 56);

        if (navigator != null) navigator.logout();
    }

    /**
     * On every resume, once attach has supplied a navigator with a navigation view model, the
     * selected call action is set to TRANSFER.
     */
    @Override
    public void onResume() {
        Loggers.multiLogger.log("onResume => ");

        if (navigator != null) {
            NavigationViewModel  navigationViewModel = navigator.getNavigationViewModel();
            if (navigationViewModel != null)
                navigationViewModel.onCallActionSelected(CallActionType.TRANSFER);
        }
    }

    @Override
    public void attach(Context context, AccountViewModel3  viewModel) {
        Intrinsics.l(viewModel, "viewModel");

        this.context = context;

        // Only the first viewModel is kept; later attach calls update context but leave navigator
        // as it was.
        if (this.navigator == null) this.navigator = viewModel;
    }

    @Override
    public void updateState() {
        // Without a current user only an ErrorEvent is published, and nothing is fetched or set on
        // events.
        UserResponse tmp = (UserResponse) meViewModel.getEventsLiveData().getValue();
        if (tmp != null) {
            UserResponse me = tmp;
            String name;
            // Name is "First Last" when both parts exist, else the one present, else the
            // unknown_contact string; first name "Ada" with no last name gives "Ada".
            if (me.getFirstName() != null && me.getLastName() != null) {
                name = AppUtils.concatThree(me.getFirstName(), " ", me.getLastName());
            } else if (me.getFirstName() == null && me.getLastName() != null) {
                name = me.getLastName();
            } else if (me.getFirstName() != null && me.getLastName() == null) {
                name = me.getFirstName();
            } else {
                name = this.context.getString(R.string.unknown_contact);
            }

            boolean isSnoozeDurationVisible = false;
            boolean isSnoozeViewsVisible = false;
            Integer status = null;
            String statusDescription = null;
            // Stays null unless a snooze duration is set; then the connected status is shown.
            Unit snoozeDurationSet = null;

            UserSettingsResponse settings = me.getSettings();
            if (settings != null) {
                // A snooze object picks the snoozed icon and text and turns on the snooze views; a
                // non-null chosen value also decides duration visibility.
                if (settings.getSnooze() != null) {
                    status = R.drawable.round_in_snoozed;
                    statusDescription = this.context.getString(R.string.snoozed);

                    Number snoozeDuration = settings.getSnoozeChosenValue();
                    if (snoozeDuration != null) {
                        isSnoozeDurationVisible = ((int) snoozeDuration.longValue()) != 31536000;
                        snoozeDurationSet = Unit.INSTANCE;
                    }

                    isSnoozeViewsVisible = true;
                }
            }

            // Reached with no settings, no snooze, or a snooze whose chosen value is null; that
            // last case shows the connected icon and text while isSnoozeViewsVisible stays true.
            if (snoozeDurationSet == null) {
                status = R.drawable.round_connected;
                statusDescription = this.context.getString(R.string.connected);
            }

            boolean canReceiveCalls = false;
            settings = me.getSettings();
            if (settings != null) canReceiveCalls = settings.getCanReceiveCalls();

            // Overrides only the icon: a user shown as connected who cannot receive calls gets the
            // snoozed icon with the connected text.
            if (!canReceiveCalls) {
                status = R.drawable.round_in_snoozed;
            }

            String statusSnoozeDescription = null;
            settings = me.getSettings();
            if (settings != null && settings.getCanReceiveCallsReason() != null) {
                // A null reason leaves the text null; SnoozeEnabled gives an empty string, and a
                // reason outside the three listed throws NoWhenBranchMatchedException.
                switch (settings.getCanReceiveCallsReason()) {
                    case SnoozeEnabled:
                        statusSnoozeDescription = "";
                        break;
                    case TransferAllCallsEnabled:
                        statusSnoozeDescription = this.context.getString(R.string.account_status_transfer_all_calls_enabled);
                        break;
                    case PlanningClosed:
                        statusSnoozeDescription = this.context.getString(R.string.account_status_working_hours_closed);
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            }

            // Both use cases are called with null input; the Single is turned into an Observable
            // so zip can pair the two.
            Observable accountObservable = (Observable) this.getLastVersionUseCase.execute(null);
            Single singleResult = (Single) this.getTeamSnoozesUseCase.execute(null);
            Observable teamSnoozesObservable = singleResult.toObservable();

            // zip pairs the n-th item of each source through SnoozesVersionCombiner, so with the
            // Single side giving at most one item the combined stream emits at most once; the
            // subscription runs on ErrorLogger.backgroundScheduler and results arrive on the main
            // thread.
            final Observable  combined = Observable.zip(accountObservable, teamSnoozesObservable, SnoozesVersionCombiner.INSTANCE).observeOn(SchedulerProvider.mainThread()).subscribeOn(ErrorLogger.backgroundScheduler);

            // Arguments follow RxJava's onNext, onError, onComplete, onSubscribe order: items
            // reach UpdateStateCompletionHandler with the current user, errors reach
            // UpdateStateErrorHandler, each wrapped in ErrorMapper, and the last two are empty
            // defaults.
            LambdaObserver observer = new LambdaObserver<>(new ErrorMapper(10, new UpdateStateCompletionHandler(this, me)), new ErrorMapper(11, new UpdateStateErrorHandler(this)), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
            combined.subscribe(observer);

            final CompositeDisposable compositeDisposable = this.disposables;
            Intrinsics.l(compositeDisposable, "disposables");
            // Kept so onCleared can reach it; repeated updateState calls each add another
            // observer.
            compositeDisposable.c(observer);

            // The snapshot below is set synchronously, before the request above returns, and
            // always with isUpdateAvailableVisible false.
            MutableLiveData  tempState = this.events;
            String avatar = me.getPhotoPath();

            // Built as versionName(versionCode), e.g. "1.2(45)"; the long code is used from
            // Android P on, and a failed package lookup leaves the empty string.
            String currentVersion = "";
            PackageManager packageManager;
            PackageInfo packageInfo;
            String versionName;
            try {
                packageManager = context.getPackageManager();
                packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                versionName = packageInfo.versionName;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    currentVersion = versionName + "(" + packageInfo.getLongVersionCode() + ")";
                } else {
                    currentVersion = versionName + "(" + packageInfo.versionCode + ")";
                }
            }
            catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            // Each permission flag falls back to false when the user has no permissions object.
            boolean isDashboardVisible = false;
            UserPermissionsResponse temp = me.getPermissions();
            if (temp != null) isDashboardVisible = temp.isDisplayDashboard();

            boolean isSnoozeVisible = false;
            temp = me.getPermissions();
            if (temp != null) isSnoozeVisible = temp.isSnooze();

            boolean isGroupsVisible = false;
            temp = me.getPermissions();
            if (temp != null)
                isGroupsVisible = temp.isGroup();

            boolean isStatsVisible = false;
            temp = me.getPermissions();
            if (temp != null)
                isStatsVisible = temp.isStats();

            tempState.setValue(new AccountState(name, status, statusDescription, statusSnoozeDescription, isSnoozeDurationVisible, avatar, currentVersion, isDashboardVisible, isSnoozeVisible, isSnoozeViewsVisible, isGroupsVisible, isStatsVisible, false, canReceiveCalls));
        } else {
            this.state.setValue(new ErrorEvent("User is not defined."));
        }
    }

}
