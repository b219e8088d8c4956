/*
 * One Comparator class whose comparisonKind, fixed at construction, chooses how two objects are
 * ordered. The keys are conversation-user id or name, country label, IVR contact, tag or contact
 * title, time zone name, campaign update date, view top, message time, or natural order. Each case
 * casts both arguments to its expected type, so objects of another type throw ClassCastException.
 * Most cases pass the two extracted keys to a0_2.h and return its result unchanged.
 */
package com.rennotor.ringover.ui.conversations.viewobjects;

import android.os.Message;
import android.view.View;

import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.ringover.ui.components.TagItemViewObject;
import com.rennotor.ringover.ui.contacts.viewobjects.ContactItemViewObject;
import com.rennotor.ringover.ui.contacts.viewobjects.IvrContactItemViewObject;
import com.rennotor.ringover.ui.dialogs.CountryResult;
import com.rennotor.ringover.ui.models.Country;
import com.rennotor.ringover.ui.models.TimeZone;
import com.rennotor.ringover.ui.navigation.dialer.CampaignItemState;

import java.util.Comparator;

import e7.a0_2;

public final class ViewObjectComparator implements Comparator {
    /**
     * Selects the branch taken in compare. Values outside 0 to 27 fall to natural ordering through
     * Comparable.
     */
    public final int comparisonKind;

    public ViewObjectComparator(int kind) {
        this.comparisonKind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int compareTo;
        switch (this.comparisonKind) {
            case 0:
                // Either user may be null. Its id is then passed as null instead of being read,
                // and a present id is boxed to Long for the call.
                RingoverApiResponse.ContactResponse user = ((RingoverApiResponse.ConversationUserResponse) obj).getUser();
                RingoverApiResponse.ContactResponse user1 = ((RingoverApiResponse.ConversationUserResponse) obj2).getUser();
                return a0_2.h(user != null ? Long.valueOf(user.getId()) : null, user1 != null ? Long.valueOf(user1.getId()) : null);
            case 1:
                RingoverApiResponse.ContactResponse user2 = ((RingoverApiResponse.ConversationUserResponse) obj).getUser();
                RingoverApiResponse.ContactResponse user3 = ((RingoverApiResponse.ConversationUserResponse) obj2).getUser();
                // As in kind 0, a missing user contributes a null name instead of causing a
                // dereference.
                return a0_2.h(user2 != null ? user2.getConcatName() : null, user3 != null ? user3.getConcatName() : null);
            // Kinds 2, 3, 4 and 16 behave identically, all comparing country labels.
            case 2:
                return a0_2.h(((Country) obj).getLabel(), ((Country) obj2).getLabel());
            case 3:
                return a0_2.h(((Country) obj).getLabel(), ((Country) obj2).getLabel());
            case 4:
                return a0_2.h(((Country) obj).getLabel(), ((Country) obj2).getLabel());
            // Kinds 5 to 8 behave identically, comparing IVR contact titles.
            case 5:
                return a0_2.h(((IvrContactItemViewObject) obj).getTitle(), ((IvrContactItemViewObject) obj2).getTitle());
            case 6:
                return a0_2.h(((IvrContactItemViewObject) obj).getTitle(), ((IvrContactItemViewObject) obj2).getTitle());
            case 7:
                return a0_2.h(((IvrContactItemViewObject) obj).getTitle(), ((IvrContactItemViewObject) obj2).getTitle());
            case 8:
                return a0_2.h(((IvrContactItemViewObject) obj).getTitle(), ((IvrContactItemViewObject) obj2).getTitle());
            // Kinds 9 to 12 behave identically, comparing tag titles.
            case 9:
                return a0_2.h(((TagItemViewObject) obj).getTitle(), ((TagItemViewObject) obj2).getTitle());
            case 10:
                return a0_2.h(((TagItemViewObject) obj).getTitle(), ((TagItemViewObject) obj2).getTitle());
            case 11:
                return a0_2.h(((TagItemViewObject) obj).getTitle(), ((TagItemViewObject) obj2).getTitle());
            case 12:
                return a0_2.h(((TagItemViewObject) obj).getTitle(), ((TagItemViewObject) obj2).getTitle());
            // Kinds 13 to 15 pass obj2's name first. This reverses, for time zones, the order that
            // a0_2.h produces in the other cases.
            case 13:
                return a0_2.h(((TimeZone) obj2).getName(), ((TimeZone) obj).getName());
            case 14:
                return a0_2.h(((TimeZone) obj2).getName(), ((TimeZone) obj).getName());
            case 15:
                return a0_2.h(((TimeZone) obj2).getName(), ((TimeZone) obj).getName());
            case 16:
                return a0_2.h(((Country) obj).getLabel(), ((Country) obj2).getLabel());
            // Uses the public countryName field of CountryResult rather than a getter.
            case 17:
                return a0_2.h(((CountryResult) obj).countryName, ((CountryResult) obj2).countryName);
            // Kind 18 casts both arguments straight to String and compares them as they are.
            case 18:
                return a0_2.h((String) obj, (String) obj2);
            // Kinds 19 to 24 behave identically, comparing contact titles.
            case 19:
                return a0_2.h(((ContactItemViewObject) obj).getTitle(), ((ContactItemViewObject) obj2).getTitle());
            case 20:
                return a0_2.h(((ContactItemViewObject) obj).getTitle(), ((ContactItemViewObject) obj2).getTitle());
            case 21:
                return a0_2.h(((ContactItemViewObject) obj).getTitle(), ((ContactItemViewObject) obj2).getTitle());
            case 22:
                return a0_2.h(((ContactItemViewObject) obj).getTitle(), ((ContactItemViewObject) obj2).getTitle());
            case 23:
                return a0_2.h(((ContactItemViewObject) obj).getTitle(), ((ContactItemViewObject) obj2).getTitle());
            case 24:
                return a0_2.h(((ContactItemViewObject) obj).getTitle(), ((ContactItemViewObject) obj2).getTitle());
            // The arguments are swapped here too, so campaigns come out in the reverse of the
            // order a0_2.h gives for their update dates.
            case 25:
                return a0_2.h(((CampaignItemState) obj2).updateDate, ((CampaignItemState) obj).updateDate);
            // Subtracts the top coordinates directly. A view at top 40 against one at 100 gives
            // -60, so the view nearer the top of its parent sorts first.
            case 26:
                return ((View) obj).getTop() - ((View) obj2).getTop();
            // getWhen returns a long time value, which is boxed to Long for the call.
            case 27:
                return a0_2.h(Long.valueOf(((Message) obj).getWhen()), Long.valueOf(((Message) obj2).getWhen()));
            // Any other kind requires both objects to implement Comparable and delegates to
            // compareTo.
            default:
                compareTo = ((Comparable) obj).compareTo((Comparable) obj2);
                return compareTo;
        }
    }
}
