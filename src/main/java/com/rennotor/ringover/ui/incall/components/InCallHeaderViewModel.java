/*
 * Holds the state behind an in-call header: the current call published through callStatus, and a
 * durationText LiveData that CallTimerTask fills. It also keeps the SIP view model whose call
 * state the binder follows, plus two callbacks for contact and service clicks. The call is pushed
 * into callStatus during construction, so observers attached later by the binder see it
 * immediately.
 */
package com.rennotor.ringover.ui.incall.components;

import androidx.lifecycle.MutableLiveData;

import com.rennotor.ringover.AppUtils;
import com.rennotor.ringover.business.AppViewModel;
import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.business.RingoverCall;
import com.rennotor.ringover.business.SipViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.Timer;

import app.logging.Loggers;

import kotlin.jvm.internal.Intrinsics;

public final class InCallHeaderViewModel implements InCallHeaderSource {
    public final MutableLiveData callStatus;
    public final MutableLiveData durationText;
    public final Function1<RingoverCall, Unit> onContactClick;
    public final Function1<RingoverCall, Unit> onServiceClick;
    /**
     * Not final, so the call can be replaced, but assigning it does not update callStatus.
     */
    public RingoverCall ringoverCall;
    public final SipViewModel sipViewModel;
    public Timer timer;

    public InCallHeaderViewModel(MeViewModel meVM, SipViewModel sipVM, AppViewModel appVM, RingoverCall ringoverCall, Function1<RingoverCall, Unit> onContactClick, Function1<RingoverCall, Unit> onServiceClick) {
        Intrinsics.checkNotNullParameter(meVM, "meVM");
        Intrinsics.checkNotNullParameter(sipVM, "sipVM");
        Intrinsics.checkNotNullParameter(appVM, "appVM");
        this.onContactClick = onContactClick;
        this.onServiceClick = onServiceClick;
        this.sipViewModel = sipVM;
        this.durationText = new MutableLiveData();
        this.callStatus = new MutableLiveData();
        this.ringoverCall = ringoverCall;
        Loggers.multiLogger.debug(AppUtils.concatCall("init => ringover call: ", ringoverCall));
        // setValue must run on the main thread, so this constructor has to run there as well;
        // CallTimerTask, which runs elsewhere, posts its updates instead.
        this.callStatus.setValue(this.ringoverCall);
    }

}
