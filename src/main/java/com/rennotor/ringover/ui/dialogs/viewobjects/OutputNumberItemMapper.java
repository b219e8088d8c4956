/*
 * Turns OutputNumber records into the flat, ordered row list of a number-picker dialog.
 * buildNumberItems first takes out the privacy number (null id) and the nearest number (id -1). It
 * then groups the rest by type and emits three sections: a special-number section, a personal
 * section of non-Standard numbers, and Standard numbers under one header per label. Every plain
 * row comes from the static mapToViewObjects, and each row's click object wraps the caller's
 * oneArgFunction with that row's own OutputNumber. Header and special-row texts come from an
 * Android Context that is obtained from the Koin root scope and shared by all calls.
 */
package com.rennotor.ringover.ui.dialogs.viewobjects;

import android.content.Context;

import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.ringover.R;
import com.rennotor.ringover.business.OutputNumber;
import com.rennotor.ringover.ui.conversations.viewobjects.ViewObjectComparator;

import di.KoinProvider;
import app.logging.Loggers;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.scope.Scope;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

public final class OutputNumberItemMapper implements KoinComponent {

    public static final OutputNumberItemMapper instance = new OutputNumberItemMapper();
    /**
     * Context for string resources, read through getValue each time a header or special row needs
     * its text.
     */
    public static final kotlin.Lazy context;

    static {
        // Runs during class initialization, so Koin has to be started before this class is first
        // touched.
        Scope scope = KoinProvider.getKoin().getScopeRegistry().getRootScope();
        context = kotlin.a_2.d(new OutputNumberItemMapperContextInjection(scope));
    }

    /**
     * Builds one OutputNumberItemViewObject per number, in input order, and an empty list yields
     * an empty ArrayList. The number string fills two arguments, libelle supplies the name,
     * iconUrl the flag and ivrId the icon id. It is static so buildNumberItems can call it once
     * per group.
     */
    public static ArrayList mapToViewObjects(final List list, final boolean isEnabled, final qa.l_2 oneArgFunction) {
        final ArrayList outputNumberItems = new ArrayList<>();

        for (final Iterator iterator = list.iterator(); iterator.hasNext(); ) {
            OutputNumber u = (OutputNumber) iterator.next();

            Long id = u.id;
            String number = u.number;
            String name = u.libelle;
            String color = u.color;
            RingoverApiResponse.PhoneNumberResponse.PhoneNumberType type = u.type;
            String flag = u.iconUrl;
            String label = u.label;
            Long iconId = u.ivrId;
            // Selection survives only when isEnabled is true; with isEnabled false, a selected
            // number still maps to false.
            boolean enable = isEnabled ? u.selected : false;

            // The click object captures both the caller's function and this number, so a tap
            // reports which number was picked.
            outputNumberItems.add(
                    new OutputNumberItemViewObject(id, number, number, name, enable,
                            new OutputNumberItemMapperMapClick1(oneArgFunction, u),
                            color, type, flag, label, iconId)
            );
        }
        return outputNumberItems;
    }

    /**
     * Requires a non-null outNumbers, which is copied and never modified. showNearestNumber only
     * decides whether the nearest row is shown: the nearest number is still removed from the other
     * sections, and it still makes the special-number header appear either way. isEnabled and
     * oneArgFunction reach every row, special ones included.
     */
    public final ArrayList buildNumberItems(
        final List outNumbers,
        final boolean showNearestNumber,
        final boolean isEnabled,
        final qa.l_2 oneArgFunction
        ) {
        e7.t0_2.l(outNumbers, "outNumbers");

        Iterable numbersIterable = outNumbers;
        // Groups by iconUrl, using "NoFlag" as the key for numbers without one; LinkedHashMap
        // keeps keys in first-seen order.
        LinkedHashMap numbersGroupedByFlag = new LinkedHashMap();
        Iterator elementIterator = numbersIterable.iterator();

        while (elementIterator.hasNext()) {
            Object element = elementIterator.next();
            OutputNumber it = (OutputNumber) element;
            //  Group by flag
            String flagKey = null;
            if (it.iconUrl != null) {
                flagKey = it.iconUrl;
            } else {
                flagKey = "NoFlag";
            }
            Object value = numbersGroupedByFlag.get(flagKey);
            if (value == null) {
                Object answer = new ArrayList();
                numbersGroupedByFlag.put(flagKey, answer);
                value = answer;
            }

            ((List) value).add(element);
        }

        // Each flag group is mapped to rows, but only the keys of this map are read afterwards, by
        // the log lines below.
        Map numbersByFlag = new LinkedHashMap();
        Iterator iterator = numbersGroupedByFlag.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry element = (Map.Entry) iterator.next();
            numbersByFlag.put(element.getKey(), mapToViewObjects((List) element.getValue(), isEnabled, oneArgFunction));
        }

        Iterator logIterator = numbersByFlag.entrySet().iterator();
        while (logIterator.hasNext()) {
            Map.Entry element = (Map.Entry) logIterator.next();
            Loggers.multiLogger.log("filterNumberByFlag => " + element.getKey());
        }

        ArrayList flags = new ArrayList<>();
        Iterator flagIterator = numbersIterable.iterator();

        while (flagIterator.hasNext()) {
            OutputNumber it = (OutputNumber) flagIterator.next();
            String flag = it.iconUrl;
            if (flag != null) {
                flags.add(flag);
            }
        }

        CollectionsKt.toList(new LinkedHashSet<>(flags));

        // Special numbers: a number without id is the privacy number, id -1 is the nearest number
        OutputNumber privacyNumber = null;
        OutputNumber nearestNumber = null;

        // Takes the first number with a null id; any later null-id numbers stay in the list and
        // appear as ordinary rows in their type group.
        for (final Iterator it = numbersIterable.iterator(); it.hasNext();) {
            OutputNumber number = (OutputNumber) it.next();
            if (number.id == null) {
                privacyNumber = number;
                break;
            }
        }

        // Takes the first number whose id equals -1. The null check comes first because unboxing a
        // null Long would throw a NullPointerException.
        for (final Iterator it = numbersIterable.iterator(); it.hasNext();) {
            OutputNumber number = (OutputNumber) it.next();
            Long id = number.id;
            if (id != null && id.longValue() == -1L) {
                nearestNumber = number;
                break;
            }
        }

        // Working copy, so the removals below leave the caller's list untouched; each remove drops
        // a single matching element, just the one special number.
        final ArrayList numbers = new ArrayList();
        numbers.addAll(outNumbers);

        //  Filter privacy number
        if (privacyNumber != null) {
            numbers.remove(privacyNumber);
        }

        //  Filter nearest number
        if (nearestNumber != null) {
            numbers.remove(nearestNumber);
        }

        //  Order and group items by type
        final ArrayList items = new ArrayList();
        // Keys keep the order in which each type first appears, and sortedType keeps that order
        // rather than sorting it. A null type becomes its own key and counts as non-Standard
        // below.
        LinkedHashMap groupBubLabel = new LinkedHashMap();
        for (final Iterator numberIterator = numbers.iterator(); numberIterator.hasNext(); ) {
            Object element = numberIterator.next();
            RingoverApiResponse.PhoneNumberResponse.PhoneNumberType type = ((OutputNumber) element).type;
            Object value = groupBubLabel.get(type);
            if (value == null) {
                Object answer = new ArrayList();
                groupBubLabel.put(type, answer);
                value = answer;
            }
            ((List) value).add(element);
        }
        List sortedType = CollectionsKt.toList(groupBubLabel.keySet());

        //  Add privacy / nearest number
        kotlin.Lazy context = OutputNumberItemMapper.context;
        // The special-number header appears whenever either special number exists, even when
        // showNearestNumber hides the only one.
        if (privacyNumber != null || nearestNumber != null) {
            String apply = ((Context) context.getValue()).getString(R.string.dialer_special_number);
            String label = "#8193aB";
            items.add(new HeaderOutputNumberItemViewObject(apply, null, label));
        }
        // The nearest row comes before the privacy row, uses the pin icon, and its click wraps the
        // nearest number.
        if (showNearestNumber && nearestNumber != null) {
            Long id = nearestNumber.id;
            String label = ((Context) context.getValue()).getString(R.string.dialer_nearest_number);
            boolean enable = (isEnabled ? nearestNumber.selected : false);

            items.add(new CustomOutputNumberItemViewObject(id, label, enable,
                    new OutputNumberItemMapperGetClick4(oneArgFunction, nearestNumber),
                    Integer.valueOf(R.drawable.ic_pin)));
        }
        if (privacyNumber != null) {
            // This id is always null, since privacyNumber was chosen for its null id.
            Long id = privacyNumber.id;
            String label = ((Context) context.getValue()).getString(R.string.dialer_privacy_number);
            boolean enable = (isEnabled ? privacyNumber.selected : false);

            items.add(new CustomOutputNumberItemViewObject(id, label, enable,
                    new OutputNumberItemMapperGetClick5(oneArgFunction, privacyNumber),
                    Integer.valueOf(R.drawable.ic_privacy)));
        }

        // Ends true as soon as a type other than Standard is found, and false once the types run
        // out. For example, [Standard, X] gives true, while [Standard] or no types give false.
        // That result decides whether the personal-number header is added.
        boolean mContainStandardTypeItems = false;
        Iterator iteratorType = sortedType.iterator();
        while (true) {
            if (iteratorType.hasNext()) {
                Object element = iteratorType.next();
                if (((RingoverApiResponse.PhoneNumberResponse.PhoneNumberType) element) == RingoverApiResponse.PhoneNumberResponse.PhoneNumberType.Standard)
                    continue;
                mContainStandardTypeItems = true;
                break;
            }
            mContainStandardTypeItems = false;
            break;
        }
        if (mContainStandardTypeItems) {
            String apply = ((Context) context.getValue()).getString(R.string.dialer_personal_number);
            String label = "#8193aB";
            items.add(new HeaderOutputNumberItemViewObject(apply, null, label));
        }

        // Add personal numbers
        final ArrayList mContainStandardTypeItems2 = new ArrayList<RingoverApiResponse.PhoneNumberResponse.PhoneNumberType>();
        final Iterator nonStandardIterator = sortedType.iterator();
        while (nonStandardIterator.hasNext()) {
            final Object element = nonStandardIterator.next();
            final RingoverApiResponse.PhoneNumberResponse.PhoneNumberType type = (RingoverApiResponse.PhoneNumberResponse.PhoneNumberType) element;

            if (!(type == RingoverApiResponse.PhoneNumberResponse.PhoneNumberType.Standard)) {
                mContainStandardTypeItems2.add(type);
            }
        }

        for (final Iterator typeIterator = mContainStandardTypeItems2.iterator(); typeIterator.hasNext(); ) {
            final RingoverApiResponse.PhoneNumberResponse.PhoneNumberType item = (RingoverApiResponse.PhoneNumberResponse.PhoneNumberType) typeIterator.next();
            List outNumberList = (List) groupBubLabel.get(item);
            if (outNumberList != null) {
                items.addAll(mapToViewObjects(outNumberList, isEnabled, oneArgFunction));
            }
        }

        // Add standard numbers
        final ArrayList standardTypeItems = new ArrayList<RingoverApiResponse.PhoneNumberResponse.PhoneNumberType>();
        for (final Iterator standardIterator = sortedType.iterator(); standardIterator.hasNext(); ) {
            final Object element = standardIterator.next();
            final RingoverApiResponse.PhoneNumberResponse.PhoneNumberType type = (RingoverApiResponse.PhoneNumberResponse.PhoneNumberType) element;
            if (type == RingoverApiResponse.PhoneNumberResponse.PhoneNumberType.Standard) {
                standardTypeItems.add(type);
            }
        }

        for (final Iterator iterator3 = standardTypeItems.iterator(); iterator3.hasNext();)
        {
            RingoverApiResponse.PhoneNumberResponse.PhoneNumberType item = (RingoverApiResponse.PhoneNumberResponse.PhoneNumberType) iterator3.next();
            List outNumberValues = (List) groupBubLabel.get(item);

            if (outNumberValues != null) {
                final ArrayList items3 = new ArrayList<Object>();

                // Group the standard numbers by label
                LinkedHashMap numbersByLabel = new LinkedHashMap();
                Iterator iteratorObject = outNumberValues.iterator();
                while (iteratorObject.hasNext()) {
                    Object element = iteratorObject.next();
                    OutputNumber it = (OutputNumber) element;

                    String label = it.label;
                    Object value = numbersByLabel.get(label);
                    if (value == null) {
                        Object answer = new ArrayList();
                        numbersByLabel.put(label, answer);
                        value = answer;
                    }

                    ((List) value).add(element);
                }

                final List mSortedGroupByLabel = CollectionsKt.sortedWith(CollectionsKt.toList(numbersByLabel.keySet()), new ViewObjectComparator(18));
                Iterator mSortedGroupByLabelIt = mSortedGroupByLabel.iterator();

                while (mSortedGroupByLabelIt.hasNext()) {
                    // Despite its name, this holds a label, not a flag. It becomes the header
                    // text, with ivrId and color taken from the group's first number.
                    String flag = (String) mSortedGroupByLabelIt.next();
                    Collection elements = (Collection) numbersByLabel.get(flag);

                    // A label key is only created together with its first number, so each group
                    // here is non-empty and the header always has a first number to read.
                    if (elements != null && !elements.isEmpty()) {

                        List numbers2 = (List) numbersByLabel.get(flag);
                        if (numbers2 != null) {

                            OutputNumber outputnumber = (OutputNumber) CollectionsKt.firstOrNull(numbers2);

                            if (outputnumber != null) {
                                items3.add(new HeaderOutputNumberItemViewObject(flag, outputnumber.ivrId, outputnumber.color));
                                items3.addAll(mapToViewObjects(numbers2, isEnabled, oneArgFunction));
                            }
                        }
                    }
                }
                items.addAll(items3);
            }

        }

        // For example, take privacy A, nearest B, non-Standard D and Standard C with label L, with
        // showNearestNumber true. The result is: special header, B, A, personal header, D, header
        // L, C.
        return items;
    }

    /**
     * Returns the same Koin instance whose root scope supplies context.
     */
    @Override
    public final Koin getKoin() {
        return KoinProvider.getKoin();
    }
}
