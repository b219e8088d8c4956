/*
 * View model for the account statistics screen. getState() reads the loaded user and the cached
 * filters, then builds the calls, snoozes and meet requests over one date range. It combines them
 * with team snoozes and a filters source, and hands the outcome to helper callbacks that receive
 * this instance. Navigation and failures are posted to eventLiveData, and each subscription is
 * registered in disposables, on which onCleared() calls d(). setMeViewModel() must run before
 * getState(), and init() supplies the account view model that refresh() navigates with.
 */
package com.rennotor.ringover.ui.account.statistics;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.rennotor.appcore.CacheHelper;
import com.rennotor.appcore.business.account.AccountContactsRepository;
import com.rennotor.appcore.business.account.AccountLogoutUseCase;
import com.rennotor.appcore.business.account.FunctionConsumerAdapter;
import com.rennotor.appcore.business.account.GetStatsSnoozesUseCase;
import com.rennotor.appcore.business.account.StatsCallsParams;
import com.rennotor.appcore.business.account.StatsMeetParams;
import com.rennotor.appcore.business.account.StatsSnoozesParams;
import com.rennotor.appcore.business.contacts.GetTeamSnoozesUseCase;
import com.rennotor.appcore.network.RingoverApiRequest;
import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.ringover.AppUtils;
import com.rennotor.ringover.business.FiveArgFunction;
import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.ui.account.AccountViewModel3;
import com.rennotor.ringover.ui.account.settings.account.CompletionAction;
import com.rennotor.ringover.ui.models.UserStatsFilters;
import com.google.android.play.core.assetpacks.l0_2;

import e7.t0_2;

import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.operators.observable.c0_2;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;

import app.logging.Loggers;
import app.params.StatsCallsFiltersCallable;
import tagging.TaggingManager;

public final class StatisticsViewModelImpl extends StatisticsViewModel {
   public final AccountLogoutUseCase getStatsCallsUseCase;
   public final GetStatsSnoozesUseCase getStatsSnoozesUseCase;
   public final AccountContactsRepository getStatsMeetUseCase;
   public final GetTeamSnoozesUseCase getTeamSnoozesUseCase;
   public final TaggingManager taggingManager;
   /**
    * The getter names do not match these fields: getTotals returns stateLiveData, getStateItems
    * returns filtersLiveData and getVisioItems returns eventLiveData.
    */
   public final MutableLiveData stateLiveData;
   public final MutableLiveData filtersLiveData;
   public final MutableLiveData eventLiveData;
   /**
    * Receives every observer getState() creates; onCleared() calls d() on it.
    */
   public final p9.a_2 disposables;
   /**
    * The pattern gives an unpadded day, an abbreviated month name and a four-digit year, in the
    * device's default locale taken at construction.
    */
   public final SimpleDateFormat dateFormat;
   /**
    * Set by init() only while still null, so the first account view model passed in is kept.
    */
   public AccountViewModel3 viewModel;
   public MeViewModel meViewModel;
   public Context context;

   public StatisticsViewModelImpl(AccountLogoutUseCase getStatsCallsUseCase, GetStatsSnoozesUseCase getStatsSnoozesUseCase, AccountContactsRepository getStatsMeetUseCase, GetTeamSnoozesUseCase getTeamSnoozesUseCase, TaggingManager taggingManager) {
      t0_2.l(getStatsCallsUseCase, "getStatsCallsUseCase");
      t0_2.l(getStatsSnoozesUseCase, "getStatsSnoozesUseCase");
      t0_2.l(getStatsMeetUseCase, "getStatsMeetUseCase");
      t0_2.l(getTeamSnoozesUseCase, "getTeamSnoozesUseCase");
      t0_2.l(taggingManager, "taggingManager");
      this.getStatsCallsUseCase = getStatsCallsUseCase;
      this.getStatsSnoozesUseCase = getStatsSnoozesUseCase;
      this.getStatsMeetUseCase = getStatsMeetUseCase;
      this.getTeamSnoozesUseCase = getTeamSnoozesUseCase;
      this.taggingManager = taggingManager;
      this.stateLiveData = new MutableLiveData();
      this.filtersLiveData = new MutableLiveData();
      this.eventLiveData = new MutableLiveData();
      this.disposables = new p9.a_2();
      this.dateFormat = new SimpleDateFormat("d MMM yyyy", Locale.getDefault());
   }

   @Override
   public final void onCleared() {
      this.disposables.d();
   }

   @Override
   public final void refresh() {
      // Despite its name, this handles the back click: it logs, lets the account view model
      // navigate when init() has run, then posts NavigateBack either way.
      Loggers.multiLogger.log("clickOnBack => ");
      AccountViewModel3 viewModel = this.viewModel;
      if (viewModel != null) {
         viewModel.navigateBack();
      }

      this.eventLiveData.setValue(NavigateBack.INSTANCE);
   }

   @Override
   public final void clear() {
      // Handles the filters click: it logs, records a tagging event for the filter screen, then
      // posts NavigateToFilters.
      Loggers.multiLogger.log("clickOnFilters => ");
      TaggingManager taggingManager = this.taggingManager;
      t0_2.l(taggingManager, "<this>");
      l0_2.k(taggingManager, "statistics_filter_Screen", "account_event", "statistics_filter_Screen", null, 56);
      this.eventLiveData.setValue(NavigateToFilters.INSTANCE);
   }

   @Override
   public final LiveData getStateItems() {
      return this.filtersLiveData;
   }

   @Override
   public final LiveData getVisioItems() {
      return this.eventLiveData;
   }

   @Override
   public final LiveData getTotals() {
      return this.stateLiveData;
   }

   public final void getState() {
      MeViewModel meViewModel = this.meViewModel;
      kotlin.Unit unit = null;
      // Without an earlier setMeViewModel() this branch ends in an exception; throw null raises
      // NullPointerException if t0_2.J returns.
      if (meViewModel == null) {
         t0_2.J("meViewModel");
         throw null;
      }

      // The user comes from the current value of meViewModel's events LiveData; a null value skips
      // the whole load and leads to the ErrorState below.
      RingoverApiResponse.UserResponse response = (RingoverApiResponse.UserResponse)meViewModel.getEventsLiveData().getValue();
      if (response != null) {
         // Filters saved under STATS_CALLS_FILTERS are used only when the cached object is a
         // UserStatsFilters; anything else, or nothing, falls back to a default instance.
         Object cached = CacheHelper.instance.getObjectFromPath("STATS_CALLS_FILTERS");
         UserStatsFilters filters;
         if (cached instanceof UserStatsFilters) {
            filters = (UserStatsFilters)cached;
         } else {
            filters = null;
         }

         if (filters == null) {
            filters = new UserStatsFilters(null, null, null, null, 15, null);
         }

         // The same start and end dates feed the calls, snoozes and meet requests, so all three
         // cover one range.
         String startDate = filters.getStartDate();
         String endDate = filters.getEndDate();
         n9.f_2 teamSnoozes = ((n9.n_2)this.getTeamSnoozesUseCase.createSingle(null)).i();
         List userIds = l0_2.t(response.getId());
         UserStatsFilters.StatsCallsFilter callsFilter = filters.getCallsFilter();
         RingoverApiRequest.StatsCallsRequest.StatsCallsFilter filter;
         // Maps the filter enum onto the request enum one to one; a constant other than All, Ivr
         // or Direct throws NoWhenBranchMatchedException.
         switch (callsFilter) {
            case All:
               filter = RingoverApiRequest.StatsCallsRequest.StatsCallsFilter.All;
               break;
            case Ivr:
               filter = RingoverApiRequest.StatsCallsRequest.StatsCallsFilter.Ivr;
               break;
            case Direct:
               filter = RingoverApiRequest.StatsCallsRequest.StatsCallsFilter.Direct;
               break;
            default:
               throw new NoWhenBranchMatchedException();
         }

         RingoverApiRequest.StatsCallsRequest callsRequest = new RingoverApiRequest.StatsCallsRequest(userIds, startDate, endDate, filter);
         RingoverApiRequest.StatsSnoozesRequest snoozesRequest = new RingoverApiRequest.StatsSnoozesRequest(l0_2.t(response.getId()), startDate, endDate);
         RingoverApiRequest.StatsMeetRequest meetRequest = new RingoverApiRequest.StatsMeetRequest(startDate, endDate);
         n9.f_2 statsCalls = new c0_2(this.getStatsCallsUseCase.createObservable(new StatsCallsParams(callsRequest)), null, 3);
         n9.f_2 statsSnoozes = new c0_2(this.getStatsSnoozesUseCase.createObservable(new StatsSnoozesParams(snoozesRequest)), null, 3);
         n9.f_2 statsMeet = new c0_2(this.getStatsMeetUseCase.createObservable(new StatsMeetParams(meetRequest)), null, 3);
         // The fifth combined source is built from this callable rather than from a use case.
         StatsCallsFiltersCallable filtersCallable = new StatsCallsFiltersCallable(28);
         // Load every statistics source together and deliver the combined result on the main thread
         c0_2 combined = n9.f_2.b(teamSnoozes, statsCalls, statsSnoozes, statsMeet, new io.reactivex.internal.operators.observable.o_2(filtersCallable),
                 new FiveArgFunction(StatisticsViewModelGetState11.INSTANCE, 1)).h(o9.c_2.a()).l(ca.e_2.b);
         // Callbacks: StatisticsViewModelGetState12 runs on subscribe, CompletionAction 4 after
         // termination, StatisticsViewModelGetState14 with the user on each result, and
         // StatisticsViewModelGetState15 on error; each holds this instance.
         StatisticsViewModelGetState12 onSubscribe = new StatisticsViewModelGetState12(this);
         FunctionConsumerAdapter onSubscribeConsumer = new FunctionConsumerAdapter(19, onSubscribe);
         t9.a_2 emptyAction = com.bumptech.glide.c_2.o;
         n9.f_2 withSubscribeHook = new io.reactivex.internal.operators.observable.e_2(combined, onSubscribeConsumer, emptyAction, 1);
         CompletionAction afterTerminate = new CompletionAction(this, 4);
         b8.a_2 emptyConsumer = com.bumptech.glide.c_2.p;
         StatisticsViewModelGetState14 onResult = new StatisticsViewModelGetState14(this, response);
         FunctionConsumerAdapter onResultConsumer = new FunctionConsumerAdapter(20, onResult);
         StatisticsViewModelGetState15 onError = new StatisticsViewModelGetState15(this);
         FunctionConsumerAdapter onErrorConsumer = new FunctionConsumerAdapter(21, onError);
         LambdaObserver observer = new LambdaObserver<>(onResultConsumer, onErrorConsumer, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
         try {
            // A NullPointerException from subscribing is rethrown as is; any other Throwable is
            // passed to AppUtils.toNullPointerException and what it returns is thrown.
            withSubscribeHook.j(new io.reactivex.internal.operators.observable.f_2(observer, emptyConsumer, emptyConsumer, emptyAction, afterTerminate));
         } catch (NullPointerException e) {
            throw e;
         } catch (Throwable e) {
            throw AppUtils.toNullPointerException(e, e, "Actually not, but can't throw other exceptions due to RS", e);
         }

         p9.a_2 disposables = this.disposables;
         t0_2.l(disposables, "disposables");
         // Registering the observer lets onCleared() reach it; each call to getState() adds
         // another observer.
         disposables.c(observer);
         // unit becomes non-null only on this path, which is how the check below detects a missing
         // user.
         unit = kotlin.Unit.INSTANCE;
      }

      if (unit == null) {
         this.eventLiveData.setValue(new ErrorState("No user defined."));
      }
   }

   /** Opening the screen loads the statistics. */
   @Override
   public final void onTabSelected() {
      getState();
   }

   @Override
   public final void setMeViewModel(MeViewModel meViewModel) {
      t0_2.l(meViewModel, "meViewModel");
      Loggers.multiLogger.log("initState => ");
      // Logged as initState; stores the reference getState() requires, replacing any earlier one.
      this.meViewModel = meViewModel;
   }

   @Override
   public final void init(Context context, AccountViewModel3 viewModel) {
      t0_2.l(viewModel, "viewModel");
      // context is replaced on every call, while viewModel is assigned only the first time.
      this.context = context;
      if (this.viewModel == null) {
         this.viewModel = viewModel;
      }

   }
}
