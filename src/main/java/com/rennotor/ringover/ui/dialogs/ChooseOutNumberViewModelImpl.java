/*
 * Turns user actions into event objects handed to the single events holder that getResult exposes.
 * reset, setNumber, setItems and setDuration each wrap their input in a distinct event type:
 * OnBack, OnCountryClicked, DialogItemListHolder and LongValue. The first three also write a log
 * line. The context is only checked for null and is not kept.
 */
package com.rennotor.ringover.ui.dialogs;

import android.content.Context;

import java.util.ArrayList;

public final class ChooseOutNumberViewModelImpl extends SnoozeViewModel {

    public final androidx.lifecycle.d0_2 events;

    public ChooseOutNumberViewModelImpl(Context context) {
        e7.t0_2.l(context, "context");
        events = new androidx.lifecycle.d0_2();
    }

    @Override
    public void reset() {
        cc.c_2.a.a("clickOnBack =>");
        this.events.i(OnBack.INSTANCE);
    }

    @Override
    public void setNumber(String number) {
        cc.c_2.a.a(r.a_2.b("clickOnCountry => flag: ", number));
        this.events.i(new OnCountryClicked(number));
    }

    @Override
    public void setItems(ArrayList items) {
        cc.c_2.a.a("clickOnFlag =>");
        this.events.i(new DialogItemListHolder(items));
    }

    @Override
    public void setDuration(Long duration) {
        // Unlike the other actions, a duration is passed on without a log line.
        this.events.i(new LongValue(duration));
    }

    @Override
    public androidx.lifecycle.x_2 getResult() {
        return events;
    }
}
