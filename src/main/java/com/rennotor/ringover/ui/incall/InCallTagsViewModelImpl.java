package com.rennotor.ringover.ui.incall;

import android.content.Context;

import com.rennotor.appcore.business.call.CallInfoParams;
import com.rennotor.appcore.business.call.GetCallInfoUseCase;
import com.rennotor.appcore.business.calllogs.AddCallLogNotesParams;
import com.rennotor.appcore.business.calllogs.AddCallLogNotesUseCase;
import com.rennotor.appcore.business.calllogs.AddCallLogTagParams;
import com.rennotor.appcore.business.calllogs.AddCallLogTagUseCase;
import com.rennotor.appcore.business.calllogs.RemoveCallLogTagParams;
import com.rennotor.appcore.business.calllogs.RemoveCallLogTagUseCase;
import com.rennotor.appcore.business.contacts.GetTeamTagsUseCase;
import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.ringover.AppUtils;
import com.rennotor.ringover.business.DispatchRunnable;
import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.business.RingoverCall;
import com.rennotor.ringover.business.SipViewModel;
import com.rennotor.ringover.ui.components.TagItemViewObject;

import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.observers.LambdaObserver;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import app.logging.Loggers;
import app.logging.MulticastLogger;

/**
 * View model for in-call notes and tags; every action needs parentViewModel to expose a current
 * call that has a Ringover call id.
 */
public final class InCallTagsViewModelImpl extends InCallSetupViewModel {
   public final GetCallInfoUseCase getCallInfoUseCase;
   public final AddCallLogNotesUseCase addCallLogNotesUseCase;
   public final GetTeamTagsUseCase getTeamTagsUseCase;
   public final AddCallLogTagUseCase addCallLogTagUseCase;
   public final RemoveCallLogTagUseCase removeCallLogTagUseCase;
   public MeViewModel meViewModel;
   public InCallViewModelInterface parentViewModel;
   public final androidx.lifecycle.d0_2 callState = new androidx.lifecycle.d0_2();
   public final androidx.lifecycle.d0_2 tagsState = new androidx.lifecycle.d0_2();
   public final androidx.lifecycle.d0_2 errorState = new androidx.lifecycle.d0_2();
   public final p9.a_2 disposables = new p9.a_2();

   @Override
   public final void onCleared() {
      this.disposables.d();
   }

   public InCallTagsViewModelImpl(Context context, GetCallInfoUseCase getCallInfoUseCase, AddCallLogNotesUseCase addCallLogNotesUseCase, GetTeamTagsUseCase getTeamTagsUseCase, AddCallLogTagUseCase addCallLogTagUseCase, RemoveCallLogTagUseCase removeCallLogTagUseCase) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(getCallInfoUseCase, "getCallInfoUseCase");
      Intrinsics.checkNotNullParameter(addCallLogNotesUseCase, "addCallLogNotesUseCase");
      Intrinsics.checkNotNullParameter(getTeamTagsUseCase, "getTeamTagsUseCase");
      Intrinsics.checkNotNullParameter(addCallLogTagUseCase, "addCallLogTagUseCase");
      Intrinsics.checkNotNullParameter(removeCallLogTagUseCase, "removeCallLogTagUseCase");
      this.getCallInfoUseCase = getCallInfoUseCase;
      this.addCallLogNotesUseCase = addCallLogNotesUseCase;
      this.getTeamTagsUseCase = getTeamTagsUseCase;
      this.addCallLogTagUseCase = addCallLogTagUseCase;
      this.removeCallLogTagUseCase = removeCallLogTagUseCase;
      // Initial state has no tags, no call tags and no notes, so the first updateState fetches the
      // team tag list too.
      this.callState.i(new InCallNotesState(false, false, (List)null, (String)null, (List)null, false));
   }

   @Override
   public final void initState(MeViewModel meViewModel, SipViewModel sipViewModel) {
      Intrinsics.checkNotNullParameter(meViewModel, "meViewModel");
      Intrinsics.checkNotNullParameter(sipViewModel, "sipViewModel");
      Loggers.multiLogger.debug("initState => ");
      // sipViewModel is only null-checked, never stored.
      this.meViewModel = meViewModel;
   }

   @Override
   public final androidx.lifecycle.x_2 getAddCallTagsState() {
      return this.tagsState;
   }

   @Override
   public final androidx.lifecycle.x_2 getNotesState() {
      return this.callState;
   }

   @Override
   public final androidx.lifecycle.d0_2 getErrorState() {
      return this.errorState;
   }

   @Override
   public final void setParentViewModel(InCallViewModelInterface viewModel) {
      Intrinsics.checkNotNullParameter(viewModel, "viewModel");
      // Only the first parent is kept.
      if (this.parentViewModel == null) {
         this.parentViewModel = viewModel;
      }

   }

   @Override
   public final void updateState() {
      InCallViewModelInterface parent = this.parentViewModel;
      RingoverCall call;
      Unit result;
      if (parent != null && (call = parent.getCurrentCall()) != null) {
         MulticastLogger logger = Loggers.multiLogger;
         logger.debug(AppUtils.concatCall("updateState => parent ringoverCall: ", call));
         RingoverApiResponse.CallIdResponse callIdResponse = call.ringoverCallId;
         // result becomes non-null once a current call exists, so a missing call id does not log
         // the "No parent current call" error.
         result = Unit.INSTANCE;
         if (callIdResponse != null) {
            String callId = callIdResponse.getCallId();
            if (callId != null) {
               int ordinal = call.direction.ordinal();
               String direction;
               // Direction ordinal 0 maps to "in", 1 to "out"; any other value throws.
               if (ordinal != 0) {
                  if (ordinal != 1) {
                     throw new NoWhenBranchMatchedException();
                  }

                  direction = "out";
               } else {
                  direction = "in";
               }

               InCallNotesState current = (InCallNotesState)this.callState.d();
               p9.a_2 disposables = this.disposables;
               GetCallInfoUseCase callInfoUseCase = this.getCallInfoUseCase;
               List tagList;
               Unit handled;
               // With a cached team tag list only call info is refetched, and the cached list is
               // handed to the success handler.
               if (current != null && (tagList = current.tagList) != null) {
                  logger.debug("getCallInfo => all ready have tags list, update only call info.");
                  io.reactivex.internal.operators.single.i_2 scheduled = callInfoUseCase.createSingle(new CallInfoParams(callId, direction)).d(o9.c_2.a()).h(ca.e_2.b);
                  GetCallInfoSuccessHandler onSubscribeBlock = new GetCallInfoSuccessHandler(this);
                  Consumer1Adapter onSubscribe = new Consumer1Adapter(5, onSubscribeBlock);
                  io.reactivex.internal.operators.single.d_2 withSubscribe = new io.reactivex.internal.operators.single.d_2(scheduled, onSubscribe, 1);
                  ViewModelAction onFinally = new ViewModelAction(this, 0);
                  n9.n_2 single = new io.reactivex.internal.operators.single.i_2(withSubscribe, onFinally, 2);
                  GetCallInfoResultHandler onSuccessBlock = new GetCallInfoResultHandler(this, tagList);
                  Consumer1Adapter onSuccess = new Consumer1Adapter(6, onSuccessBlock);
                  GetCallInfoErrorHandler onErrorBlock = new GetCallInfoErrorHandler(this);
                  Consumer1Adapter onError = new Consumer1Adapter(7, onErrorBlock);
                  ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
                  single.f(observer);
                  Intrinsics.checkNotNullParameter(disposables, "disposables");
                  // Registering the observer ties the request to this view model, so onCleared
                  // disposes it.
                  disposables.c(observer);
                  handled = result;
               } else {
                  handled = null;
               }

               // First load, or a state without tags: call info and team tags are fetched together
               // and combined with the current call.
               if (handled == null) {
                  logger.debug("getCallInfo => first call, need retrieve tags list and call info.");
                  n9.f_2 callInfo = callInfoUseCase.createSingle(new CallInfoParams(callId, direction)).i();
                  n9.f_2 teamTags = ((n9.n_2)this.getTeamTagsUseCase.execute(null)).i();
                  CombineCallInfoTeamTagsFunction combinerBlock = new CombineCallInfoTeamTagsFunction(call);
                  io.reactivex.internal.operators.observable.c0_2 combined = n9.f_2.e(callInfo, teamTags, new Function2Adapter(combinerBlock, 1)).h(o9.c_2.a()).l(ca.e_2.b);
                  GetCallInfoCombinedSuccessHandler onSubscribeBlock = new GetCallInfoCombinedSuccessHandler(this);
                  Consumer1Adapter onSubscribe = new Consumer1Adapter(8, onSubscribeBlock);
                  t9.a_2 noOpAction = com.bumptech.glide.c_2.o;
                  n9.f_2 withSubscribe = new io.reactivex.internal.operators.observable.e_2(combined, onSubscribe, noOpAction, 1);
                  ViewModelAction onFinally = new ViewModelAction(this, 1);
                  b8.a_2 noOpConsumer = com.bumptech.glide.c_2.p;
                  GetCallInfoCombinedResultHandler onNextBlock = new GetCallInfoCombinedResultHandler(this);
                  Consumer1Adapter onNext = new Consumer1Adapter(9, onNextBlock);
                  GetCallInfoCombinedErrorHandler onErrorBlock = new GetCallInfoCombinedErrorHandler(this);
                  Consumer1Adapter onError = new Consumer1Adapter(10, onErrorBlock);
                  LambdaObserver observer = new LambdaObserver<>(onNext, onError);
                  try {
                     withSubscribe.j(new io.reactivex.internal.operators.observable.f_2(observer, noOpConsumer, noOpConsumer, noOpAction, onFinally));
                  } catch (NullPointerException e) {
                     throw e;
                  } catch (Throwable e) {
                     throw AppUtils.toNullPointerException(e, e, "Actually not, but can't throw other exceptions due to RS", e);
                  }

                  Intrinsics.checkNotNullParameter(disposables, "disposables");
                  disposables.c(observer);
               }
            }
         }
      } else {
         result = null;
      }

      if (result == null) {
         Loggers.multiLogger.error("updateState => No parent current call");
      }

   }

   @Override
   public final void updateCallTags(List tagsList) {
      Intrinsics.checkNotNullParameter(tagsList, "tagsList");
      InCallViewModelInterface parent = this.parentViewModel;
      List oldCallTags = null;
      Unit result = null;
      if (parent != null) {
         RingoverCall call = parent.getCurrentCall();
         if (call != null) {
            MulticastLogger logger = Loggers.multiLogger;
            logger.debug(AppUtils.concatCall("updateCallTags => parent ringoverCall: ", call));
            androidx.lifecycle.x_2 state = this.callState;
            InCallNotesState current = (InCallNotesState)state.d();
            if (current != null) {
               // The previous call tags are only logged; newSelected starts as a fresh list.
               oldCallTags = current.callTags;
            }

            ArrayList newSelected = AppUtils.logAndNewList(logger, AppUtils.concatList("updateCallTags => old callTags selected: ", oldCallTags), new Object[0]);
            Iterable tags = (Iterable)tagsList;
            ArrayList selectedTags = new ArrayList<>();
            // Keeps only tags the user ticked.
            for (Object item : tags) {
               if (((TagItemViewObject)item).isSelected()) {
                  selectedTags.add(item);
               }
            }

            for (Object item : selectedTags) {
               TagItemViewObject selectedTag = (TagItemViewObject)item;
               InCallNotesState latest = (InCallNotesState)state.d();
               List callTags;
               // Reread per tag from the latest state; missing state counts as no call tags.
               if (latest == null || (callTags = latest.callTags) == null) {
                  callTags = EmptyList.INSTANCE;
               }

               boolean alreadySelected = false;
               for (Object existing : callTags) {
                  if (Intrinsics.areEqual(((TagItemViewObject)existing).getId(), selectedTag.getId())) {
                     alreadySelected = true;
                     break;
                  }
               }

               // Only tags not already on the call are added, so reselecting an existing tag sends
               // no request.
               if (!alreadySelected) {
                  newSelected.add(selectedTag);
               }
            }

            Loggers.multiLogger.error(android.support.v4.media.c_2.o("updateCallTags => new callTags selected: ", newSelected));
            ArrayList newUnselected = new ArrayList<>();
            InCallNotesState latest = (InCallNotesState)state.d();
            List callTags;
            if (latest == null || (callTags = latest.callTags) == null) {
               callTags = EmptyList.INSTANCE;
            }

            // A call tag the user unticked becomes a removal; the same id listed twice in tagsList
            // yields two removals.
            for (TagItemViewObject tag : (List<TagItemViewObject>)callTags) {
               ArrayList matches = new ArrayList<>();
               for (Object item : tags) {
                  TagItemViewObject candidate = (TagItemViewObject)item;
                  if (Intrinsics.areEqual(candidate.getId(), tag.getId()) && !candidate.isSelected()) {
                     matches.add(item);
                  }
               }

               newUnselected.addAll(matches);
            }

            Loggers.multiLogger.debug(android.support.v4.media.c_2.o("updateCallTags => new callTags unselected: ", newUnselected));
            // No request is sent when nothing changed.
            if (!newSelected.isEmpty() || !newUnselected.isEmpty()) {
               RingoverApiResponse.CallIdResponse callIdResponse = call.ringoverCallId;
               if (callIdResponse != null) {
                  String callId = callIdResponse.getCallId();
                  if (callId != null) {
                     // Adds come before removals in one merged completable, completing when all
                     // finish.
                     ArrayList observables = new ArrayList<>();
                     for (TagItemViewObject tag : (ArrayList<TagItemViewObject>)newSelected) {
                        observables.add(this.addCallLogTagUseCase.createCompletable(new AddCallLogTagParams(callId, tag.getId())));
                     }

                     for (TagItemViewObject tag : (ArrayList<TagItemViewObject>)newUnselected) {
                        observables.add(this.removeCallLogTagUseCase.createCompletable(new RemoveCallLogTagParams(callId, tag.getId())));
                     }

                     io.reactivex.internal.operators.completable.d_2 scheduled = new io.reactivex.internal.operators.completable.c_2(observables, 0).b(o9.c_2.a()).f(ca.e_2.b);
                     UpdateCallTagsSuccessHandler onSubscribeBlock = new UpdateCallTagsSuccessHandler(this);
                     Consumer1Adapter onSubscribe = new Consumer1Adapter(13, onSubscribeBlock);
                     t9.a_2 noOpAction = com.bumptech.glide.c_2.o;
                     n9.a_2 completable = new io.reactivex.internal.operators.completable.f_2(scheduled, onSubscribe, noOpAction);
                     ViewModelAction onComplete = new ViewModelAction(this, 3);
                     UpdateCallTagsErrorHandler onErrorBlock = new UpdateCallTagsErrorHandler(this);
                     Consumer1Adapter onError = new Consumer1Adapter(14, onErrorBlock);
                     CallbackCompletableObserver observer = new CallbackCompletableObserver(onError, onComplete);
                     completable.d(observer);
                     p9.a_2 disposables = this.disposables;
                     Intrinsics.checkNotNullParameter(disposables, "disposables");
                     disposables.c(observer);
                  }
               }
            }

            // Set even when no call id exists, so only a missing call is logged as an error.
            result = Unit.INSTANCE;
         }
      }

      if (result == null) {
         Loggers.multiLogger.error("updateCallTags => No parent current call");
      }

   }

   @Override
   public final void clickOnAddCallNotes(String text) {
      InCallViewModelInterface parent = this.parentViewModel;
      RingoverCall call;
      Unit result;
      if (parent != null && (call = parent.getCurrentCall()) != null) {
         Loggers.multiLogger.debug(AppUtils.concatCall("clickOnAddCallNotes => parent ringoverCall: ", call));
         RingoverApiResponse.CallIdResponse callIdResponse = call.ringoverCallId;
         if (callIdResponse != null) {
            String callId = callIdResponse.getCallId();
            if (callId != null) {
               // The text is passed as given with no null or empty check.
               AddCallLogNotesParams params = new AddCallLogNotesParams(callId, text);
               io.reactivex.internal.operators.completable.d_2 scheduled = this.addCallLogNotesUseCase.createCompletable(params).b(o9.c_2.a()).f(ca.e_2.b);
               AddCallNotesSuccessHandler onSubscribeBlock = new AddCallNotesSuccessHandler(this);
               Consumer1Adapter onSubscribe = new Consumer1Adapter(11, onSubscribeBlock);
               t9.a_2 noOpAction = com.bumptech.glide.c_2.o;
               io.reactivex.internal.operators.completable.f_2 withSubscribe = new io.reactivex.internal.operators.completable.f_2(scheduled, onSubscribe, noOpAction);
               ViewModelAction onFinally = new ViewModelAction(this, 2);
               b8.a_2 noOpConsumer = com.bumptech.glide.c_2.p;
               n9.a_2 completable = new io.reactivex.internal.operators.completable.f_2(withSubscribe, noOpConsumer, onFinally);
               // The completion callback receives the submitted text.
               DispatchRunnable onComplete = new DispatchRunnable(7, this, text);
               AddCallNotesErrorHandler onErrorBlock = new AddCallNotesErrorHandler(this);
               Consumer1Adapter onError = new Consumer1Adapter(12, onErrorBlock);
               CallbackCompletableObserver observer = new CallbackCompletableObserver(onError, onComplete);
               completable.d(observer);
               p9.a_2 disposables = this.disposables;
               Intrinsics.checkNotNullParameter(disposables, "disposables");
               disposables.c(observer);
            }
         }

         result = Unit.INSTANCE;
      } else {
         result = null;
      }

      if (result == null) {
         Loggers.multiLogger.error("clickOnAddCallNotes => No parent current call");
      }

   }

   /**
    * Called once the tag additions and removals are all done: ends the progress and reloads the
    * call's tags.
    */
   public final void onCallTagsMerged() {
      this.errorState.i(Boolean.FALSE);
      updateState();
   }

   /**
    * Drops the cached team tag list and reloads, so the next state carries a fresh tag list.
    */
   @Override
   public final void clearTags() {
      InCallNotesState current = (InCallNotesState)this.callState.d();
      if (current != null) {
         this.callState.i(new InCallNotesState(current.isNoteAndTagVisible, current.isCanAddTag, null, current.callNotes, current.callTags, current.canAddNote));
      }
      updateState();
   }

   @Override
   public final void clickOnAddCallTags() {
      InCallViewModelInterface parent = this.parentViewModel;
      RingoverCall call;
      Unit result;
      if (parent != null && (call = parent.getCurrentCall()) != null) {
         Loggers.multiLogger.debug(AppUtils.concatCall("clickOnAddCallTags => parent ringoverCall: ", call));
         androidx.lifecycle.x_2 state = this.callState;
         InCallNotesState current = (InCallNotesState)state.d();
         // Without a loaded state nothing is emitted.
         if (current != null) {
            ArrayList tagItems = new ArrayList<>();
            InCallNotesState latest = (InCallNotesState)state.d();
            List callTags;
            if (latest == null || (callTags = latest.callTags) == null) {
               callTags = EmptyList.INSTANCE;
            }

            List tagList = current.tagList;
            if (tagList != null) {
               for (RingoverApiResponse.TagResponse response : (List<RingoverApiResponse.TagResponse>)tagList) {
                  String id = response.getId();
                  // Tags without an id are dropped from the list.
                  if (id != null) {
                     String name = response.getName();
                     String color = response.getColor();
                     // A team tag is shown as selected when the call already carries it
                     boolean selected = false;
                     for (Object tag : callTags) {
                        if (Intrinsics.areEqual(((TagItemViewObject)tag).getId(), response.getId())) {
                           selected = true;
                           break;
                        }
                     }

                     tagItems.add(new TagItemViewObject(id, name, color, selected));
                  }
               }
            }

            Loggers.multiLogger.debug(android.support.v4.media.c_2.o("getTags => tag list: ", tagItems));
            // An empty tag list emits no state, so observers keep the previous value.
            if (!tagItems.isEmpty()) {
               this.tagsState.i(new ParticipantsList(tagItems));
            }
         }

         result = Unit.INSTANCE;
      } else {
         result = null;
      }

      if (result == null) {
         Loggers.multiLogger.error("clickOnAddCallTags => No parent current call");
      }

   }
}
