/*
 * Bundles many unrelated callbacks into one class. Each instance holds a target object and a kind
 * code. The interface method a caller invokes, together with kind where that method switches on
 * it, decides what target is cast to and what runs. apply either posts a gzip-compressed JSON body
 * over HttpURLConnection and turns the reply into a BackendResponse, or groups cursor rows into a
 * map of sets. execute runs event-store work in transactions, and run, combine and the
 * single-purpose methods forward to view models, fragments, views or functions held in target.
 * Both fields are final, so correctness rests on pairing each kind with a target of the right
 * type.
 */
package com.rennotor.appcore.business.me;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.p1_2;

import com.rennotor.appcore.network.ProgressRequestBody;
import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.ringover.ui.account.groups.TeamUserGroupsFragment;
import com.rennotor.ringover.ui.account.settings.blacklist.components.BlackListActions;
import com.rennotor.ringover.ui.account.settings.blacklist.components.BlackListViewModel;
import com.rennotor.ringover.ui.account.settings.outgoingcalls.OutgoingCallsSettingsFragment;
import com.rennotor.ringover.ui.contacts.TeamContactsFragment;
import com.rennotor.ringover.ui.contacts.ExternalContactsFragment;
import com.rennotor.ringover.ui.contacts.IvrContactsFragment;
import com.rennotor.ringover.ui.contacts.PhoneContactsFragment;
import com.rennotor.ringover.ui.contacts.TeamUserGroupsFragment2;
import com.rennotor.ringover.ui.conversations.components.ChannelConversationsViewModel;
import com.rennotor.ringover.ui.conversations.components.ConversationEvent;
import com.rennotor.ringover.ui.conversations.components.ConversationsAction;
import com.rennotor.ringover.ui.conversations.components.ConversationsUiMarker;
import com.rennotor.ringover.ui.conversations.components.ExternalConversationViewVMImpl;
import com.rennotor.ringover.ui.conversations.components.InternalConversationViewModel;
import com.rennotor.ringover.ui.conversations.components.MediaState2;
import com.rennotor.ringover.ui.conversations.components.PushSmsViewVMImpl;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.firebase.encoders.EncodingException;

import content.ContentInfoBuilder;

import e7.t0_2;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import parsing.NextWaitParser;

import kotlin.Pair;

import kotlinx.coroutines.w_2;

import mediaroute.RouteCallbackHost;
import mediaroute.RouteCollectionListener;
import mediaroute.RouteEntry;
import mediaroute.RouteOwner;

import reactive.ResponseEmitter;
import reactive.ResponseSource;

import app.logging.Loggers;
import app.support.ChannelInternalNumberItemBinding;
import app.support.ListQuery;

import backend.BackendPayload;
import backend.BackendRequest;
import backend.BackendResponse;

import listeners.RouteListener;

import gestures.LongClickHandler;

import input.InputContentRequest;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import tasks.Releasable;
import tasks.Task;

import persistence.Combiner;
import persistence.EventStore;
import persistence.EventStoreCallback;
import persistence.LogEventEntry;
import persistence.ResetAction;
import persistence.StoreOwner;
import persistence.TimeWindowAction;

import schema.ColumnDef;
import metrics.LogDroppedResult;
import readers.ReadDroppedEvents;
import scheduling.ClearRequest;
import scheduling.DispatchRequest;
import scheduling.EventDispatcher;
import events.PersistedLogEvent;

import synchronization.TaskExecutor;

import time.Clock;

import components.ComponentProvider;

import inputcontent.ContentInfoHolder;

import crashreporting.CrashlyticsNativeHolder;

/**
 * No kind value is checked anywhere. A method whose switch has no case for a kind falls to its
 * default branch, and methods without a switch ignore kind entirely. So an instance answers every
 * interface, but only the method it was built for can run without a ClassCastException.
 */
public final class TaggedDispatcher implements r9.b_2, ResponseSource, RouteListener, RouteCollectionListener, LongClickHandler, ProgressListener, TaskExecutor, Combiner, Task, Releasable, t7.a_2 {

    // Selects which of the bundled callbacks this instance performs.
    public final int kind;
    /**
     * Its runtime type depends on the method and kind: a String path for subscribe, a
     * BackendRequest for apply with kind 16, a Map for apply with any other kind, and a fragment
     * or view model for run.
     */
    public final Object target;


    public TaggedDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Ignores kind and emits one success carrying the path, synchronously inside subscribe.
     * Nothing here checks the file or has an error path, so downstream always receives this
     * response.
     */
    @Override
    public final void subscribe(ResponseEmitter responseEmitter) {
        String str = (String) this.target;
        t0_2.l(str, "$pathToSaveFile");
        responseEmitter.onSuccess(new RingoverApiResponse.FileResponse(str));
    }

    /**
     * Dispatches on kind: 16 performs one upload round trip, and every other value fills a map
     * from a cursor. Catches inside the upload path first turn some write failures into status
     * codes. Any other throwable, including checked IOException or MalformedURLException, leaves
     * through rethrow unwrapped.
     */
    @Override
    public final Object apply(Object obj) {
        try {
            int i = this.kind;
            Object obj2 = this.target;
            switch (i) {
                case 16:
                    BackendRequest backendRequest = (BackendRequest) obj2;
                    BackendPayload backendPayload = (BackendPayload) obj;
                    // Calling getClass dereferences the request, so a null target throws
                    // NullPointerException before any connection is opened.
                    backendRequest.getClass();
                    URL url = backendPayload.url;
                    String tagFor = w_2.y("CctTransportBackend");
                    // Level 4 is Log.INFO, so the URL is logged only when this tag is loggable at
                    // INFO or lower.
                    if (Log.isLoggable(tagFor, 4)) {
                        Log.i(tagFor, String.format("Making request to: %s", url));
                    }
                    HttpURLConnection httpURLConnection = (HttpURLConnection) backendPayload.url.openConnection();
                    // The connect timeout is fixed at 30000 ms (30 s); only the read timeout
                    // varies, taken from the request.
                    httpURLConnection.setConnectTimeout(30000);
                    httpURLConnection.setReadTimeout(backendRequest.readTimeout);
                    httpURLConnection.setDoOutput(true);
                    // With redirects off, a 301, 302 or 307 is not followed by the connection. It
                    // reaches the status check below, which returns it with its Location to the
                    // caller.
                    httpURLConnection.setInstanceFollowRedirects(false);
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.9"));
                    // Declares gzip because the body is written through GZIPOutputStream below.
                    // Accept-Encoding gzip is why the response path checks Content-Encoding before
                    // parsing.
                    httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
                    httpURLConnection.setRequestProperty("Content-Type", "application/json");
                    httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
                    String str = backendPayload.apiKey;
                    // The key header is sent only when the payload has one; a null key just omits
                    // it.
                    if (str != null) {
                        httpURLConnection.setRequestProperty("X-Goog-Api-Key", str);
                    }
                    // Only this writing phase is covered by the status-mapping catches; errors
                    // from reading the response further down escape through rethrow instead.
                    try {
                        OutputStream outputStream2 = httpURLConnection.getOutputStream();
                        try {
                            OutputStream outputStream3 = new GZIPOutputStream(outputStream2);
                            // Closing the gzip stream before the raw output stream writes the gzip
                            // trailer. On failure, each close error is added as suppressed, so the
                            // encoder's original exception is the one thrown.
                            try {
                                backendRequest.encoder.encode(backendPayload.body, new BufferedWriter(new OutputStreamWriter(outputStream3)));
                            } catch (Throwable th5) {
                                try {
                                    outputStream3.close();
                                } catch (Throwable th6) {
                                    th5.addSuppressed(th6);
                                }
                                throw th5;
                            }
                            outputStream3.close();
                        } catch (Throwable th7) {
                            if (outputStream2 != null) {
                                try {
                                    outputStream2.close();
                                } catch (Throwable th8) {
                                    th7.addSuppressed(th8);
                                }
                            }
                            throw th7;
                        }
                        if (outputStream2 != null) {
                            outputStream2.close();
                        }
                    } catch (ConnectException | UnknownHostException e) {
                        w_2.j("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                        return new BackendResponse(500, null, 0L);
                    } catch (EncodingException | IOException e) {
                        w_2.j("CctTransportBackend", "Couldn't encode request, returning with 400", e);
                        return new BackendResponse(400, null, 0L);
                    }
                    int responseCode = httpURLConnection.getResponseCode();
                    String tagFor2 = w_2.y("CctTransportBackend");
                    if (Log.isLoggable(tagFor2, 4)) {
                        Log.i(tagFor2, String.format("Status Code: %d", Integer.valueOf(responseCode)));
                    }
                    w_2.g(httpURLConnection.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s");
                    w_2.g(httpURLConnection.getHeaderField("Content-Encoding"), "CctTransportBackend", "Content-Encoding: %s");
                    // Example: a 307 with Location set yields BackendResponse(307, that URL, 0).
                    // If the header is missing, new URL(null) throws MalformedURLException, which
                    // leaves through rethrow.
                    if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                        return new BackendResponse(responseCode, new URL(httpURLConnection.getHeaderField("Location")), 0L);
                    }
                    // Any other non-200 code, such as 404 or 503, is returned bare, and the body
                    // is never read.
                    if (responseCode != 200) {
                        return new BackendResponse(responseCode, null, 0L);
                    }
                    InputStream inputStream = httpURLConnection.getInputStream();
                    BackendResponse backendResponse;
                    try {
                        InputStream inputStream2;
                        // Only a Content-Encoding of exactly "gzip" triggers decompression; any
                        // other or missing value reads the body as is.
                        if ("gzip".equals(httpURLConnection.getHeaderField("Content-Encoding"))) {
                            inputStream2 = new GZIPInputStream(inputStream);
                        } else {
                            inputStream2 = inputStream;
                        }
                        try {
                            // The parsed nextWaitMillis is the only part of the body kept; the
                            // response carries 200, no URL and that wait value.
                            backendResponse = new BackendResponse(responseCode, null, NextWaitParser.parse(new BufferedReader(new InputStreamReader(inputStream2))).nextWaitMillis);
                        } catch (Throwable th) {
                            // Closes the decoding stream first and then, in the outer block, the
                            // raw stream. The first exception is kept, and close failures are
                            // attached to it as suppressed.
                            if (inputStream2 != null) {
                                try {
                                    inputStream2.close();
                                } catch (Throwable th2) {
                                    th.addSuppressed(th2);
                                }
                            }
                            throw th;
                        }
                        if (inputStream2 != null) {
                            inputStream2.close();
                        }
                    } catch (Throwable th3) {
                        if (inputStream != null) {
                            try {
                                inputStream.close();
                            } catch (Throwable th4) {
                                th3.addSuppressed(th4);
                            }
                        }
                        throw th3;
                    }
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    return backendResponse;
                // Every kind other than 16 lands here. target is a Map keyed by column 0, read as
                // a long. Each row adds an entry built from columns 1 and 2 to that key's set,
                // creating the set on first sight. Example: rows (5,a,x), (5,b,y), (7,a,x) give
                // {5: {(a,x),(b,y)}, 7: {(a,x)}}. Whether repeated pairs merge depends on
                // LogEventEntry's equals.
                default:
                    Map map = (Map) obj2;
                    Cursor cursor = (Cursor) obj;
                    ColumnDef columnDef = EventStore.columns;
                    // Reads from the cursor's current position to its end; an empty cursor leaves
                    // the map untouched. The filled map is the real output, so null is returned.
                    while (cursor.moveToNext()) {
                        long j = cursor.getLong(0);
                        Set set = (Set) map.get(j);
                        if (set == null) {
                            set = new HashSet();
                            map.put(j, set);
                        }
                        set.add(new LogEventEntry(cursor.getString(1), cursor.getString(2)));
                    }
                    return null;
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Dispatches on kind to one refresh, load or flag call on the target. Kinds with no case, such
     * as 0, 5 or 14, fall to the default and need a PushSmsViewVMImpl target.
     */
    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 3:
                TeamUserGroupsFragment teamUserGroupsFragment = (TeamUserGroupsFragment) obj;
                int i2 = TeamUserGroupsFragment.DEFAULT_STATE;
                t0_2.l(teamUserGroupsFragment, "this$0");
                teamUserGroupsFragment.getViewModel().refresh();
                return;
            case 4:
                BlackListActions blackListActions = (BlackListActions) obj;
                t0_2.l(blackListActions, "$vm");
                // The cast narrows from the interface to BlackListViewModel, so any other
                // implementation of BlackListActions throws ClassCastException.
                BlackListViewModel blackListViewModel = (BlackListViewModel) blackListActions;
                Loggers.multiLogger.log("requestUpdateBlackList =>");
                // The log line is written every time, but the completion callback runs only when
                // one is set. A null callback makes this step a no-op beyond logging.
                Function0 clickAction = blackListViewModel.onCompleted;
                if (clickAction != null) {
                    clickAction.invoke();
                    return;
                }
                return;
            case 6:
                ExternalContactsFragment externalContactsFragment = (ExternalContactsFragment) obj;
                int i3 = ExternalContactsFragment.INITIAL_STATE;
                t0_2.l(externalContactsFragment, "this$0");
                externalContactsFragment.getViewModel().load();
                return;
            case 7:
                IvrContactsFragment ivrContactsFragment = (IvrContactsFragment) obj;
                int i4 = IvrContactsFragment.DEFAULT_INDEX;
                t0_2.l(ivrContactsFragment, "this$0");
                ivrContactsFragment.getContactsViewModel().loadContacts(true);
                return;
            case 8:
                PhoneContactsFragment phoneContactsFragment = (PhoneContactsFragment) obj;
                int i5 = PhoneContactsFragment.DEFAULT_INDEX;
                t0_2.l(phoneContactsFragment, "this$0");
                phoneContactsFragment.getPhoneViewModel().setRefreshing(true);
                return;
            case 9:
                TeamContactsFragment teamContactsFragment = (TeamContactsFragment) obj;
                int i6 = TeamContactsFragment.DEFAULT_FLAG;
                t0_2.l(teamContactsFragment, "this$0");
                teamContactsFragment.getContactsViewModel$ringover().setSyncEnabled(true);
                return;
            case 10:
                TeamUserGroupsFragment2 teamUserGroupsFragment2 = (TeamUserGroupsFragment2) obj;
                int i7 = TeamUserGroupsFragment2.ZERO;
                t0_2.l(teamUserGroupsFragment2, "this$0");
                teamUserGroupsFragment2.getViewModel().setRefreshing(true);
                return;
            case 11:
                // Kinds 11 to 13 and the default each cast from an interface type to one concrete
                // view model, so the target must be that concrete class, not just the interface.
                ConversationEvent conversationEvent = (ConversationEvent) obj;
                t0_2.l(conversationEvent, "$vm");
                ((ChannelConversationsViewModel) conversationEvent).getConversations();
                return;
            case 12:
                MediaState2 mediaState2 = (MediaState2) obj;
                t0_2.l(mediaState2, "$vm");
                ((ExternalConversationViewVMImpl) mediaState2).loadConversationsFromCache();
                return;
            case 13:
                ConversationsUiMarker conversationsUiMarker = (ConversationsUiMarker) obj;
                t0_2.l(conversationsUiMarker, "$vm");
                ((InternalConversationViewModel) conversationsUiMarker).updateState();
                return;
            default:
                ConversationsAction conversationsAction = (ConversationsAction) obj;
                t0_2.l(conversationsAction, "$vm");
                ((PushSmsViewVMImpl) conversationsAction).updateState();
                return;
        }
    }


    /**
     * Ignores kind. The component is fetched from the provider once per call and stored through
     * the holder's nativeComponent.set.
     */
    @Override
    public final void c(ComponentProvider componentProvider) {
        CrashlyticsNativeHolder crashlyticsNativeHolder = (CrashlyticsNativeHolder) this.target;
        crashlyticsNativeHolder.getClass();
        // Level 3 is Log.DEBUG, so this line is printed only when the tag is loggable at DEBUG.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        z6.a_2 nativeComponent = (z6.a_2) componentProvider.get();
        crashlyticsNativeHolder.nativeComponent.set(nativeComponent);
    }


    @Override
    public final void release() {
        p1_2 fragmentHost = (p1_2) this.target;
        t0_2.l(fragmentHost, "this$0");
        fragmentHost.a();
    }



    /**
     * Ignores both kind and the clicked View; the handle's a() result is returned unchanged as the
     * long-click outcome.
     */
    @Override
    public final boolean onLongClick(View view) {
        BottomSheetDragHandleView bottomSheetDragHandleView = (BottomSheetDragHandleView) this.target;
        int i = BottomSheetDragHandleView.u;
        return bottomSheetDragHandleView.a();
    }

    /**
     * Dispatches on kind to event-store work. Kind 17 runs a TimeWindowAction with an age cutoff,
     * 18 runs ResetAction, and 19 reads dropped-event counts. Every other kind dispatches the
     * events returned by a list query.
     */
    @Override
    public final Object execute() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 17: {
                StoreOwner storeOwner = (StoreOwner) obj;
                EventStore eventStore = (EventStore) storeOwner;
                // The cutoff is now minus the retention window: with now at 10000 and a window of
                // 3000, the action gets 7000. The Integer result is unboxed and reboxed, so a null
                // from the transaction throws NullPointerException.
                return Integer.valueOf(((Integer) eventStore.runInTransaction(new TimeWindowAction(eventStore, ((Clock) eventStore.clock).now() - ((EventStore) storeOwner).config.retentionWindow))).intValue());
            }

            case 18: {
                ClearRequest clearRequest = (ClearRequest) obj;
                EventStore eventStore = (EventStore) clearRequest.store;
                // Runs ResetAction with 0 inside a store transaction and returns null; the
                // transaction's result is not used.
                eventStore.runInTransaction(new ResetAction(eventStore, 0));
                return null;
            }

            case 19: {
                EventStoreCallback eventStoreCallback = (EventStoreCallback) obj;
                EventStore eventStore = (EventStore) eventStoreCallback;
                eventStore.getClass();
                final int i2 = LogDroppedResult.DEFAULT_SIZE;
                final ChannelInternalNumberItemBinding channelInternalNumberItemBinding = new ChannelInternalNumberItemBinding(8);
                final HashMap hashMap = new HashMap();
                SQLiteDatabase database = eventStore.getDatabase();
                // setTransactionSuccessful is reached only if the query and reader finish.
                // endTransaction in finally always closes the transaction and rolls it back when
                // that flag was never set.
                database.beginTransaction();
                LogDroppedResult result;
                try {
                    // ReadDroppedEvents gets the store, the empty map and the binding object. What
                    // it returns through withCursor is the LogDroppedResult handed back to the
                    // caller.
                    result = (LogDroppedResult) EventStore.withCursor(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]), new ReadDroppedEvents(eventStore, hashMap, channelInternalNumberItemBinding, 4));
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return result;
            }

            default: {
                DispatchRequest dispatchRequest = (DispatchRequest) obj;
                EventStore eventStore = (EventStore) dispatchRequest.store;
                eventStore.getClass();
                // Fetches events through ListQuery(4) in one transaction, then dispatches each
                // with 1 and false after runInTransaction has returned. Dispatching therefore runs
                // outside that transaction, and an empty result dispatches nothing.
                final Iterable<PersistedLogEvent> listAllEvents = (Iterable) eventStore.runInTransaction(new ListQuery(4));
                for (PersistedLogEvent persistedLogEvent : listAllEvents) {
                    ((EventDispatcher) dispatchRequest.dispatcher).dispatch(persistedLogEvent, 1, false);
                }
                return null;
            }
        }
    }

    /**
     * Ignores kind and forwards all three arguments unchanged to the host's delegate.
     */
    @Override
    public final void onRoutes(RouteEntry routeEntry, RouteOwner routeOwner, Collection collection) {
        ((RouteCallbackHost) this.target).delegate.onRoutesChanged(routeEntry, routeOwner, collection);
    }

    /**
     * Every branch invokes the held two-argument function and casts its result to Pair, so kind
     * has no effect. A non-Pair result throws ClassCastException, while null passes through.
     */
    @Override
    public final Object combine(Object obj, Object obj2) {
        int i = this.kind;
        Object obj3 = this.target;
        switch (i) {
            case 0:
                Function2 twoArgFunction = (Function2) obj3;
                t0_2.l(twoArgFunction, "$tmp0");
                return (Pair) twoArgFunction.invoke(obj, obj2);
            case 1:
                Function2 twoArgFunction2 = (Function2) obj3;
                t0_2.l(twoArgFunction2, "$tmp0");
                return (Pair) twoArgFunction2.invoke(obj, obj2);
            case 2:
                Function2 twoArgFunction3 = (Function2) obj3;
                t0_2.l(twoArgFunction3, "$tmp0");
                return (Pair) twoArgFunction3.invoke(obj, obj2);
            case 3:
                Function2 twoArgFunction4 = (Function2) obj3;
                t0_2.l(twoArgFunction4, "$tmp0");
                return (Pair) twoArgFunction4.invoke(obj, obj2);
            default:
                Function2 twoArgFunction5 = (Function2) obj3;
                t0_2.l(twoArgFunction5, "$tmp0");
                return (Pair) twoArgFunction5.invoke(obj, obj2);
        }
    }

    /**
     * Returns false only when the permission request throws. Otherwise it returns true exactly
     * when h1_2.k, given the view and the built content, returns null.
     */
    public final boolean commitContent(InputContentRequest inputContentRequest, int i, Bundle bundle) {
        View view = (View) this.target;
        Bundle bundle2 = bundle;
        // The permission step and extra apply only from API 25 with bit 0 of the flags set.
        // Example: flags 1 on API 30 requests permission and copies the bundle. Flags 0, or any
        // flags below API 25, pass the caller's bundle, possibly null, straight through as extras.
        if (Build.VERSION.SDK_INT >= 25 && (i & 1) != 0) {
            try {
                ((ContentInfoHolder) inputContentRequest.contentInfo).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable parcelable = (Parcelable) ((ContentInfoHolder) inputContentRequest.contentInfo).getContentInfo();
            // Copies the caller's bundle instead of adding to it, so the caller's Bundle is left
            // unchanged; a null bundle gets a fresh one.
            bundle2 = bundle == null ? new Bundle() : new Bundle(bundle);
            bundle2.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        // The ClipData holds one item built from the content's clip item and is labelled with the
        // content's description. The builder then receives 2, the link URI and the extras.
        ClipData clipData = new ClipData(((ContentInfoHolder) inputContentRequest.contentInfo).getDescription(), new ClipData.Item(((ContentInfoHolder) inputContentRequest.contentInfo).getClipItem()));
        ContentInfoBuilder contentInfoBuilder = new ContentInfoBuilder(clipData, 2);
        Uri linkUri = ((ContentInfoHolder) inputContentRequest.contentInfo).getLinkUri();
        ((androidx.core.view.i_2) contentInfoBuilder.impl).c(linkUri);
        ((androidx.core.view.i_2) contentInfoBuilder.impl).setExtras(bundle2);
        return androidx.core.view.h1_2.k(view, ((androidx.core.view.i_2) contentInfoBuilder.impl).b()) == null;
    }

    /**
     * Ignores kind. The value goes to the dialog only when one exists; otherwise the update is
     * dropped.
     */
    @Override
    public final void onUpdate(int i) {
        OutgoingCallsSettingsFragment outgoingCallsSettingsFragment = (OutgoingCallsSettingsFragment) this.target;
        int i2 = OutgoingCallsSettingsFragment.REQUEST_CODE;
        t0_2.l(outgoingCallsSettingsFragment, "this$0");
        ProgressDialog progressDialog = outgoingCallsSettingsFragment.progressDialog;
        if (progressDialog != null) {
            progressDialog.setProgress(i);
        }
    }

    /**
     * The unchecked cast to the type variable lets the compiler treat a checked Throwable as
     * unchecked, so apply can rethrow IOException and others without declaring them. The
     * RuntimeException return type lets callers write throw rethrow(th), marking that path as
     * ending.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }


}
