/*
 * Backs the push-SMS compose screen: it keeps an in-progress PushSmsDraft in formLiveData, sets
 * its sender from a chosen brand and its recipient from typed digits or cached contacts, and posts
 * the message through PostUserPushSmsMessageUseCase. One-off signals such as going back, opening
 * pickers, errors and retry requests go out through eventLiveData, apart from the draft. Each
 * asynchronous call is an RxJava chain whose handler objects receive this instance, and its
 * observer is added to disposables, on which onCleared calls d(). In this class a new draft is
 * only created by setFromBrand. initState must run before setDialerNumber or clickOnPostMessage,
 * because both read meViewModel, which only initState assigns.
 */
package com.rennotor.ringover.ui.conversations.pushsms;

import android.content.Context;

import app.logging.Loggers;
import app.logging.MulticastLogger;
import params.PostUserPushSmsMessageParams;

import com.rennotor.appcore.CacheHelper;
import com.rennotor.appcore.business.conversations.GetBrandsUseCase;
import com.rennotor.appcore.business.conversations.PostUserPushSmsMessageUseCase;
import com.rennotor.appcore.network.RingoverApiRequest;
import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.ringover.AppUtils;
import com.rennotor.ringover.R;
import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.business.TeamSocialServicesCallable;
import com.rennotor.ringover.ui.contacts.ImmediateListCallable;
import com.rennotor.ringover.ui.conversations.omnichannel.FunctionConsumer;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import tagging.TaggingManager;

import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.observers.LambdaObserver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.text.Regex;

public final class PushSmsViewModelImpl extends PushSmsViewModel2 {
   public final Context context;
   public final GetBrandsUseCase getBrandsUseCase;
   public final PostUserPushSmsMessageUseCase postUserPushSmsMessageUseCase;
   /**
    * Holds one mutable PushSmsDraft, null until first set; setFromBrand and setDialerNumber edit
    * that object in place and then call setValue with it again so observers see the change.
    */
   public final MutableLiveData<PushSmsDraft> formLiveData;
   public final MutableLiveData<Boolean> contactLiveData;
   /**
    * Carries one-off PushSmsEvent signals for the view, kept apart from the draft state in
    * formLiveData.
    */
   public final MutableLiveData<PushSmsEvent> eventLiveData;
   /**
    * Receives every observer built in this class, so onCleared reaches them all with one d() call.
    */
   public final p9.a_2 disposables;
   /**
    * Read by clickOnFrom and setFromBrand; no method in this class adds to it.
    */
   public final ArrayList<RingoverApiResponse.BrandResponse> brands;
   /**
    * Null until initState assigns it; clickOnPostMessage and setDialerNumber dereference it
    * without a check.
    */
   public MeViewModel meViewModel;

   public PushSmsViewModelImpl(Context context, GetBrandsUseCase getBrandsUseCase, PostUserPushSmsMessageUseCase postUserPushSmsMessageUseCase, TaggingManager taggingManager) {
      super();
      this.context = context;
      this.getBrandsUseCase = getBrandsUseCase;
      this.postUserPushSmsMessageUseCase = postUserPushSmsMessageUseCase;
      this.formLiveData = new MutableLiveData();
      this.contactLiveData = new MutableLiveData();
      this.eventLiveData = new MutableLiveData();
      this.disposables = new p9.a_2();
      this.brands = new ArrayList<>();
   }

   @Override
   public final void onCleared() {
      this.disposables.d();
   }

   @Override
   public final LiveData getUiState() {
      return this.contactLiveData;
   }

   /**
    * Returns eventLiveData, which carries every event this class posts, navigation and pickers as
    * well as errors.
    */
   @Override
   public final LiveData getErrorEvents() {
      return this.eventLiveData;
   }

   @Override
   public final LiveData getPhoneContacts() {
      // Returns formLiveData, the draft holding sender, recipient and send-enabled state.
      return this.formLiveData;
   }

   @Override
   public final void clickOnBack() {
      Loggers.multiLogger.debug("clickOnBack => ");
      this.eventLiveData.setValue(NavigateBackEvent.INSTANCE);
   }

   @Override
   public final void clickOnFrom() {
      Loggers.multiLogger.debug("clickOnFrom => ");
      ArrayList brands = this.brands;
      MutableLiveData events = this.eventLiveData;
      // The brand choice opens only when brands exist, preselecting the current draft's brandId,
      // or null with no draft; an empty list gives NoBrandsEvent instead.
      if (!brands.isEmpty()) {
         PushSmsDraft draft = (PushSmsDraft) this.formLiveData.getValue();
         // The event gets the same ArrayList instance, not a copy, so later changes to brands are
         // visible through it.
         events.setValue(new ShowBrandPickerEvent(brands, draft != null ? draft.brandId : null));
      } else {
         events.setValue(NoBrandsEvent.INSTANCE);
      }
   }

   /**
    * Validates the draft and sends the message. Each failure posts an ErrorEvent, except an empty
    * message or a missing draft, which return with no event.
    */
   @Override
   public final void clickOnPostMessage(String message) {
      MulticastLogger logger = Loggers.multiLogger;
      logger.debug("clickOnPostMessage => message: ".concat(message));
      if (message.length() > 0) {
         PushSmsDraft draft = (PushSmsDraft) this.formLiveData.getValue();
         if (draft != null) {
            ErrorEvent error;
            // Checks run in the order sender, recipient, then sendability, and the first failure
            // decides the error text; a draft with neither fromTitle nor toNumber reports only the
            // missing sender.
            if (draft.fromTitle == null) {
               error = new ErrorEvent("Acme Error\ncreateNewConversation => Failed, You must have from number setted.");
            } else if (draft.toNumber == null) {
               error = new ErrorEvent("Acme Error\ncreateNewConversation => Failed, You must defined a number for field: to.");
            } else {
               String toNumber = draft.toNumber;
               logger.debug("createNewConversation => toNumber: ".concat(toNumber));
               // The country code comes from the current user's settings and is null when the user
               // or its settings are absent; setDialerNumber does the same lookup.
               RingoverApiResponse.UserResponse user = (RingoverApiResponse.UserResponse) this.meViewModel.getEventsLiveData().getValue();
               RingoverApiResponse.UserSettingsResponse settings;
               Integer countryCode;
               if (user != null && (settings = user.getSettings()) != null) {
                  countryCode = settings.getCc();
               } else {
                  countryCode = null;
               }
               // Only a true result from retrofit2.d_2.s for this number and country code leads to
               // the send; false falls through to the cannot-send ErrorEvent.
               if (retrofit2.d_2.s(this.context, toNumber, countryCode)) {
                  String from = draft.fromTitle;
                  // fromTitle was checked non-null above, so the empty fallback is not reached
                  // here.
                  String fromName = from == null ? "" : from;
                  String to = draft.toNumber;
                  long toNumberValue;
                  if (to != null) {
                     // Dashes and dots are removed first, then the regex drops anything else that
                     // is not a digit, leaving digits for parseLong: "+33 6-12.34" becomes "+33
                     // 61234" and then 3361234. If no digits remain, or there are more than a long
                     // can hold, Long.parseLong throws NumberFormatException.
                     String stripped = to.replace("-", "").replace(".", "");
                     toNumberValue = Long.parseLong(new Regex("[^\\d.]").replace(stripped, ""));
                  } else {
                     toNumberValue = 0L;
                  }
                  // A missing team id and a missing current user both become 0 in the request.
                  Long draftTeamId = draft.teamId;
                  long teamId = draftTeamId != null ? draftTeamId.longValue() : 0L;
                  RingoverApiResponse.UserResponse sender = (RingoverApiResponse.UserResponse) this.meViewModel.getEventsLiveData().getValue();
                  long userId = sender != null ? sender.getId() : 0L;
                  RingoverApiRequest.PostPushSmsRequest request = new RingoverApiRequest.PostPushSmsRequest(fromName,
                        toNumberValue, message, teamId, userId);
                  PostUserPushSmsMessageParams params = new PostUserPushSmsMessageParams(request);
                  io.reactivex.Single scheduled = ((io.reactivex.Single) this.postUserPushSmsMessageUseCase.execute(params)).observeOn(o9.c_2.a()).subscribeOn(ca.e_2.b);
                  // PushMessageLoadingHandler and ResetFlagRunnable wrap the Single first; then
                  // ConsumerSingleObserver routes a success to PushMessageCompletedHandler and an
                  // error to PushMessageErrorHandler. Each handler is given this instance.
                  PushMessageLoadingHandler callback = new PushMessageLoadingHandler(this);
                  FunctionConsumer callbackConsumer = new FunctionConsumer(19, callback);
                  io.reactivex.internal.operators.single.d_2 withCallback = new io.reactivex.internal.operators.single.d_2(scheduled,
                        callbackConsumer, 1);
                  ResetFlagRunnable action = new ResetFlagRunnable(this, 1);
                  n9.n_2 chain = new io.reactivex.internal.operators.single.i_2(withCallback, action, 2);
                  PushMessageCompletedHandler onSuccess = new PushMessageCompletedHandler(this);
                  FunctionConsumer successConsumer = new FunctionConsumer(20, onSuccess);
                  FunctionConsumer errorConsumer = new FunctionConsumer(21, new PushMessageErrorHandler(this));
                  ConsumerSingleObserver observer = new ConsumerSingleObserver<>(successConsumer, errorConsumer);
                  chain.f(observer);
                  // The observer is a Disposable, so keeping it in disposables ties this request
                  // to the collection onCleared calls d() on.
                  this.disposables.c(observer);
                  // Returning here keeps the cannot-send ErrorEvent below for the failed check
                  // only.
                  return;
               }
               error = new ErrorEvent("Acme Error\ncreateNewConversation => Failed, can't send SMS to this number.");
            }
            this.eventLiveData.setValue(error);
         }
      }
   }

   @Override
   public final void clickOnTo() {
      Loggers.multiLogger.debug("clickOnTo => ");
      this.eventLiveData.setValue(OpenToPickerEvent.INSTANCE);
   }

   /**
    * Stores the current user's view model, then starts the brand request. The chain mirrors
    * clickOnPostMessage: BrandsLoadingHandler and ResetFlagRunnable wrap the Single, and
    * BrandsCompletedHandler or BrandsErrorHandler receives the outcome. Each call starts a new
    * request and adds another observer to disposables.
    */
   @Override
   public final void initState(MeViewModel meViewModel) {
      Loggers.multiLogger.debug("initState => ");
      this.meViewModel = meViewModel;
      io.reactivex.Single scheduled = ((io.reactivex.Single) this.getBrandsUseCase.execute(null)).observeOn(o9.c_2.a()).subscribeOn(ca.e_2.b);
      BrandsLoadingHandler callback = new BrandsLoadingHandler(this);
      FunctionConsumer callbackConsumer = new FunctionConsumer(16, callback);
      io.reactivex.internal.operators.single.d_2 withCallback = new io.reactivex.internal.operators.single.d_2(scheduled, callbackConsumer, 1);
      ResetFlagRunnable action = new ResetFlagRunnable(this, 0);
      n9.n_2 chain = new io.reactivex.internal.operators.single.i_2(withCallback, action, 2);
      BrandsCompletedHandler onSuccess = new BrandsCompletedHandler(this);
      FunctionConsumer successConsumer = new FunctionConsumer(17, onSuccess);
      BrandsErrorHandler onError = new BrandsErrorHandler(this);
      FunctionConsumer errorConsumer = new FunctionConsumer(18, onError);
      ConsumerSingleObserver observer = new ConsumerSingleObserver<>(successConsumer, errorConsumer);
      chain.f(observer);
      this.disposables.c(observer);
   }

   /**
    * Formats typed digits into the draft's recipient and sets toTitle to the unknown-contact
    * string, as no contact is chosen. A RetryEvent is posted when formatting returns null or when
    * no draft exists yet, so a typed number only sticks once setFromBrand has made a draft.
    */
   @Override
   public final void setDialerNumber(String number) {
      MulticastLogger logger = Loggers.multiLogger;
      logger.debug("setDialerNumber => number: ".concat(number));
      boolean updated = false;
      RingoverApiResponse.UserResponse user = (RingoverApiResponse.UserResponse) this.meViewModel.getEventsLiveData().getValue();
      RingoverApiResponse.UserSettingsResponse settings;
      Integer countryCode;
      if (user != null && (settings = user.getSettings()) != null) {
         countryCode = settings.getCc();
      } else {
         countryCode = null;
      }
      // 32 is the default-argument mask of the formatter
      Pair formatted = retrofit2.d_2.n(this.context, number, countryCode, true, false, 32);
      if (formatted != null) {
         logger.debug("setDialerNumber => formatted: " + formatted);
         MutableLiveData liveData = this.formLiveData;
         PushSmsDraft draft = (PushSmsDraft) liveData.getValue();
         if (draft != null) {
            draft.toTitle = this.context.getString(R.string.unknown_contact);
            // toNumber stays null unless the current user has a country code, in which case
            // retrofit2.d_2.q builds it from the Pair's second value; a null here makes a later
            // clickOnPostMessage report the missing recipient.
            String toNumber = null;
            RingoverApiResponse.UserResponse currentUser = (RingoverApiResponse.UserResponse) this.meViewModel.getEventsLiveData().getValue();
            if (currentUser != null) {
               RingoverApiResponse.UserSettingsResponse currentSettings = currentUser.getSettings();
               if (currentSettings != null) {
                  Number cc = currentSettings.getCc();
                  if (cc != null) {
                     toNumber = retrofit2.d_2.q(this.context, (String) formatted.getSecond(), cc.intValue());
                  }
               }
            }
            draft.toNumber = toNumber;
            // Here sending is enabled from the brand alone; setFromBrand makes the mirror check on
            // toNumber.
            draft.isSendEnabled = draft.brandId != null;
            liveData.setValue(draft);
            updated = true;
         }
      }
      if (!updated) {
         this.eventLiveData.setValue(RetryEvent.INSTANCE);
      }
   }

   /**
    * Applies the brand with the given id as sender; an id not found in brands does nothing and
    * posts no event.
    */
   @Override
   public final void setFromBrand(long id) {
      Loggers.multiLogger.debug(AppUtils.concatLong("setFromBrand => id: ", id));
      // Linear search that stops at the first brand whose id matches, so with duplicate ids the
      // earliest one wins.
      Iterator iterator = this.brands.iterator();
      Object found;
      while (true) {
         if (!iterator.hasNext()) {
            found = null;
            break;
         }
         found = iterator.next();
         if (((RingoverApiResponse.BrandResponse) found).getId() == id) {
            break;
         }
      }

      RingoverApiResponse.BrandResponse brand = (RingoverApiResponse.BrandResponse) found;
      if (brand != null) {
         MutableLiveData liveData = this.formLiveData;
         PushSmsDraft draft = (PushSmsDraft) liveData.getValue();
         String fromTitle = "";
         // An existing draft keeps its recipient and only has its brand fields replaced; a null
         // name becomes "" and a null team id becomes 0.
         if (draft != null) {
            draft.brandId = id;
            String name = brand.getName();
            draft.fromTitle = name != null ? name : fromTitle;
            Long teamId = brand.getTeamId();
            draft.teamId = teamId == null ? Long.valueOf(0L) : teamId;
            draft.isSendEnabled = draft.toNumber != null;
         } else {
            // With no draft yet, a new one is built from the brand id, name and team id, with the
            // remaining arguments null or defaulted.
            String name = brand.getName();
            Long teamId = brand.getTeamId();
            // 60 is the default-argument mask of the constructor
            draft = new PushSmsDraft(id, name != null ? name : fromTitle, null, null, null,
                  teamId != null ? teamId.longValue() : 0L, 60);
         }
         liveData.setValue(draft);
      }
   }

   /**
    * Reads the cached social services and external contacts, combines them and hands the result,
    * together with contactId, to ExternalContactsCompletedHandler. If either cache entry is
    * missing or of the wrong type, nothing is subscribed and no event is posted.
    */
   @Override
   public final void setToContactExternal(long contactId) {
      MulticastLogger logger = Loggers.multiLogger;
      logger.debug(AppUtils.logAndStartBuilder(logger,
            AppUtils.concatLong("setToContactExternal => contactId: ", contactId), new Object[0],
            "getCacheContactExternal => contactId: ").append(contactId).toString());
      CacheHelper cache = CacheHelper.instance;
      Object socialServices = cache.getObjectFromPath("SOCIAL_SERVICES");
      List contacts = null;
      RingoverApiResponse.TeamSocialServicesResponse response;
      if (socialServices instanceof RingoverApiResponse.TeamSocialServicesResponse) {
         response = (RingoverApiResponse.TeamSocialServicesResponse) socialServices;
      } else {
         response = null;
      }
      if (response != null) {
         TeamSocialServicesCallable servicesCallable = new TeamSocialServicesCallable(response, 8);
         io.reactivex.internal.operators.observable.o_2 servicesSource = new io.reactivex.internal.operators.observable.o_2(servicesCallable);
         Object cachedContacts = cache.getObjectFromPath("CONTACTS_EXTERNAL");
         if (cachedContacts instanceof List) {
            contacts = (List) cachedContacts;
         }
         if (contacts != null) {
            ImmediateListCallable contactsCallable = new ImmediateListCallable(11, contacts);
            // The BiFunction builds one SocialContactsData from the services response and the
            // contact list; both sources are callables over values already read from the cache.
            io.reactivex.internal.operators.observable.c0_2 combined = n9.f_2.e(servicesSource,
                  new io.reactivex.internal.operators.observable.o_2(contactsCallable),
                  (io.reactivex.functions.BiFunction<RingoverApiResponse.TeamSocialServicesResponse, List, SocialContactsData>) SocialContactsZipper.INSTANCE::invoke)
                  .h(o9.c_2.a()).l(ca.e_2.b);
            ExternalContactsLoadingHandler callback = new ExternalContactsLoadingHandler(this);
            FunctionConsumer callbackConsumer = new FunctionConsumer(22, callback);
            t9.a_2 defaultAction = com.bumptech.glide.c_2.o;
            n9.f_2 withCallback = new io.reactivex.internal.operators.observable.e_2(combined, callbackConsumer, defaultAction, 1);
            ResetFlagRunnable action = new ResetFlagRunnable(this, 2);
            b8.a_2 defaultConsumer = com.bumptech.glide.c_2.p;
            // contactId is used here only, captured by the result handler; errors go to the shared
            // ExternalContactsErrorHandler instance.
            ExternalContactsCompletedHandler onResult = new ExternalContactsCompletedHandler(contactId,
                  this);
            FunctionConsumer resultConsumer = new FunctionConsumer(23, onResult);
            FunctionConsumer errorConsumer = new FunctionConsumer(24, ExternalContactsErrorHandler.INSTANCE);
            LambdaObserver observer = new LambdaObserver(resultConsumer, errorConsumer, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
            // A NullPointerException passes through unchanged; any other Throwable is handed to
            // AppUtils.toNullPointerException and the result is thrown, for the reason the message
            // text gives.
            try {
               withCallback.j(new io.reactivex.internal.operators.observable.f_2(observer, defaultConsumer, defaultConsumer, defaultAction, action));
            } catch (NullPointerException e) {
               throw e;
            } catch (Throwable e) {
               throw AppUtils.toNullPointerException(e, e,
                     "Actually not, but can't throw other exceptions due to RS", e);
            }
            // As with the other requests, the observer is kept in disposables for onCleared.
            this.disposables.c(observer);
         }
      }
   }

   /**
    * Same pipeline as setToContactExternal, but over the single cached CONTACTS_PHONE list; a
    * missing or non-List entry means nothing happens.
    */
   @Override
   public final void setToContactPhone(long contactId) {
      Loggers.multiLogger.debug(AppUtils.concatLong("setToContactPhone => contactId: ", contactId));
      Object cachedContacts = CacheHelper.instance.getObjectFromPath("CONTACTS_PHONE");
      List contacts;
      if (cachedContacts instanceof List) {
         contacts = (List) cachedContacts;
      } else {
         contacts = null;
      }
      if (contacts != null) {
         ImmediateListCallable contactsCallable = new ImmediateListCallable(12, contacts);
         io.reactivex.internal.operators.observable.c0_2 scheduled = new io.reactivex.internal.operators.observable.o_2(contactsCallable)
               .h(o9.c_2.a()).l(ca.e_2.b);
         PhoneContactsLoadingHandler callback = new PhoneContactsLoadingHandler(this);
         FunctionConsumer callbackConsumer = new FunctionConsumer(25, callback);
         t9.a_2 defaultAction = com.bumptech.glide.c_2.o;
         n9.f_2 withCallback = new io.reactivex.internal.operators.observable.e_2(scheduled, callbackConsumer, defaultAction, 1);
         ResetFlagRunnable action = new ResetFlagRunnable(this, 3);
         b8.a_2 defaultConsumer = com.bumptech.glide.c_2.p;
         // contactId reaches only PhoneContactsCompletedHandler, which is given the emitted
         // contact list.
         PhoneContactsCompletedHandler onResult = new PhoneContactsCompletedHandler(contactId,
               this);
         FunctionConsumer resultConsumer = new FunctionConsumer(26, onResult);
         FunctionConsumer errorConsumer = new FunctionConsumer(27, PhoneContactsErrorHandler.INSTANCE);
         LambdaObserver observer = new LambdaObserver(resultConsumer, errorConsumer, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
         // Exceptions are handled as in setToContactExternal.
         try {
            withCallback.j(new io.reactivex.internal.operators.observable.f_2(observer, defaultConsumer, defaultConsumer, defaultAction, action));
         } catch (NullPointerException e) {
            throw e;
         } catch (Throwable e) {
            throw AppUtils.toNullPointerException(e, e, "Actually not, but can't throw other exceptions due to RS",
                  e);
         }
         this.disposables.c(observer);
      }
   }
}
