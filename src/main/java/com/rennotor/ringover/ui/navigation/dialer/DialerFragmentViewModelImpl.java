/*
 * Backs the dialer screen by holding the typed number and publishing navigation events, dialer
 * state, call price and contact search results as LiveData. updateDialerData forwards the number,
 * the out-number flag and dial-pad visibility to the parent NavigationViewModel. The constructor
 * starts the team data load at once. initState must run before getCallPrice, searchContacts,
 * setNumberFromDeepLink and updateState, because they read meViewModel and throw without it.
 * setParentViewModel must run before getStateDialpad, and updateDialerData does nothing until a
 * parent is set.
 */
package com.rennotor.ringover.ui.navigation.dialer;

import android.content.Context;

import com.rennotor.appcore.CacheHelper;
import com.rennotor.appcore.PersistenceManager;
import com.rennotor.appcore.business.contacts.ContactsDetailInteractor;
import com.rennotor.appcore.business.contacts.GetTeamMembersUseCase;
import com.rennotor.appcore.business.contacts.GetTeamSocialServicesUseCase;
import com.rennotor.appcore.business.contacts.GetTeamStandardsUseCase;
import com.rennotor.appcore.business.contacts.SearchParams;
import com.rennotor.appcore.business.dialer.GetPhoneContactsUseCase;
import com.rennotor.appcore.business.dialer.GetPriceForNumberUseCase;
import com.rennotor.appcore.business.dialer.PhoneContactsParams;
import com.rennotor.appcore.business.dialer.PriceForNumberParams;
import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.ringover.AppUtils;
import com.rennotor.appcore.business.account.BiFunctionAdapter;
import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.business.OutputNumber;
import com.rennotor.ringover.business.SipViewModel;
import com.rennotor.ringover.ui.account.settings.callforwarding.Function3Adapter;
import com.rennotor.ringover.ui.components.DialPadController;
import com.rennotor.ringover.ui.contacts.viewobjects.ContactItemViewObject;
import com.rennotor.ringover.ui.contacts.viewobjects.ContactItemViewObjectMapper;
import com.rennotor.ringover.ui.contacts.viewobjects.ExternalContactItemViewObject;
import com.rennotor.ringover.ui.contacts.viewobjects.IvrContactItemViewObject;
import com.rennotor.ringover.ui.contacts.viewobjects.PhoneContactItemViewObject;
import com.rennotor.ringover.ui.contacts.viewobjects.TeamContactItemViewObject;
import com.rennotor.ringover.ui.conversations.viewobjects.ViewObjectComparator;
import com.rennotor.ringover.ui.navigation.NavigationViewModel;
import com.rennotor.ringover.ui.navigation.components.ConsumerAdapter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import common.PowerDialerState;
import io.reactivex.internal.functions.Functions;

import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.observers.LambdaObserver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.EmptyList;

public final class DialerFragmentViewModelImpl extends DialerFragmentViewModelInterface {
   public final MutableLiveData callPriceLive;
   /**
    * Holds the typed number, or null when empty, because setCallNumber maps "" to null; search,
    * price and call requests all read it.
    */
   public String callNumber;
   public final Context context;
   public final p9.a_2 disposables;
   /**
    * Starts true; in this file only hideDialpad changes it, and only to false.
    */
   public boolean dialpadVisible;
   public final MutableLiveData dialerState;
   public MeViewModel meViewModel;
   public SipViewModel sipViewModel;
   public NavigationViewModel parentViewModel;
   public final GetPhoneContactsUseCase phoneContactsUseCase;
   public final GetPriceForNumberUseCase priceForNumberUseCase;
   public final MutableLiveData navigationEvents;
   public final MutableLiveData searchContactsLive;
   /**
    * The constructor creates this list; nothing in this file fills or reads it.
    */
   public final ArrayList searchResults;
   /**
    * Built in initState from the SipViewModel passed there; null before that.
    */
   public DialPadController sipState;
   /**
    * Assigned in setParentViewModel; getStateDialpad throws while it is still null.
    */
   public LiveData stateDialpad;
   /**
    * Starts as an empty list and is the only source searched by searchTeamContacts.
    */
   public List teamContacts;
   /**
    * searchContactsResult reads this to pick icons for external contacts; while it is null those
    * contacts keep their mapped picture.
    */
   public RingoverApiResponse.TeamSocialServicesResponse teamSocialServices;
   public final ContactsDetailInteractor externalContactsUseCase;
   /**
    * Set from the selected output number in updateState (true when that number has no id) and
    * forwarded by updateDialerData.
    */
   public boolean hideOutNumber;
   /**
    * The latest contact search subscription, kept apart from disposables so the next
    * searchContacts can dispose it before starting.
    */
   private io.reactivex.disposables.Disposable searchDisposable;

   public DialerFragmentViewModelImpl(Context context, GetPriceForNumberUseCase getPriceForNumberUseCase, GetTeamMembersUseCase getTeamMembersUseCase, ContactsDetailInteractor getExternalContactsUseCase, GetTeamSocialServicesUseCase getTeamSocialServicesUseCase, GetPhoneContactsUseCase getPhoneContactsUseCase, GetTeamStandardsUseCase getTeamStandardsUseCase) {
      super();
      this.context = context;
      this.priceForNumberUseCase = getPriceForNumberUseCase;
      this.externalContactsUseCase = getExternalContactsUseCase;
      this.phoneContactsUseCase = getPhoneContactsUseCase;
      this.navigationEvents = new MutableLiveData();
      this.dialerState = new MutableLiveData();
      this.callPriceLive = new MutableLiveData();
      this.searchContactsLive = new MutableLiveData();
      this.disposables = new p9.a_2();
      this.dialpadVisible = true;
      this.teamContacts = EmptyList.INSTANCE;
      this.searchResults = new ArrayList();
      cc.a_2 logger = cc.c_2.a;
      logger.a("init =>");
      logger.a("loadData => ");
      // Team members, social services and standards are loaded together
      io.reactivex.Observable teamMembers = ((io.reactivex.Single) getTeamMembersUseCase.run(null)).toObservable();
      io.reactivex.Observable teamStandards = ((io.reactivex.Single) getTeamStandardsUseCase.run(null)).toObservable();
      n9.f_2 combined = n9.f_2.d(teamMembers, ((io.reactivex.Single) getTeamSocialServicesUseCase.run(null)).toObservable(), teamStandards,
            new Function3Adapter(DialerFragmentViewModelImpl$loadData$1.c, 3)).h(o9.c_2.a()).l(ca.e_2.b);
      ConsumerAdapter onNext = new ConsumerAdapter(1, new DialerFragmentViewModelImpl$loadData$2(this));
      ConsumerAdapter onError = new ConsumerAdapter(2, new DialerFragmentViewModelImpl$loadData$3(this));
      LambdaObserver observer = new LambdaObserver(onNext, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
      combined.j(observer);
      this.disposables.c(observer);
   }

   /**
    * Turns one search reply into view objects grouped by kind and publishes them on
    * searchContactsLive. Internal contacts are deduplicated by call number in reply order. For
    * example, if two contacts both map to a view object with the same call number, only the first
    * is kept and the second is logged as rejected. A mapped item of any other kind still counts
    * for deduplication, but it joins no group and is never published. External contacts skip
    * deduplication. Each kept item gets a click handler that holds the view model and the item.
    */
   public static final void searchContactsResult(DialerFragmentViewModelImpl viewModel, ArrayList contacts, List externalContacts, String query) {
      ArrayList items = new ArrayList();
      ArrayList teamItems = new ArrayList();
      ArrayList phoneItems = new ArrayList();
      ArrayList ivrItems = new ArrayList();
      ArrayList externalItems = new ArrayList();
      Iterator iterator = contacts.iterator();
      while (iterator.hasNext()) {
         List contactItems = ContactItemViewObjectMapper.INSTANCE.searchContactItemViewObjects((RingoverApiResponse.ContactResponse) iterator.next(), query);
         if (contactItems != null) {
            for (ContactItemViewObject item : (List<ContactItemViewObject>) contactItems) {
               // Only one result per call number is kept
               boolean isNew = true;
               for (Object existing : items) {
                  if (Objects.equals(((ContactItemViewObject) existing).getCallNumber(), item.getCallNumber())) {
                     isNew = false;
                     break;
                  }
               }

               if (isNew) {
                  // The subtype picks both the click handler and the group the item is published
                  // in.
                  if (item instanceof TeamContactItemViewObject) {
                     item.setOnClickItem(new DialerFragmentViewModelImpl$searchContactsResult$1$1$1$2(viewModel, item));
                     teamItems.add(item);
                  } else if (item instanceof PhoneContactItemViewObject) {
                     item.setOnClickItem(new DialerFragmentViewModelImpl$searchContactsResult$1$1$1$3(viewModel, item));
                     phoneItems.add(item);
                  } else if (item instanceof IvrContactItemViewObject) {
                     item.setOnClickItem(new DialerFragmentViewModelImpl$searchContactsResult$1$1$1$4(viewModel, item));
                     ivrItems.add(item);
                  }
                  // Every new item goes into items, whatever its subtype, so later items with the
                  // same call number are rejected.
                  items.add(item);
                  continue;
               }

               cc.c_2.a.a(AppUtils.concatContactItem("searchContactsResult => reject search contact result, already have same call number: ", item));
            }
         }
      }

      for (RingoverApiResponse.ContactResponse response : (List<RingoverApiResponse.ContactResponse>) externalContacts) {
                  ExternalContactItemViewObject item = ContactItemViewObjectMapper.INSTANCE.toExternalContactItemViewObject(response);
         if (item != null) {
            RingoverApiResponse.TeamSocialServicesResponse socialServicesResponse = viewModel.teamSocialServices;
            if (socialServicesResponse != null) {
               List<RingoverApiResponse.SocialServiceResponse> socialServices = socialServicesResponse.getSocialServices();
               if (socialServices != null) {
                  // Pick the icon of the social service the contact comes from
                  RingoverApiResponse.SocialServiceResponse matchedService = null;
                  // Names are compared after lowercasing with Locale.ROOT, so "LinkedIn" matches
                  // "linkedin"; the first match wins. A service with a null name matches a contact
                  // whose social service is null.
                  for (RingoverApiResponse.SocialServiceResponse service : socialServices) {
                     String name = service.getName();
                     String serviceName = name != null ? name.toLowerCase(Locale.ROOT) : null;
                     String socialService = response.getSocialService();
                     String contactService = socialService != null ? socialService.toLowerCase(Locale.ROOT) : null;
                     if (Objects.equals(serviceName, contactService)) {
                        matchedService = service;
                        break;
                     }
                  }

                  if (matchedService != null) {
                     item.setPicture(matchedService.getIconPng());
                  }
               }
            }

            item.setOnClickItem(new DialerFragmentViewModelImpl$searchContactsResult$2$1$3(viewModel, item));
            // External contacts get a click handler but no edit handler.
            item.setOnClickEditItem(null);
            externalItems.add(item);
         }
      }

      cc.c_2.a.a("searchContactsResult => search contacts items: " + items);
      String callNumber = viewModel.callNumber;
      // The check reads the current callNumber, not the query the reply answers. With "12", or a
      // null number, nothing is published and the list already on screen stays.
      if ((callNumber != null ? callNumber.length() : 0) >= 3) {
         // Results are grouped: team, ivr, external, then phone contacts
         ArrayList sortedItems = new ArrayList();
         sortedItems.addAll((Collection) kotlin.collections.n_2.c0(teamItems, new ViewObjectComparator(21)));
         sortedItems.addAll((Collection) kotlin.collections.n_2.c0(ivrItems, new ViewObjectComparator(22)));
         sortedItems.addAll((Collection) kotlin.collections.n_2.c0(externalItems, new ViewObjectComparator(23)));
         sortedItems.addAll((Collection) kotlin.collections.n_2.c0(phoneItems, new ViewObjectComparator(24)));
         viewModel.searchContactsLive.setValue(sortedItems);
      }
   }

   /**
    * Filters teamContacts, keeping their order, with a query-matching helper from kotlin.text. A
    * contact is kept if its number matches; otherwise if its formatted company matches; otherwise
    * if its job title matches. The checks stop at the first match, so later fields are read only
    * when earlier ones fail.
    */
   public static final ArrayList searchTeamContacts(DialerFragmentViewModelImpl viewModel, String query) {
      cc.c_2.a.a("searchTeamContacts => query: " + query);
      Iterable contacts = (Iterable) viewModel.teamContacts;
      ArrayList result = new ArrayList();

      for (Object element : contacts) {
         RingoverApiResponse.ContactResponse contact = (RingoverApiResponse.ContactResponse) element;
         Iterable<RingoverApiResponse.PhoneNumberResponse> phoneNumbers = (Iterable) contact.getPhoneNumbers();
         boolean numberMatches = false;
         // An empty collection skips the loop; an Iterable that is not a Collection is iterated
         // anyway.
         if (!(phoneNumbers instanceof Collection) || !((Collection) phoneNumbers).isEmpty()) {
            for (RingoverApiResponse.PhoneNumberResponse phoneNumber : phoneNumbers) {
               RingoverApiResponse.PhoneNumberFormatResponse format = phoneNumber.getFormat();
               String e164;
               boolean matches;
               // Numbers are matched on their E.164 form without lowercasing; a number with no
               // format or no E.164 value never matches.
               if (format != null && (e164 = format.getE164()) != null) {
                  matches = kotlin.text.n_2.k0(e164, kotlin.text.n_2.H0(query).toString());
               } else {
                  matches = false;
               }

               if (matches) {
                  numberMatches = true;
                  break;
               }
            }
         }

         if (!numberMatches) {
            RingoverApiResponse.ContactNameResponse name = contact.getName();
            String formattedCompany;
            boolean companyMatches;
            if (name != null && (formattedCompany = name.getFormattedCompany()) != null) {
               Locale locale = Locale.ROOT;
               // Company and query are both lowercased with Locale.ROOT, so the match ignores
               // case.
               String company = formattedCompany.toLowerCase(locale);
               String lowerQuery = query.toLowerCase(locale);
               companyMatches = kotlin.text.n_2.k0(company, kotlin.text.n_2.H0(lowerQuery).toString());
            } else {
               companyMatches = false;
            }

            if (!companyMatches) {
               String jobTitle = contact.getJobTitle();
               boolean jobTitleMatches;
               if (jobTitle != null) {
                  Locale locale = Locale.ROOT;
                  // The job title is handled like the company: both sides are lowercased with
                  // Locale.ROOT before matching.
                  String lowerJobTitle = jobTitle.toLowerCase(locale);
                  String lowerQuery = query.toLowerCase(locale);
                  jobTitleMatches = kotlin.text.n_2.k0(lowerJobTitle, kotlin.text.n_2.H0(lowerQuery).toString());
               } else {
                  jobTitleMatches = false;
               }

               if (!jobTitleMatches) {
                  continue;
               }
            }
         }

         result.add(element);
      }

      return result;
   }

   @Override
   public final void onCleared() {
      cc.c_2.a.a("onCleared =>");
      // Sends the parent a null number with both flags false before this view model goes away.
      NavigationViewModel parent = this.parentViewModel;
      if (parent != null) {
         parent.onDialNumber(null, false, false);
      }

      this.disposables.d();
   }

   @Override
   public final void clearSearchContacts() {
      cc.c_2.a.a("clearSearchContacts => ");
      this.searchContactsLive.setValue(EmptyList.INSTANCE);
   }

   @Override
   public final void clickOnCallWith() {
      cc.c_2.a.a("clickOnCallWith => ");
      // Only emits DialerStateIdle; the screen observing navigationEvents decides what to show.
      this.navigationEvents.setValue(DialerStateIdle.INSTANCE);
   }

   @Override
   public final void onChooseOutNumber(String from) {
      cc.c_2.a.a("onChooseOutNumber => from: " + from);
      String number = this.callNumber;
      // Nothing is called before initState or without a typed number; a null choice hides the
      // out number, as in the other call-with sheets.
      if (number == null || number.length() == 0 || this.sipViewModel == null || this.meViewModel == null) {
         return;
      }
      // The out number comes from the argument, the destination from callNumber. The fourth
      // argument is true exactly when no out number was chosen. EmptyState is posted after the
      // call request.
      this.sipViewModel.makeCall(this.meViewModel, from, number, from == null, null, null, null);
      this.navigationEvents.setValue(EmptyState.INSTANCE);
   }

   @Override
   public final void clickOnPowerDialer() {
      // Reports whether a campaign is running. That is true only when a campaign list is cached
      // under POWER_DIALER_CAMPAIGN_LIST_SELECTED and the stored status is PAUSED or STARTED.
      cc.a_2 logger = cc.c_2.a;
      boolean campaignRunning = false;
      logger.a("clickOnPowerDialer => ");
      Object selected = CacheHelper.instance.getObjectFromPath("POWER_DIALER_CAMPAIGN_LIST_SELECTED");
      if ((selected instanceof RingoverApiResponse.PowerDialerCampaignCallListResponse
            ? (RingoverApiResponse.PowerDialerCampaignCallListResponse) selected : null) != null) {
         PowerDialerState campaignStatus = PersistenceManager.getInstance().getPowerDialerCampaignStatus();
         if (Objects.equals(campaignStatus, com.rennotor.appcore.PowerDialerStatus.PAUSED) || Objects.equals(campaignStatus, com.rennotor.appcore.PowerDialerStatus.STARTED)) {
            campaignRunning = true;
         } else if (campaignStatus != null) {
            throw new NoWhenBranchMatchedException();
         }
      }

      this.navigationEvents.setValue(new DialerStateToggle(campaignRunning));
   }

   @Override
   public final void getCallPrice() {
      // Requests the price of calling callNumber from the user's out number. It does nothing
      // without a number, without a loaded user, without an out number, or when retrofit2.d_2.r
      // rejects callNumber.
      String number = this.callNumber;
      if (number == null || number.length() == 0) {
         return;
      }

      MeViewModel me = this.meViewModel;
      if (me == null) {
         e7.t0_2.J("meViewModel");
         // Without initState, meViewModel is null and throw null raises a NullPointerException if
         // J returns.
         throw null;
      }

      RingoverApiResponse.UserResponse user = (RingoverApiResponse.UserResponse) me.getEventsLiveData().getValue();
      if (user != null) {
         String oNumber = user.getONumber();
         if (oNumber != null && retrofit2.d_2.r(this.callNumber)) {
            String callNumber = this.callNumber;
            if (callNumber == null) {
               callNumber = "";
            }

            MeViewModel meForNumber = this.meViewModel;
            if (meForNumber == null) {
               e7.t0_2.J("meViewModel");
               throw null;
            }

            String regionCode = meForNumber.getCurrentLanguage();
            // Both the destination and the out number go through retrofit2.d_2.l with the current
            // language as region code, or "" when the language is null.
            String forceNumber = retrofit2.d_2.l(callNumber, regionCode == null ? "" : regionCode);
            MeViewModel meForFrom = this.meViewModel;
            if (meForFrom == null) {
               e7.t0_2.J("meViewModel");
               throw null;
            }

            String fromRegionCode = meForFrom.getCurrentLanguage();
            String forceFrom = retrofit2.d_2.l(oNumber, fromRegionCode != null ? fromRegionCode : "");
            String language = Locale.getDefault().getLanguage();
            StringBuilder logMessage = new StringBuilder("getCallPrice => forceNumber: ");
            logMessage.append(forceNumber);
            logMessage.append(" forceFrom: ");
            logMessage.append(forceFrom);
            logMessage.append(" lang: ");
            logMessage.append(language);
            cc.c_2.a.a(logMessage.toString());
            // Only the destination gets a leading "+"; forceFrom is passed as d_2.l returned it.
            String internationalNumber = "+".concat(forceNumber);
            PriceForNumberParams params = new PriceForNumberParams(internationalNumber, forceFrom, language);
            // The request runs with subscribeOn(ca.e_2.b) and delivers with observeOn(o9.c_2.a()).
            // Its result reaches the getCallPrice callbacks, and each request's observer is added
            // to disposables.
            io.reactivex.Single priceRequest = ((io.reactivex.Single) this.priceForNumberUseCase.execute(params)).observeOn(o9.c_2.a()).subscribeOn(ca.e_2.b);
            ConsumerAdapter onSuccess = new ConsumerAdapter(3, new DialerFragmentViewModelImpl$getCallPrice$1$1(this));
            ConsumerAdapter onError = new ConsumerAdapter(4, new DialerFragmentViewModelImpl$getCallPrice$1$2(this));
            ConsumerSingleObserver observer = new ConsumerSingleObserver(onSuccess, onError);
            priceRequest.subscribe(observer);
            this.disposables.c(observer);
         }
      }
   }

   @Override
   public final MutableLiveData getCallPriceLive() {
      return this.callPriceLive;
   }

   @Override
   public final DialPadController getSipState() {
      return this.sipState;
   }

   @Override
   public final LiveData getNavigationEvents() {
      return this.navigationEvents;
   }

   @Override
   public final MutableLiveData getSearchContactsLive() {
      return this.searchContactsLive;
   }

   @Override
   public final LiveData getDialerState() {
      return this.dialerState;
   }

   @Override
   public final LiveData getStateDialpad() {
      // stateDialpad is set only by setParentViewModel; before that this getter throws.
      LiveData state = this.stateDialpad;
      if (state != null) {
         return state;
      } else {
         e7.t0_2.J("stateDialpad");
         throw null;
      }
   }

   @Override
   public final void hideDialpad() {
      // The guard makes repeated calls do nothing, so the parent is updated once per hide.
      if (this.dialpadVisible) {
         this.dialpadVisible = false;
         this.updateDialerData();
      }

   }

   @Override
   public final void initState(MeViewModel meViewModel, SipViewModel sipViewModel, boolean useLastNumber) {
      this.meViewModel = meViewModel;
      this.sipViewModel = sipViewModel;
      // DialPadController gets the SIP view model and an initState callback bound to this view
      // model.
      this.sipState = new DialPadController(sipViewModel, new DialerFragmentViewModelImpl$initState$1(this));
      if (useLastNumber) {
         // With useLastNumber, the dialer is filled with the destination of the first outbound
         // entry in the cached CALL_LOGS list, in list order. If nothing is cached, the list holds
         // no outbound call, or that call has no E.164 number, the dialer is left as it was.
         Object cached = CacheHelper.instance.getObjectFromPath("CALL_LOGS");
         ArrayList callLogs = cached instanceof ArrayList ? (ArrayList) cached : null;
         if (callLogs != null) {
            cc.c_2.a.a("getLastNumber => " + callLogs);
            Iterator iterator = callLogs.iterator();

            Object lastOutbound = null;
            while (iterator.hasNext()) {
               Object callLog = iterator.next();
               // Every cached element is cast to CallLogResponse up to the first outbound one.
               if (((RingoverApiResponse.CallLogResponse) callLog).getDirection() == RingoverApiResponse.CallLogResponse.CallLogDirection.Outbound) {
                  lastOutbound = callLog;
                  break;
               }
            }

            RingoverApiResponse.CallLogResponse response = (RingoverApiResponse.CallLogResponse) lastOutbound;
            if (response != null) {
               cc.c_2.a.a("getLastNumber => " + response.getTo());
               String e164 = response.getTo().getE164();
               if (e164 != null) {
                  // setCallNumber also pushes the number to the parent; DialerStateText then tells
                  // the screen to show it.
                  this.setCallNumber(e164);
                  this.navigationEvents.setValue(new DialerStateText(e164));
                  return;
               }
            }
         }
      }

   }

   @Override
   public final void searchContacts() {
      // Normalizes callNumber into a query, then starts an external contact search. With
      // READ_CONTACTS it also starts a phone contact search, and their two replies are joined. The
      // reply callbacks receive the normalized query.
      String query = this.callNumber;
      boolean isPhoneNumber = retrofit2.d_2.r(query);
      Integer countryCode = null;
      boolean hasPermission = true;
      // When retrofit2.d_2.r accepts the number, it is rebuilt from d_2.j(query) and passed
      // through d_2.l with the current language as region. The result is prefixed with "+". A "+"
      // is put back before the digits when kotlin.text.m_2.i0 matches callNumber against "+".
      if (isPhoneNumber) {
         if (query == null) {
            query = "";
         }

         String digits = retrofit2.d_2.j(query);
         String callNumber = this.callNumber;
         if (callNumber != null && kotlin.text.m_2.i0(callNumber, "+", false)) {
            digits = "+" + digits;
         }

         MeViewModel me = this.meViewModel;
         if (me == null) {
            e7.t0_2.J("meViewModel");
            throw null;
         }

         String regionCode = me.getCurrentLanguage();
         query = "+".concat(retrofit2.d_2.l(digits, regionCode != null ? regionCode : ""));
      } else if (query != null && query.length() > 0) {
         String firstChar = query.substring(0, 1);
         // A leading 0 is replaced by the user's country code
         if (Objects.equals(firstChar, "0")) {
            MeViewModel me = this.meViewModel;
            if (me == null) {
               e7.t0_2.J("meViewModel");
               throw null;
            }

            RingoverApiResponse.UserResponse user = (RingoverApiResponse.UserResponse) me.getEventsLiveData().getValue();
            if (user != null) {
               RingoverApiResponse.UserSettingsResponse settings = user.getSettings();
               Integer userCountryCode = settings != null ? settings.getCc() : null;
               String rest = query.substring(1);
               // This is plain string joining. With country code 33, "0612" becomes "33612". If
               // settings or the code is missing, the prefix becomes "null", as in "null612".
               // Without a loaded user the query is left unchanged.
               query = userCountryCode + rest;
            }
         }
      }

      cc.a_2 logger = cc.c_2.a;
      logger.a("searchContacts => query: " + query);
      // A null query, which needs both a null callNumber and a rejected number check, starts no
      // search.
      if (query != null) {
         // hasPermission stays true only when d0.g_2.a returns 0 for READ_CONTACTS.
         if (d0.g_2.a(this.context, "android.permission.READ_CONTACTS") != 0) {
            hasPermission = false;
         }

         logger.a("searchContacts => completed : hasPermissionReadContact: " + hasPermission);
         ContactsDetailInteractor externalContactsUseCase = this.externalContactsUseCase;
         io.reactivex.disposables.Disposable disposable;
         if (hasPermission) {
            io.reactivex.Observable externalContacts = ((io.reactivex.Single) externalContactsUseCase.execute(new SearchParams(0, query))).toObservable();
            MeViewModel me = this.meViewModel;
            if (me == null) {
               e7.t0_2.J("meViewModel");
               throw null;
            }

            RingoverApiResponse.UserResponse user = (RingoverApiResponse.UserResponse) me.getEventsLiveData().getValue();
            if (user != null) {
               RingoverApiResponse.UserSettingsResponse settings = user.getSettings();
               if (settings != null) {
                  countryCode = settings.getCc();
               }
            }

            // The country code may be null when the user or settings are missing.
            PhoneContactsParams params = new PhoneContactsParams(query, countryCode);
            io.reactivex.Observable phoneContacts = ((io.reactivex.Single) this.phoneContactsUseCase.execute(params)).toObservable();
            DialerFragmentViewModelImpl$searchContacts$2$1 combiner = DialerFragmentViewModelImpl$searchContacts$2$1.c;
            // The external and phone replies are joined by a BiFunctionAdapter, so the onNext
            // callback runs only after both have answered.
            n9.f_2 combined = n9.f_2.e(externalContacts, phoneContacts, new BiFunctionAdapter(combiner, 18)).h(o9.c_2.a())
                  .l(ca.e_2.b);
            ConsumerAdapter onNext = new ConsumerAdapter(5, new DialerFragmentViewModelImpl$searchContacts$2$2(this, query));
            ConsumerAdapter onError = new ConsumerAdapter(6, DialerFragmentViewModelImpl$searchContacts$2$3.c);
            LambdaObserver observer = new LambdaObserver(onNext, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
            disposable = observer;
            combined.j(observer);
         } else {
            // Without the permission, only the external search runs, with a Single observer and
            // its own callbacks.
            io.reactivex.Single externalRequest = ((io.reactivex.Single) externalContactsUseCase.execute(new SearchParams(0, query))).observeOn(o9.c_2.a()).subscribeOn(ca.e_2.b);
            ConsumerAdapter onSuccess = new ConsumerAdapter(7, new DialerFragmentViewModelImpl$searchContacts$2$4(this, query));
            ConsumerAdapter onError = new ConsumerAdapter(8, DialerFragmentViewModelImpl$searchContacts$2$5.c);
            ConsumerSingleObserver observer = new ConsumerSingleObserver(onSuccess, onError);
            disposable = observer;
            externalRequest.subscribe(observer);
         }

         // Each search cancels the previous one, so replies to older queries are dropped; the
         // length check in searchContactsResult still applies.
         if (this.searchDisposable != null) {
            this.searchDisposable.dispose();
         }

         this.searchDisposable = disposable;
         // The new observer is also added to disposables, so onCleared reaches it through
         // disposables.d.
         this.disposables.c(disposable);
      }

   }

   @Override
   public final void setCallNumber(String number) {
      // number must be non-null: String.concat throws NullPointerException on null.
      cc.c_2.a.a("setCallNumber => number: ".concat(number));
      // An empty string is stored as null, so the other methods can test for null alone.
      this.callNumber = number.length() == 0 ? null : number;
      this.updateDialerData();
   }

   @Override
   public final void setNumberFromDeepLink(String number) {
      // Parses a number received from a deep link with the user's country code. If retrofit2.d_2.q
      // returns null, the raw number is used. The number is then stored and shown with
      // DialerStateText. Needs meViewModel, like the methods above.
      cc.c_2.a.a("setNumberFromDeepLink => number: ".concat(number));
      MeViewModel me = this.meViewModel;
      Integer countryCode = null;
      if (me == null) {
         e7.t0_2.J("meViewModel");
         throw null;
      }

      RingoverApiResponse.UserResponse user = (RingoverApiResponse.UserResponse) me.getEventsLiveData().getValue();
      if (user != null) {
         RingoverApiResponse.UserSettingsResponse settings = user.getSettings();
         if (settings != null) {
            countryCode = settings.getCc();
         }
      }

      String parsedNumber = retrofit2.d_2.q(this.context, number, countryCode);
      if (parsedNumber != null) {
         number = parsedNumber;
      }

      this.setCallNumber(number);
      this.navigationEvents.setValue(new DialerStateText(number));
   }

   @Override
   public final void setParentViewModel(NavigationViewModel viewModel) {
      // Only the first parent is kept. stateDialpad is rebuilt on every call from that call's
      // viewModel, so after a second call with another view model, updates still go to the first
      // parent while stateDialpad follows the second.
      if (this.parentViewModel == null) {
         this.parentViewModel = viewModel;
      }

      this.stateDialpad = androidx.lifecycle.q0_2.e(viewModel.getDialpadState(), new DialerFragmentViewModelImpl$setParentViewModel$1(this));
   }

   @Override
   public final void updateState() {
      cc.c_2.a.a("updateState =>");
      MeViewModel me = this.meViewModel;
      if (me == null) {
         e7.t0_2.J("meViewModel");
         throw null;
      }

      RingoverApiResponse.UserResponse user = (RingoverApiResponse.UserResponse) me.getEventsLiveData().getValue();
      if (user != null) {
         MeViewModel meForNumbers = this.meViewModel;
         if (meForNumbers == null) {
            e7.t0_2.J("meViewModel");
            throw null;
         }

         Iterator iterator = meForNumbers.getOutputNumbers().iterator();
         OutputNumber selectedNumber = null;
         while (iterator.hasNext()) {
            OutputNumber outputNumber = (OutputNumber) iterator.next();
            if (outputNumber.selected) {
               selectedNumber = outputNumber;
               break;
            }
         }

         if (selectedNumber != null) {
            cc.a_2 logger = cc.c_2.a;
            logger.a("meViewModel.me => outputNumbers selected: " + selectedNumber);
            // A selected number with a null id hides the out number; with no selected number,
            // hideOutNumber keeps its previous value and the parent is not updated.
            boolean hide = selectedNumber.id == null;
            logger.a("setHideOutNumber => hide: " + hide);
            this.hideOutNumber = hide;
            this.updateDialerData();
         }

         // Power dialer needs user, settings and team permissions, plus campaign calls
         boolean powerDialerEnabled = false;
         // Power dialer is enabled only when the user permission, the user setting, the team
         // permission and the team campaign-call permission are all true; any missing object
         // counts as false.
         RingoverApiResponse.UserPermissionsResponse permissions = user.getPermissions();
         if (permissions != null ? permissions.isPowerDialer() : false) {
            RingoverApiResponse.UserSettingsResponse settings = user.getSettings();
            if (settings != null ? settings.isPowerDialer() : false) {
               RingoverApiResponse.UserTeamResponse team = user.getTeam();
               RingoverApiResponse.UserTeamPermissionsResponse teamPermissions;
               boolean teamPowerDialer;
               if (team != null && (teamPermissions = team.getPermissions()) != null) {
                  teamPowerDialer = teamPermissions.isPowerDialer();
               } else {
                  teamPowerDialer = false;
               }

               if (teamPowerDialer) {
                  RingoverApiResponse.UserTeamResponse campaignTeam = user.getTeam();
                  RingoverApiResponse.UserTeamPermissionsResponse campaignPermissions;
                  if (campaignTeam != null && (campaignPermissions = campaignTeam.getPermissions()) != null) {
                     powerDialerEnabled = campaignPermissions.isCampaignCall();
                  } else {
                     powerDialerEnabled = false;
                  }
               }
            }
         }

         PowerDialerState campaignStatus = PersistenceManager.getInstance().getPowerDialerCampaignStatus();
         DialerFragmentViewModelInterface.PowerDialerStatus status;
         if (Objects.equals(campaignStatus, com.rennotor.appcore.PowerDialerStatus.PAUSED)) {
            status = DialerFragmentViewModelInterface.PowerDialerStatus.Paused;
         } else if (Objects.equals(campaignStatus, com.rennotor.appcore.PowerDialerStatus.STARTED)) {
            status = DialerFragmentViewModelInterface.PowerDialerStatus.Started;
         } else {
            // Any status other than PAUSED, STARTED or null ends in NoWhenBranchMatchedException;
            // null means Stopped.
            if (campaignStatus != null) {
               throw new NoWhenBranchMatchedException();
            }
            status = DialerFragmentViewModelInterface.PowerDialerStatus.Stopped;
         }

         RingoverApiResponse.PhoneNumberResponse.PhoneNumberType standard = RingoverApiResponse.PhoneNumberResponse.PhoneNumberType.Standard;
         // The number is shown for any selected output number, but label and color only for the
         // Standard type. With no selected number, all three are null.
         boolean isStandard = (selectedNumber != null ? selectedNumber.type : null) == standard;
         this.dialerState.setValue(new DialerViewState(selectedNumber != null ? selectedNumber.number : null,
               isStandard && selectedNumber != null ? selectedNumber.label : null,
               isStandard && selectedNumber != null ? selectedNumber.color : null,
               powerDialerEnabled, status));
      }
   }

   /**
    * Pushes the current dialer data to the parent, then posts EmptyState. It then hands the chosen
    * contact to the parent, which is skipped when no parent is set.
    */
   public final void makeCallFromSearchContact(ContactItemViewObject contact) {
      cc.c_2.a.a(AppUtils.concatContactItem("makeCallFromSearchContact => contact: ", contact));
      this.updateDialerData();
      this.navigationEvents.setValue(EmptyState.INSTANCE);
      NavigationViewModel parent = this.parentViewModel;
      if (parent != null) {
         parent.onContactSelected(contact);
      }

   }

   /**
    * Sends callNumber, hideOutNumber and dialpadVisible to the parent, sending "" when no number
    * is typed. Without a parent, from setParentViewModel, it only logs.
    */
   public final void updateDialerData() {
      StringBuilder logMessage = new StringBuilder("updateDialerData => callNumber: ");
      logMessage.append(this.callNumber);
      logMessage.append(", hideOutNumber: ");
      logMessage.append(this.hideOutNumber);
      logMessage.append(", isDialpadVisible: ");
      logMessage.append(this.dialpadVisible);
      cc.c_2.a.a(logMessage.toString());
      NavigationViewModel parent = this.parentViewModel;
      if (parent != null) {
         String number = this.callNumber;
         if (number == null) {
            number = "";
         }

         parent.onDialNumber(number, this.hideOutNumber, this.dialpadVisible);
      }

   }
}
