/*
 * Runs PJSIP calls by sending action Intents to SipService and keeping a local list of CallManager
 * records, looked up by app call id or by SIP call id. start brings up the event receiver, the
 * root certificate file, the SIP library and AudioSwitch routing. register builds account data
 * from one URI, the credentials and an optional TurnConfig, and stores the account id that later
 * call commands need. registerAndCall queues a CallManager and then either places it at once
 * through makeCall or first registers on the first of the given URIs; reconnect registers again
 * from that same URI list. shutdown stops the service and resets the connection and call state so
 * that start can run again.
 */
package com.rennotor.appcore.sipmanager;

import android.bluetooth.BluetoothHeadset;
import android.content.Context;
import android.content.Intent;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.provider.Settings;

import callstate.CallState;

import com.rennotor.appcore.AuthSession;
import com.rennotor.appcore.DimenIds;
import com.rennotor.appcore.PersistenceManager;
import com.rennotor.appcore.RawIds;
import com.rennotor.appcore.network.RingoverApiResponse;
import com.twilio.audioswitch.AudioDevice;
import com.twilio.audioswitch.AudioSwitch;
import com.twilio.audioswitch.bluetooth.BluetoothHeadsetManager;
import com.twilio.audioswitch.wired.WiredHeadsetReceiver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.CoroutineContext;

import common.CoroutineUtils;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import app.logging.Loggers;
import app.logging.MulticastLogger;

import net.gotev.sipservice.Logger$LogLevel;
import net.gotev.sipservice.SipAccountData;
import net.gotev.sipservice.SipService;
import net.gotev.sipservice.SipServiceCommand;

import siplogging.DefaultImpls;
import siplogging.LoggerConfig;

import sipstatus.SipCallStatus;

import utils.ToastUtils;

public final class PjSipManager extends SipManagerBase implements CoroutineScope {
    public final Context context;
    /**
     * Scope created by CoroutineUtils; getCoroutineContext hands out its context, so coroutines
     * launched with this manager as scope run there.
     */
    public final CoroutineScope dispatcher;
    public final AudioSwitch audioSwitch;
    /**
     * Starts true; start clears it and shutdown sets it again, and while it is true register and
     * makeCall do nothing.
     */
    public boolean stopped;
    /**
     * Keeps start from running twice; start sets it only after every step has succeeded, and
     * shutdown clears it.
     */
    public boolean started;
    public int reconnectAttempts;
    /**
     * ANDROID_ID from Settings.Secure, read once; it goes into the user agent, the account data
     * and every makeCall.
     */
    public final String deviceId;
    /**
     * Set by register and cleared by shutdown; while it is null, no call, accept, transfer or
     * per-call command is sent.
     */
    public String accountId;
    public int maxRetries;
    /**
     * URIs from the latest registerAndCall that needed to register; reconnect picks one of them.
     * The list starts empty, and shutdown does not clear it.
     */
    public List<RingoverApiResponse.UserUriResponse> sipAccounts;
    public Integer lastCallId;
    public String lastCallerId;
    /**
     * registerAndCall refuses new calls once the list holds this many records.
     */
    public final int maxCalls;
    /**
     * Holds CallManager records; every lookup scans the list in order and takes the first match.
     */
    public final ArrayList calls;
    public SipEventListener eventListener;
    public boolean ringing;
    public CallState callStatus;
    public String password;
    public boolean connected;
    public int callRetries;
    /**
     * While true, placeCall ignores further transfers; placeCall sets it when the call must be
     * accepted first, and start and shutdown reset it.
     */
    public boolean transferPending;
    public String pendingTransferId;
    public String pendingTransferNumber;
    /**
     * Index into sipAccounts for reconnect, clamped to the last URI; registerAndCall and shutdown
     * reset it to 0.
     */
    public int registerAttempts;
    public boolean registered;
    /**
     * Only the next register call reads it, so changing it does not alter an account that is
     * already set.
     */
    public TurnConfig turnConfig;
    public final PjSipManager$eventsReceiver$1 eventsReceiver;

    /**
     * Only builds objects and reads the device id; the SIP service is not contacted until start
     * runs.
     */
    public PjSipManager(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.dispatcher = CoroutineUtils.createScope();
        this.audioSwitch = new AudioSwitch(context);
        this.stopped = true;
        // getString can return null, and the check on the next line turns that into an exception.
        String string = Settings.Secure.getString(context.getContentResolver(), "android_id");
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        this.deviceId = string;
        this.maxRetries = 3;
        this.sipAccounts = java.util.Collections.emptyList();
        this.maxCalls = 10;
        this.calls = new ArrayList();
        this.eventsReceiver = new PjSipManager$eventsReceiver$1(this);
    }

    /**
     * Maps status codes 1 to 6, in order, to Calling, Incoming, Early, Connecting, Confirmed and
     * Disconnected. Null or any other code, such as 0 or 7, yields null.
     */
    public static final SipCallStatus toCallStatus(PjSipManager pjSipManager, Integer num) {
        // getClass throws for a null manager before anything else runs.
        pjSipManager.getClass();
        if (num != null && num.intValue() == 1) {
            return SipCallStatusCalling.INSTANCE;
        }
        if (num != null && num.intValue() == 2) {
            return SipCallStatusIncoming.INSTANCE;
        }
        if (num != null && num.intValue() == 3) {
            return SipCallStatusEarly.INSTANCE;
        }
        if (num != null && num.intValue() == 4) {
            return SipCallStatusConnecting.INSTANCE;
        }
        if (num != null && num.intValue() == 5) {
            return SipCallStatusConfirmed.INSTANCE;
        }
        if (num != null && num.intValue() == 6) {
            return SipCallStatusDisconnected.INSTANCE;
        }
        return null;
    }

    public static final void makeCall(PjSipManager pjSipManager, CallManager callManager) {
        pjSipManager.getClass();
        MulticastLogger multicastLogger = Loggers.multiLogger;
        StringBuilder sb = new StringBuilder("makeCall => callManager: ");
        sb.append(callManager);
        multicastLogger.debug(sb.toString());
        // A stopped manager places nothing.
        if (!pjSipManager.stopped) {
            try {
                // checkThread reports the calling thread's name to the service before the call is
                // placed.
                pjSipManager.checkThread();
                String currentAccountId = pjSipManager.accountId;
                if (currentAccountId != null) {
                    // A null from is sent as an empty string. The auth token is read at call time,
                    // so the token current at that moment is the one sent.
                    SipServiceCommand.makeCall(pjSipManager.context, currentAccountId, callManager.to, callManager.from == null ? "" : callManager.from, pjSipManager.deviceId, AuthSession.INSTANCE.getToken(), callManager.hideOutNumber);
                }
            } catch (Exception e) {
                // Failures are printed and logged but never rethrown, so the caller gets no sign
                // that placing the call failed.
                e.printStackTrace();
                MulticastLogger multicastLogger2 = Loggers.multiLogger;
                StringBuilder sb2 = new StringBuilder("makeCall => error: ");
                sb2.append(e);
                multicastLogger2.debug(sb2.toString());
            }
        }
    }

    /**
     * Asks the service to accept the call stored under id, as audio only. Nothing is sent when
     * there is no account, no record for id, or the record has no SIP call id yet. placeCall uses
     * it to accept a call before transferring it.
     */
    @Override // com.rennotor.appcore.sipmanager.SipManagerBase
    public final void registerAccount(String id) {
        Object obj;
        Intrinsics.checkNotNullParameter(id, "id");
        MulticastLogger multicastLogger = Loggers.multiLogger;
        StringBuilder sb = new StringBuilder("acceptCall => id: ");
        sb.append(id);
        multicastLogger.debug(sb.toString());
        String currentAccountId = this.accountId;
        if (currentAccountId != null) {
            // Linear search for the first record whose callId equals id, the same lookup that
            // findCall performs.
            Iterator iterator = this.calls.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    obj = null;
                    break;
                }
                obj = iterator.next();
                if (Intrinsics.areEqual(((CallManager) obj).callId, id)) {
                    break;
                }
            }
            CallManager callManager = (CallManager) obj;
            if (callManager != null) {
                Integer num = callManager.sipCallId;
                if (num != null) {
                    int sipId = num.intValue();
                    // SipServiceCommand checks the account id before the accept intent is built.
                    SipServiceCommand.checkAccountId(currentAccountId);
                    Intent intent = new Intent(this.context, SipService.class);
                    intent.setAction("acceptIncomingCall");
                    intent.putExtra("accountID", currentAccountId);
                    intent.putExtra("callId", sipId);
                    intent.putExtra("isVideo", false);
                    this.context.startService(intent);
                }
            }
        }
    }

    /**
     * True only for a known call whose state is Connecting or Confirmed; an unknown id, a null
     * state or any other state, such as Early, gives false.
     */
    @Override // com.rennotor.appcore.sipmanager.SipManagerBase
    public final boolean isCallActive(String id) {
        Object obj;
        Intrinsics.checkNotNullParameter(id, "id");
        MulticastLogger multicastLogger = Loggers.multiLogger;
        StringBuilder sb = new StringBuilder("isCallConnected => id: ");
        sb.append(id);
        multicastLogger.debug(sb.toString());
        Iterator iterator = this.calls.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                obj = null;
                break;
            }
            obj = iterator.next();
            if (Intrinsics.areEqual(((CallManager) obj).callId, id)) {
                break;
            }
        }
        CallManager callManager = (CallManager) obj;
        if (callManager != null) {
            return ArraysKt.contains(new SipCallStatus[]{SipCallStatusConnecting.INSTANCE, SipCallStatusConfirmed.INSTANCE}, callManager.callStateValue);
        }
        return false;
    }

    /**
     * Only stores the value: it reaches the server on the next register, and shutdown clears it.
     */
    @Override // com.rennotor.appcore.sipmanager.SipManagerBase
    public final void setTurnConfig(TurnConfig turnConfig) {
        MulticastLogger multicastLogger = Loggers.multiLogger;
        StringBuilder sb = new StringBuilder("setTurnConfig => turnConfig: ");
        sb.append(turnConfig);
        multicastLogger.debug(sb.toString());
        this.turnConfig = turnConfig;
    }

    @Override // com.rennotor.appcore.sipmanager.SipManagerBase
    public final void shutdown() {
        Context context = this.context;
        // Does nothing when already stopped. stopped is set before the service is touched, so a
        // repeated call returns at once.
        if (this.stopped) {
            return;
        }
        MulticastLogger multicastLogger = Loggers.multiLogger;
        multicastLogger.debug("stop => PJSIP sdk");
        this.stopped = true;
        try {
            // The service is reset, told to stop and then stopped, and the event receiver is
            // unregistered last. The first exception skips the remaining steps and is only logged.
            Intent resetIntent = new Intent(context, SipService.class);
            resetIntent.setAction("resetAccount");
            context.startService(resetIntent);
            try {
                context.startService(resetIntent);
            } catch (Exception e) {
                DefaultImpls.error("SipServiceCommand", "Error while resetAccounts ", e);
            }
            Intent stopIntent = new Intent(context, SipService.class);
            stopIntent.setAction("stop");
            context.startService(stopIntent);
            context.stopService(new Intent(context, SipService.class));
            this.eventsReceiver.unregister();
        } catch (Exception e2) {
            MulticastLogger multicastLogger2 = Loggers.multiLogger;
            StringBuilder sb2 = new StringBuilder("stop => error stop pjsip: ");
            sb2.append(e2);
            multicastLogger2.debug(sb2.toString());
        }
        // State is reset whatever the service steps did, so a later start begins with an empty
        // call list and zeroed counters. The URI list, caller id and password from registerAndCall
        // are kept.
        this.lastCallId = null;
        this.registerAttempts = 0;
        this.registered = false;
        this.turnConfig = null;
        this.connected = false;
        this.callRetries = 0;
        this.transferPending = false;
        this.pendingTransferId = null;
        this.pendingTransferNumber = null;
        this.callStatus = null;
        this.calls.clear();
        this.accountId = null;
        this.ringing = false;
        // Stop audio routing; an activated switch first gets its saved audio state back
        this.audioSwitch.stop();
        // With stopped already true, clearing started lets start run again.
        this.started = false;
        this.reconnectAttempts = 0;
        // The listener learns that the SIP manager stopped (its onCallStarted posts the stop event).
        if (this.eventListener != null) {
            this.eventListener.onCallStarted();
        }
    }

    /**
     * Transfers call id to number. A connected call is transferred at once; otherwise the transfer
     * is parked in the pending fields and the call is accepted first. Nothing happens while
     * another transfer is pending or when no account is set.
     */
    @Override // com.rennotor.appcore.sipmanager.SipManagerBase
    public final void placeCall(String id, String number) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(number, "number");
        MulticastLogger multicastLogger = Loggers.multiLogger;
        multicastLogger.debug("transferCall => id: " + id + ", number: " + number);
        if (this.transferPending) {
            StringBuilder sb2 = new StringBuilder("transferCall => currently transfer pending...");
            multicastLogger.debug(sb2.toString());
            return;
        }
        String currentAccountId = this.accountId;
        if (currentAccountId != null) {
            // Connected here means Connecting or Confirmed, as isCallActive decides.
            if (isCallActive(id)) {
                StringBuilder sb3 = new StringBuilder("transferCall => call connected, transfer");
                multicastLogger.debug(sb3.toString());
                Object obj;
                Iterator iterator = this.calls.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = iterator.next();
                    if (Intrinsics.areEqual(((CallManager) obj).callId, id)) {
                        break;
                    }
                }
                CallManager callManager = (CallManager) obj;
                if (callManager != null) {
                    Integer num = callManager.sipCallId;
                    if (num != null) {
                        int sipId = num.intValue();
                        // An immediate transfer clears any parked target.
                        this.pendingTransferId = null;
                        this.pendingTransferNumber = null;
                        SipServiceCommand.checkAccountId(currentAccountId);
                        Intent intent = new Intent(this.context, SipService.class);
                        intent.setAction("callTransfer");
                        intent.putExtra("accountID", currentAccountId);
                        intent.putExtra("callId", sipId);
                        intent.putExtra("number", number);
                        this.context.startService(intent);
                    }
                }
                // A connected call without a SIP call id ends here with nothing sent.
                return;
            }
            StringBuilder sb4 = new StringBuilder("transferCall => call not connected, accept call before transfer");
            multicastLogger.debug(sb4.toString());
            // transferPending stays true after this method returns, and while it does every later
            // placeCall returns early; start and shutdown reset it.
            this.transferPending = true;
            this.pendingTransferId = id;
            this.pendingTransferNumber = number;
            registerAccount(id);
        }
    }

    /**
     * Synchronized on this manager; sends the current thread's name to the service and logs a
     * failing startService instead of throwing.
     */
    public final synchronized void checkThread() {
        String name = Thread.currentThread().getName();
        MulticastLogger multicastLogger = Loggers.multiLogger;
        StringBuilder sb = new StringBuilder("checkThread => threadName: ");
        sb.append(name);
        multicastLogger.debug(sb.toString());
        Intent intent = new Intent(this.context, SipService.class);
        intent.setAction("checkThread");
        intent.putExtra("threadName", name);
        try {
            this.context.startService(intent);
        } catch (Exception e) {
            DefaultImpls.error("SipServiceCommand", "Error while checkThread ", e);
        }
    }

    /**
     * Borrows the context of dispatcher, so this manager can serve as the scope passed to
     * SipManager.launch.
     */
    @Override // kotlinx.coroutines.CoroutineScope
    public final CoroutineContext getCoroutineContext() {
        return this.dispatcher.getCoroutineContext();
    }

    /**
     * Sets the account only while not stopped, so start must have succeeded first. Fills
     * SipAccountData from the host, the credentials, the auth token, the device id, the TCP port
     * resource, the optional TURN settings and the stored SRTP setting. It then sends the data
     * with setAccount and records the account id taken from it.
     */
    public final void register(String host, String username, String credential) {
        if (!this.stopped) {
            StringBuilder sb = new StringBuilder("Ringover Android (pjsip;2.12.1;");
            String localDeviceId = this.deviceId;
            sb.append(localDeviceId);
            sb.append(")");
            // userAgent is a static field, so this string applies to every later command, not only
            // to this account.
            SipServiceCommand.userAgent = sb.toString();
            SipAccountData accountData = new SipAccountData();
            accountData.l = host;
            accountData.k = host;
            accountData.q = true;
            // The port comes from the DimenIds.sip_tcp_port integer resource.
            accountData.o = this.context.getResources().getInteger(DimenIds.sip_tcp_port);
            accountData.c = username;
            accountData.e = credential;
            accountData.m = AuthSession.INSTANCE.getToken();
            accountData.n = localDeviceId;
            TurnConfig currentTurnConfig = this.turnConfig;
            if (currentTurnConfig != null) {
                MulticastLogger multicastLogger = Loggers.multiLogger;
                StringBuilder sb2 = new StringBuilder("register => turnConfig: ");
                sb2.append(currentTurnConfig);
                multicastLogger.debug(sb2.toString());
                accountData.r = true;
                accountData.s = currentTurnConfig.getUrl();
                accountData.t = currentTurnConfig.getUser();
                accountData.u = currentTurnConfig.getPassword();
                RingoverApiResponse.UserTurnOptResponse.UserTurnOptTransport transport = currentTurnConfig.getTurnOptTransport();
                // IP protocol number: 6 = TCP, 17 = UDP
                int protocol;
                switch (transport) {
                    // TcpUdp is treated as TCP; any other transport becomes UDP.
                    case TcpUdp:
                    case Tcp:
                        protocol = 6;
                        break;
                    default:
                        protocol = 17;
                        break;
                }
                accountData.v = protocol;
            }
            accountData.w = ((PersistenceManager) PersistenceManager.instance$delegate.getValue()).getPjSipSrtpUseValue();
            // The id comes from the account data itself, and every later command sends it as
            // accountID.
            String newAccountId = accountData.b();
            SipServiceCommand.checkAccountId(newAccountId);
            Intent intent = new Intent(this.context, SipService.class);
            intent.setAction("setAccount");
            intent.putExtra("accountData", accountData);
            try {
                this.context.startService(intent);
            } catch (Exception e) {
                DefaultImpls.error("SipServiceCommand", "Error while setAccount ", e);
            }
            // Stored even when startService threw, so later commands still address this id.
            this.accountId = newAccountId;
        }
    }

    /**
     * Runs only from the stopped, not-started state, so a second call does nothing. The event
     * receiver is registered before the SIP library is initialized, and the bundled root CA is
     * copied to rootca.pem before initialize runs.
     */
    public final void start() {
        if (this.stopped && !this.started) {
            try {
                MulticastLogger multicastLogger = Loggers.multiLogger;
                multicastLogger.debug("start => PJSIP sdk");
                Logger$LogLevel level = Logger$LogLevel.DEBUG;
                synchronized (DefaultImpls.class) {
                    // The SIP log level is switched to DEBUG while holding the DefaultImpls class
                    // lock.
                    LoggerConfig.instance.level = level;
                }
                this.eventsReceiver.register(this.context);
                Context context = this.context;
                SipManager.copyRawResource(context, RawIds.rootca, "rootca.pem");
                SipManager.initialize(context);
                this.audioSwitch.start(PjSipManager$start$1.c);
                // The flags change only after every step has succeeded; on failure stopped stays
                // true, so register and makeCall keep doing nothing.
                this.connected = false;
                this.callRetries = 0;
                this.transferPending = false;
                this.stopped = false;
                this.started = true;
                this.reconnectAttempts = 0;
            } catch (Exception exc) {
                MulticastLogger multicastLogger2 = Loggers.multiLogger;
                multicastLogger2.debug("start => error start pjsip");
                // On failure, a PjSipManager$start$2 coroutine is launched in this manager's
                // scope, and the exception is not rethrown.
                SipManager.launch(this, new PjSipManager$start$2(this, null));
            }
        }
    }

    @Override // com.rennotor.appcore.sipmanager.SipManagerBase
    public final SipEventListener getEventListener() {
        return this.eventListener;
    }

    @Override // com.rennotor.appcore.sipmanager.SipManagerBase
    public final void setEventListener(SipEventListener listener) {
        this.eventListener = listener;
    }

    /** Starts the SIP stack: service, event receiver and audio routing. */
    public final void initLibrary() {
        start();
    }

    /**
     * False when no record has this id.
     */
    public final boolean isPrivacy(String id) {
        CallManager callManager = findCall(id);
        return callManager != null && callManager.isPrivacy;
    }

    /**
     * Linear scan that returns the first record with a matching callId, or null. When two records
     * share an id, the later one is never found.
     */
    public final CallManager findCall(String id) {
        for (Object item : this.calls) {
            if (Intrinsics.areEqual(((CallManager) item).callId, id)) {
                return (CallManager) item;
            }
        }
        return null;
    }

    /**
     * Records whose sipCallId is still null never match.
     */
    public final CallManager findCallBySipId(int sipId) {
        for (Object item : this.calls) {
            Integer num = ((CallManager) item).sipCallId;
            if (num != null && num.intValue() == sipId) {
                return (CallManager) item;
            }
        }
        return null;
    }

    /**
     * The call is kept as pending and placed as soon as the account is registered; an account
     * already registered places it at once.
     */
    @Override // com.rennotor.appcore.sipmanager.SipManagerBase
    public final void registerAndCall(String callId, String userName, String password, List<RingoverApiResponse.UserUriResponse> uris, String from, String to, boolean hideOutNumber, String transferCallId) {
        MulticastLogger multicastLogger = Loggers.multiLogger;
        multicastLogger.debug("registerAndCall => id: " + callId + ", to: " + to + ", uris: " + uris);
        // start runs first and does nothing when the stack is already up.
        start();
        // With maxCalls at 10, a call that arrives while 10 records exist is dropped without being
        // stored.
        if (this.calls.size() >= this.maxCalls) {
            multicastLogger.debug("registerAndCall => too many calls");
            return;
        }
        // Privacy is false and sipCallId is null; mask 0 keeps the given from and transferCallId.
        CallManager callManager = new CallManager(callId, from, to, false, hideOutNumber, transferCallId, null, 0);
        this.calls.add(callManager);
        this.callStatus = RegisterAndCall.INSTANCE;
        if (this.registered && this.accountId != null) {
            makeCall(this, callManager);
            return;
        }
        // A new registration restarts at the first URI: the attempt index resets to 0, and
        // maxRetries becomes the URI count, for example 3 for three URIs.
        this.registerAttempts = 0;
        this.lastCallerId = userName;
        this.password = password;
        this.sipAccounts = uris;
        this.maxRetries = uris.size();
        // An empty list registers nothing, and the call stays in calls with no SIP id.
        if (!uris.isEmpty()) {
            register(uris.get(0).getUri(), userName, password);
        }
    }

    /** Sends command with the call's SIP id; false when there is no account or no such call yet. */
    private boolean sendCallCommand(String id, String command, String extraName, Object extraValue) {
        String currentAccountId = this.accountId;
        CallManager callManager = findCall(id);
        if (currentAccountId == null || callManager == null || callManager.sipCallId == null) {
            return false;
        }
        Intent intent = new Intent(this.context, SipService.class);
        intent.setAction(command);
        intent.putExtra("accountID", currentAccountId);
        intent.putExtra("callId", callManager.sipCallId.intValue());
        // Boolean values go out as boolean extras and other values as strings; a null value adds
        // no extra, which is how hangUp sends none.
        if (extraValue instanceof Boolean) {
            intent.putExtra(extraName, ((Boolean) extraValue).booleanValue());
        } else if (extraValue != null) {
            intent.putExtra(extraName, extraValue.toString());
        }
        try {
            this.context.startService(intent);
        } catch (Exception e) {
            DefaultImpls.error("SipServiceCommand", "Error while " + command + " ", e);
        }
        // Returns true once the intent has been built, even if startService threw.
        return true;
    }

    /** A call the service does not know yet is simply dropped. */
    @Override // com.rennotor.appcore.sipmanager.SipManagerBase
    public final void hangUp(String id) {
        Loggers.multiLogger.debug("hangUp => id: " + id);
        // When the command is sent, the record stays in calls; only when it cannot be sent is the
        // record removed here.
        if (!sendCallCommand(id, "hangUpCall", null, null)) {
            CallManager callManager = findCall(id);
            if (callManager != null) {
                // ArrayList.remove drops the first element equal by value to this record.
                this.calls.remove(callManager);
            }
        }
    }

    @Override // com.rennotor.appcore.sipmanager.SipManagerBase
    public final void setMute(String id, boolean mute) {
        // Silently ignored when there is no account, no call or no SIP id yet.
        sendCallCommand(id, "setCallMute", "mute", mute);
    }

    @Override // com.rennotor.appcore.sipmanager.SipManagerBase
    public final void setHold(String id, boolean hold) {
        sendCallCommand(id, "setCallHold", "hold", hold);
    }

    @Override // com.rennotor.appcore.sipmanager.SipManagerBase
    public final void sendDtmf(String id, String digits) {
        // The digits are sent as a string extra named dtmf.
        sendCallCommand(id, "sendDTMF", "dtmf", digits);
    }

    @Override // com.rennotor.appcore.sipmanager.SipManagerBase
    public final void useSpeaker(String id) {
        // The id is unused, because routing applies to the whole device and not to one call.
        selectAudioDevice(AudioDevice.Speakerphone.class);
    }

    @Override // com.rennotor.appcore.sipmanager.SipManagerBase
    public final void useEarpiece(String id) {
        selectAudioDevice(AudioDevice.Earpiece.class);
    }

    private void selectAudioDevice(Class<? extends AudioDevice> type) {
        // Picks the first available device of the requested class; when none is available, the
        // route is left unchanged.
        for (AudioDevice device : this.audioSwitch.getAvailableAudioDevices()) {
            if (type.isInstance(device)) {
                this.audioSwitch.selectDevice(device);
                return;
            }
        }
    }

    @Override // com.rennotor.appcore.sipmanager.SipManagerBase
    public final SipCallStatus getCallState(String id) {
        CallManager callManager = findCall(id);
        // Null both for an unknown id and for a call whose state has not been set yet.
        return callManager != null ? callManager.callStateValue : null;
    }

    @Override // com.rennotor.appcore.sipmanager.SipManagerBase
    public final String getCallToHeader(String id, String header) {
        CallManager callManager = findCall(id);
        String message = callManager != null ? callManager.rMessageBuffer : null;
        if (message == null) {
            return null;
        }
        // Matching ignores case: for header X-Id and the line x-id:  42, the value returned is 42.
        String prefix = header.toLowerCase() + ":";
        // Lines split on LF or CRLF. The first matching line wins and its value is trimmed; null
        // comes back when no line matches.
        for (String line : message.split("\\r?\\n")) {
            if (line.toLowerCase().startsWith(prefix)) {
                return line.substring(prefix.length()).trim();
            }
        }
        return null;
    }

    /** Registers the current account again, on the URI in use. */
    @Override // com.rennotor.appcore.sipmanager.SipManagerBase
    public final void reconnect() {
        Loggers.multiLogger.debug("reconnect => registered: " + this.registered);
        List<RingoverApiResponse.UserUriResponse> accounts = this.sipAccounts;
        if (this.stopped || accounts.isEmpty()) {
            return;
        }
        // Clamps the attempt index to the last URI: with three URIs and registerAttempts at 5, the
        // index is 2.
        int index = Math.min(this.registerAttempts, accounts.size() - 1);
        // registered is cleared before registering, so registerAndCall does not place calls
        // directly until the flag is set again.
        this.registered = false;
        register(accounts.get(index).getUri(), this.lastCallerId, this.password);
    }
}
