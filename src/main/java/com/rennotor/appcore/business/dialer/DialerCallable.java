/*
 * Runs one deferred job over two untyped slots, owner and data, and each branch casts them to the
 * types it expects. Codes 1 to 3 copy a filter screen's state into the view model's live filter
 * object and return that object. Code 4 hands a list to a handler and returns null. Code 5 queues
 * a push-message intent, starts the messaging service and returns a status code. Every other code
 * writes the data's text to a private file. The caller must pair each code with matching owner and
 * data types, because a mismatch only fails with ClassCastException once call() runs.
 */
package com.rennotor.appcore.business.dialer;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.util.Log;

import androidx.appcompat.widget.g4_2;

import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.appcore.sipmanager.SipManager;
import com.rennotor.ringover.ui.calllogs.CallLogsFiltersViewModelImpl;
import com.rennotor.ringover.ui.calllogs.CallLogsFilterState;
import com.rennotor.ringover.ui.components.TagItemViewObject;
import com.rennotor.ringover.ui.contacts.viewobjects.IvrContactItemViewObject;
import com.rennotor.ringover.ui.conversations.external.ConversationsExternalFiltersViewModel;
import com.rennotor.ringover.ui.conversations.external.ConversationsExternalFiltersState;
import com.rennotor.ringover.ui.conversations.omnichannel.ConversationsChannelFiltersViewModelImpl;
import com.rennotor.ringover.ui.conversations.omnichannel.ConversationFilterState;
import com.rennotor.ringover.ui.models.CallLogsFilters;
import com.rennotor.ringover.ui.models.ConversationsChannelFilters;
import com.rennotor.ringover.ui.models.ConversationsExternalFilters;
import com.google.android.play.core.assetpacks.l0_2;

import events.BlackListEvent;

import kotlin.jvm.internal.Intrinsics;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.Callable;

import kotlin.text.m_2;

import app.logging.Logger;

import messaging.ChooseNumberTemplateBinding;
import messaging.DialpadClickListener;
import messaging.WakefulServiceStarter;

import storage.DayItem;
import storage.StoreHolder;
import storage.StoredEntry;


// Runs one of several background tasks, selected by taskType, on owner and data.
public final class DialerCallable implements Callable {

    /**
     * taskType picks the branch in call(): 1 to 3 copy filter state into
     * view model filters, 4 forwards a list, 5 starts the messaging service, and any other value
     * writes data to a file.
     */
    public final int taskType;
    /**
     * The receiver of the task, which is a filter view model, the handler source, a Context or a
     * StoreHolder, depending on taskType.
     */
    public final Object owner;
    /**
     * The task's input, which is a filter state, a list, an Intent or a StoredEntry, depending on
     * taskType.
     */
    public final Object data;

    public DialerCallable(int taskType, Object owner, Object data) {
        this.taskType = taskType;
        this.owner = owner;
        this.data = data;
    }

    /**
     * Writes the entry's toString() as UTF-8 to store.fileName in the app's private files. Mode 0
     * is MODE_PRIVATE without append, so each call replaces the previous content. Holding the
     * DayItem monitor serializes this write with any other code that locks the same store. The
     * finally closes the stream even when write throws, and the IOException then propagates out of
     * call().
     */
    private final void persist() throws IOException {
        StoreHolder holder = (StoreHolder) this.owner;
        StoredEntry entry = (StoredEntry) this.data;
        DayItem store = holder.store;
        synchronized (store) {
            FileOutputStream stream = store.context.openFileOutput(store.fileName, 0);
            try {
                stream.write(entry.toString().getBytes("UTF-8"));
            } finally {
                stream.close();
            }
        }
    }

    @Override
    public final Object call() throws IOException {
        switch (this.taskType) {
            case 1: {
                CallLogsFiltersViewModelImpl viewModel = (CallLogsFiltersViewModelImpl) this.owner;
                CallLogsFilterState state = (CallLogsFilterState) this.data;
                // Fails fast if the view model or the state is null, before any filter is touched.
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(state, "$data");
                CallLogsFilters filters = viewModel.callLogsFilters;
                // When the view model has no filter object yet, nothing is changed and null is
                // returned.
                if (filters != null) {
                    CallLogsFilters.FilterType filterType;
                    // Personal takes precedence when both the personal and IVR boxes are checked.
                    // If neither is checked, the type is set to null.
                    if (state.isFilterPersoChecked) {
                        filterType = CallLogsFilters.FilterType.Personal;
                    } else if (state.isFilterIvrChecked) {
                        filterType = CallLogsFilters.FilterType.Standard;
                    } else {
                        filterType = null;
                    }

                    filters.setType(filterType);
                    // The IVR id list is rebuilt from scratch, so ids deselected since the last
                    // apply drop out.
                    filters.getIvrIds().clear();

                    for (IvrContactItemViewObject ivr : (List<IvrContactItemViewObject>) state.ivrListSelected) {
                        filters.getIvrIds().add(Long.valueOf(ivr.getId()));
                    }

                    // Each of the five statuses is synced in two steps: it is added if checked and
                    // absent, and removed if unchecked and present. This keeps duplicates out and
                    // leaves any other status untouched. For example, with incoming checked, the
                    // other four unchecked and status [Missed], Answered is added to give [Missed,
                    // Answered], then Missed is removed, leaving [Answered].
                    if (state.isFilterStatusIncomingChecked && !filters.getStatus().contains(RingoverApiResponse.CallLogResponse.CallLogStatus.Answered)) {
                        filters.getStatus().add(RingoverApiResponse.CallLogResponse.CallLogStatus.Answered);
                    }

                    if (!state.isFilterStatusIncomingChecked && filters.getStatus().contains(RingoverApiResponse.CallLogResponse.CallLogStatus.Answered)) {
                        filters.getStatus().remove(RingoverApiResponse.CallLogResponse.CallLogStatus.Answered);
                    }

                    if (state.isFilterStatusOutgoingChecked && !filters.getStatus().contains(RingoverApiResponse.CallLogResponse.CallLogStatus.Called)) {
                        filters.getStatus().add(RingoverApiResponse.CallLogResponse.CallLogStatus.Called);
                    }

                    if (!state.isFilterStatusOutgoingChecked && filters.getStatus().contains(RingoverApiResponse.CallLogResponse.CallLogStatus.Called)) {
                        filters.getStatus().remove(RingoverApiResponse.CallLogResponse.CallLogStatus.Called);
                    }

                    if (state.isFilterStatusMissedChecked && !filters.getStatus().contains(RingoverApiResponse.CallLogResponse.CallLogStatus.Missed)) {
                        filters.getStatus().add(RingoverApiResponse.CallLogResponse.CallLogStatus.Missed);
                    }

                    if (!state.isFilterStatusMissedChecked && filters.getStatus().contains(RingoverApiResponse.CallLogResponse.CallLogStatus.Missed)) {
                        filters.getStatus().remove(RingoverApiResponse.CallLogResponse.CallLogStatus.Missed);
                    }

                    if (state.isFilterStatusVoicemailChecked && !filters.getStatus().contains(RingoverApiResponse.CallLogResponse.CallLogStatus.VoicemailReceived)) {
                        filters.getStatus().add(RingoverApiResponse.CallLogResponse.CallLogStatus.VoicemailReceived);
                    }

                    if (!state.isFilterStatusVoicemailChecked && filters.getStatus().contains(RingoverApiResponse.CallLogResponse.CallLogStatus.VoicemailReceived)) {
                        filters.getStatus().remove(RingoverApiResponse.CallLogResponse.CallLogStatus.VoicemailReceived);
                    }

                    if (state.isFilterStatusVoicemailDropChecked && !filters.getStatus().contains(RingoverApiResponse.CallLogResponse.CallLogStatus.VoicemailDropped)) {
                        filters.getStatus().add(RingoverApiResponse.CallLogResponse.CallLogStatus.VoicemailDropped);
                    }

                    if (!state.isFilterStatusVoicemailDropChecked && filters.getStatus().contains(RingoverApiResponse.CallLogResponse.CallLogStatus.VoicemailDropped)) {
                        filters.getStatus().remove(RingoverApiResponse.CallLogResponse.CallLogStatus.VoicemailDropped);
                    }

                    CallLogsFilters.DateValue date;
                    // Yesterday wins over last week, which wins over custom. The from and to dates
                    // below are copied whichever option is chosen.
                    if (state.isFilterYesterdayChecked) {
                        date = CallLogsFilters.DateValue.Yesterday;
                    } else if (state.isFilterLastWeekChecked) {
                        date = CallLogsFilters.DateValue.LastWeek;
                    } else if (state.isFilterCustomDateChecked) {
                        date = CallLogsFilters.DateValue.Custom;
                    } else {
                        date = null;
                    }

                    filters.setDate(date);
                    filters.setFromDate(state.fromDate);
                    filters.setToDate(state.toDate);
                    CallLogsFilters.TaskType task;
                    // Unprocessed wins when both task boxes are checked.
                    if (state.isFilterTaskUnprocessedChecked) {
                        task = CallLogsFilters.TaskType.Unprocessed;
                    } else if (state.isFilterTaskProcessedChecked) {
                        task = CallLogsFilters.TaskType.Processed;
                    } else {
                        task = null;
                    }

                    filters.setTask(task);
                    // Tags and stars are cleared and refilled from the state, the same way as the
                    // IVR ids.
                    filters.getTags().clear();

                    for (TagItemViewObject tag : (List<TagItemViewObject>) state.tagListSelected) {
                        filters.getTags().add(tag.getId());
                    }

                    filters.getStars().clear();

                    for (RingoverApiResponse.CallLogResponse.CallLogStar star : (List<RingoverApiResponse.CallLogResponse.CallLogStar>) state.starListSelected) {
                        filters.getStars().add(star);
                    }
                }

                // Returns the view model's own mutated instance, not a copy, or null when it had
                // none.
                return filters;
            }
            case 2: {
                ConversationsExternalFiltersViewModel viewModel = (ConversationsExternalFiltersViewModel) this.owner;
                ConversationsExternalFiltersState state = (ConversationsExternalFiltersState) this.data;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(state, "$data");
                ConversationsExternalFilters filters = viewModel.conversationsExternalFilters;
                if (filters != null) {
                    // Each field is replaced through its setter rather than merged. No list is
                    // cleared here, unlike the call-log branch.
                    filters.setUnread(state.isFilterUnreadChecked);
                    filters.setArchivedOnly(state.isFilterArchivedOnlyChecked);
                    filters.setNumbersChecked(state.isFilterNumbersChecked);
                    filters.setNumbers(state.numbers);
                    filters.setIvrsChecked(state.isFilterIvrsChecked);
                    filters.setIvrs(state.ivrs);
                    filters.setIvrNumbers(state.ivrNumbers);
                    filters.setFromDate(state.fromDate);
                    filters.setToDate(state.toDate);
                    ConversationsExternalFilters.DateValue date;
                    // Uses the same precedence as the call-log dates: yesterday, then last week,
                    // then custom, otherwise null.
                    if (state.isFilterYesterdayChecked) {
                        date = ConversationsExternalFilters.DateValue.Yesterday;
                    } else if (state.isFilterLastWeekChecked) {
                        date = ConversationsExternalFilters.DateValue.LastWeek;
                    } else if (state.isFilterCustomDateChecked) {
                        date = ConversationsExternalFilters.DateValue.Custom;
                    } else {
                        date = null;
                    }

                    filters.setDate(date);
                }

                return filters;
            }
            case 3: {
                ConversationsChannelFiltersViewModelImpl viewModel = (ConversationsChannelFiltersViewModelImpl) this.owner;
                ConversationFilterState state = (ConversationFilterState) this.data;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(state, "$data");
                ConversationsChannelFilters filters = viewModel.conversationsChannelFilters;
                if (filters != null) {
                    ConversationsChannelFilters.DateValue date;
                    if (state.isFilterYesterdayChecked) {
                        date = ConversationsChannelFilters.DateValue.Yesterday;
                    } else if (state.isFilterLastWeekChecked) {
                        date = ConversationsChannelFilters.DateValue.LastWeek;
                    } else if (state.isFilterCustomDateChecked) {
                        date = ConversationsChannelFilters.DateValue.Custom;
                    } else {
                        date = null;
                    }

                    filters.setDate(date);
                    filters.setFromDate(state.fromDate);
                    filters.setToDate(state.toDate);
                    filters.setUnreadOnly(state.isFilterUnreadOnlyChecked);
                    filters.setArchivedOnly(state.isFilterArchivedOnlyChecked);
                    // Only the star list is rebuilt. The date choice above follows the same
                    // yesterday, last week, custom precedence.
                    filters.getStar().clear();

                    for (RingoverApiResponse.CallLogResponse.CallLogStar star : (List<RingoverApiResponse.CallLogResponse.CallLogStar>) state.starListSelected) {
                        filters.getStar().add(star);
                    }
                }

                return filters;
            }
            case 4: {
                // Reads c and k from the owner and passes them to handle together with the list.
                g4_2 source = (g4_2) this.owner;
                List items = (List) this.data;
                ((BlackListEvent) source.c).handle((String) source.k, items);
                return null;
            }
            case 5: {
                Context context = (Context) this.owner;
                Intent message = (Intent) this.data;
                Object lock = DialpadClickListener.lock;
                ChooseNumberTemplateBinding starter = ChooseNumberTemplateBinding.getInstance();
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Starting service");
                }

                ((Queue) starter.intentQueue).offer(message);
                // The intent that is started carries only the MESSAGING_EVENT action and this
                // app's package. The message itself is handed over through the starter's queue,
                // where it was offered just above.
                Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT");
                intent.setPackage(context.getPackageName());
                String serviceClassName = null;
                // The resolved class name is cached on the shared starter, and the lock stops
                // concurrent tasks from resolving at the same time. Only a successful resolution
                // is stored, so a failed lookup is tried again on the next call.
                synchronized (starter) {
                    String cachedClassName = (String) starter.serviceClassName;
                    if (cachedClassName != null) {
                        serviceClassName = cachedClassName;
                    } else {
                        ResolveInfo resolveInfo = context.getPackageManager().resolveService(intent, 0);
                        ServiceInfo serviceInfo;
                        if (resolveInfo != null && (serviceInfo = resolveInfo.serviceInfo) != null) {
                            String name;
                            // Only a service in this app's own package is accepted. A name
                            // beginning with "." is treated as relative and gets the package
                            // prepended; for example, package com.example and ".MsgService" give
                            // com.example.MsgService.
                            if (context.getPackageName().equals(serviceInfo.packageName)
                                    && (name = serviceInfo.name) != null) {
                                serviceClassName = name.startsWith(".") ? context.getPackageName() + serviceInfo.name : serviceInfo.name;
                                starter.serviceClassName = serviceClassName;
                            } else {
                                Log.e("FirebaseMessaging",
                                        "Error resolving target intent service, skipping classname enforcement. Resolved service was: "
                                        + serviceInfo.packageName + "/" + serviceInfo.name);
                            }
                        } else {
                            Log.e("FirebaseMessaging", "Failed to resolve target intent service, skipping classname enforcement");
                        }
                    }
                }

                // If no class name was resolved, the intent is still sent, matched only by action
                // and package.
                if (serviceClassName != null) {
                    if (Log.isLoggable("FirebaseMessaging", 3)) {
                        Log.d("FirebaseMessaging", "Restricting intent to a specific service: ".concat(serviceClassName));
                    }

                    intent.setClassName(context.getPackageName(), serviceClassName);
                }

                int result;
                try {
                    ComponentName component;
                    // With wake lock permission the start goes through the wakeful helper;
                    // otherwise a plain startService is used.
                    if (starter.hasWakeLockPermission(context)) {
                        component = WakefulServiceStarter.startWakefulService(context, intent);
                    } else {
                        component = context.startService(intent);
                        Log.d("FirebaseMessaging", "Missing wake lock permission, service start may be delayed");
                    }

                    // Result codes: -1 means the service was started, 404 means no service
                    // matched, 401 means a SecurityException, and 402 means an
                    // IllegalStateException such as starting a service from the background.
                    if (component == null) {
                        Log.e("FirebaseMessaging", "Error while delivering the message: ServiceIntent not found.");
                        result = 404;
                    } else {
                        result = -1;
                    }
                } catch (SecurityException exception) {
                    Log.e("FirebaseMessaging", "Error while delivering the message to the serviceIntent", exception);
                    result = 401;
                } catch (IllegalStateException exception) {
                    Log.e("FirebaseMessaging", "Failed to start service while in background: " + exception);
                    result = 402;
                }
                return result;
            }
            default:
                // Any taskType outside 1 to 5, including 0 and negative values, ends up here.
                persist();
                return null;
        }
    }
}
