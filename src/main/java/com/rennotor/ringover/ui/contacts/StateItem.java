/*
 * Immutable row model holding a title, a subtitle, an optional Integer image, a picto,
 * button-visibility and SMS flags, and call and message click callbacks. equals, hashCode and
 * toString cover all eight fields, callbacks included.
 */
package com.rennotor.ringover.ui.contacts;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class StateItem {
    public final boolean canSendSms;
    public final Integer image;
    public final boolean isButtonsVisible;
    public final Function0<Unit> onClickCall;
    public final Function0<Unit> onClickMessage;
    public final String picto;
    public final String subTitle;
    public final String title;

    /**
     * Stores every argument as given with no checks, so any reference field may be null.
     */
    public StateItem(String title, String subTitle, Integer num, String str, boolean isButtonsVisible, boolean canSendSms, Function0<Unit> clickAction, Function0<Unit> clickAction2) {
        this.title = title;
        this.subTitle = subTitle;
        this.image = num;
        this.picto = str;
        this.isButtonsVisible = isButtonsVisible;
        this.canSendSms = canSendSms;
        this.onClickCall = clickAction;
        this.onClickMessage = clickAction2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StateItem)) {
            return false;
        }
        StateItem stateItem = (StateItem) obj;
        // The click callbacks count toward equality. Two items with the same text and flags but
        // different callback objects are unequal unless those callbacks' equals says otherwise.
        if (!Intrinsics.areEqual(this.title, stateItem.title) || !Intrinsics.areEqual(this.subTitle, stateItem.subTitle) || !Intrinsics.areEqual(this.image, stateItem.image) || !Intrinsics.areEqual(this.picto, stateItem.picto) || this.isButtonsVisible != stateItem.isButtonsVisible || this.canSendSms != stateItem.canSendSms || !Intrinsics.areEqual(this.onClickCall, stateItem.onClickCall) || !Intrinsics.areEqual(this.onClickMessage, stateItem.onClickMessage)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        String str = this.title;
        int i = 0;
        // Folds the fields in constructor-parameter order with multiplier 31, counting null as 0
        // and booleans as 1 or 0. An item with only title "a" (hash 97) set and both flags false
        // hashes to 97 * 31^7, wrapping on int overflow.
        int iHashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.subTitle;
        int iHashCode2 = (iHashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        Integer num = this.image;
        int iHashCode3 = (iHashCode2 + (num == null ? 0 : num.hashCode())) * 31;
        String str3 = this.picto;
        int iHashCode4 = (iHashCode3 + (str3 == null ? 0 : str3.hashCode())) * 31;
        int i2 = this.isButtonsVisible ? 1 : 0;
        int i3 = (iHashCode4 + i2) * 31;
        int i4 = this.canSendSms ? 1 : 0;
        int i5 = (i3 + i4) * 31;
        Function0<Unit> clickAction = this.onClickCall;
        int iHashCode5 = (i5 + (clickAction == null ? 0 : clickAction.hashCode())) * 31;
        Function0<Unit> clickAction2 = this.onClickMessage;
        if (clickAction2 != null) {
            i = clickAction2.hashCode();
        }
        return iHashCode5 + i;
    }

    public final String toString() {
        return "StateItem(title=" + this.title + ", subTitle=" + this.subTitle + ", image=" + this.image + ", picto=" + this.picto + ", isButtonsVisible=" + this.isButtonsVisible + ", canSendSms=" + this.canSendSms + ", onClickCall=" + this.onClickCall + ", onClickMessage=" + this.onClickMessage + ")";
    }
}
